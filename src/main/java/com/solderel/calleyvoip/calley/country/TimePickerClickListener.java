package com.solderel.calleyvoip.calley.country;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a time picker for one template row. It keeps the adapter, holder and position so the
 * chosen time is written to that row.
 */
class TimePickerClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;
    final TemplateAdapter.TemplateHolder holder;
    final int position;

    TimePickerClickListener(TemplateAdapter templateadapter, TemplateAdapter.TemplateHolder TemplateholderHolder, int i)
    {
        super();
        this.adapter = templateadapter;
        this.holder = TemplateholderHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view)
    {
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picker starts at
        // the current time. false asks for a 12-hour display.
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(11);
        int j = calendar.get(12);
        TimePickerDialog timepickerdialog = new TimePickerDialog(adapter.context, new TimeSetListener(this), i, j, false);
        timepickerdialog.show();
    }
}
