package com.solderel.calleyvoip.activities.call.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solderel.calleyvoip.activities.call.data.ConferenceParticipantData;

/**
 * A row of the conference's participant list: the participant's name; empty without one.
 */
public class ConferenceParticipantView extends AppCompatTextView {

    public ConferenceParticipantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ConferenceParticipantData data) {
        setText(data != null ? data.getDisplayName() : null);
    }
}
