/*
 * Opens a time picker for the scheduling row of a TemplateAdapter and passes the chosen time to a
 * TimeSetListener, which reads the adapter and holder stored here.
 */
package com.solderel.calleyvoip.calley.country;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the dialog's context and, through TimeSetListener, its actionType.
     */
    final TemplateAdapter adapter;
    final TemplateAdapter.TemplateHolder holder;
    final int position;

    TimePickerClickListener(TemplateAdapter adapter, TemplateAdapter.TemplateHolder holder, int position)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The picker starts at the current time. false asks for a 12-hour display.
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timepickerdialog = new TimePickerDialog(adapter.context, new TimeSetListener(this), hourOfDay, minute, false);
        timepickerdialog.show();
    }
}
