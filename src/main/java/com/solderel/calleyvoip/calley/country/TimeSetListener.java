/*
 * Receives the time chosen in the dialog opened by TimePickerClickListener. It writes the time to
 * the row's label and to HomeActivity.scheduledTime, clears scheduleCode, then applies a fixed
 * item through applyPickedItem with the adapter's actionType.
 */
package com.solderel.calleyvoip.calley.country;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.model.CallerInfo;

class TimeSetListener
    implements TimePickerDialog.OnTimeSetListener
{

    /**
     * Gives access to the adapter's context and actionType and to the holder's timeText.
     */
    final TimePickerClickListener clickListener;

    TimeSetListener(TimePickerClickListener timepickerclicklistener)
    {
        super();
        clickListener = timepickerclicklistener;
    }

    @Override
    public void onTimeSet(TimePicker timepicker, int hourOfDay, int minute)
    {
        // Only the minute gets a leading zero, so 9:05 shows as "9:05" and not "09:05". hourOfDay
        // runs 0 to 23 even though the dialog displays 12-hour time, so 2 p.m. is stored as
        // "14:30".
        if(minute < 10)
        {
            clickListener.holder.timeText.setText(hourOfDay + ":0" + minute);
            ((HomeActivity)clickListener.adapter.context).scheduledTime = hourOfDay + ":0" + minute;
            ((HomeActivity)clickListener.adapter.context).scheduleCode = "";
            ((HomeActivity)clickListener.adapter.context).applyPickedItem(new CallerInfo("6", "Custom", "Custom"), clickListener.adapter.actionType);
            return;
        } else
        {
            // Both branches clear scheduleCode and apply a fixed "Custom" item rather than the
            // row's own item.
            clickListener.holder.timeText.setText(hourOfDay + ":" + minute);
            ((HomeActivity)clickListener.adapter.context).scheduledTime = hourOfDay + ":" + minute;
            ((HomeActivity)clickListener.adapter.context).scheduleCode = "";
            ((HomeActivity)clickListener.adapter.context).applyPickedItem(new CallerInfo("6", "Custom", "Custom"), clickListener.adapter.actionType);
            return;
        }
    }
}
