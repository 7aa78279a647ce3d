/*
 * Abstract binding for a conference participant item that only holds the participant data;
 * ConferenceParticipantBinding stores it and hands it to the participant view.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.data.ConferenceParticipantData;

public abstract class ConferenceParticipantBaseBinding extends ViewDataBinding {

    protected ConferenceParticipantData mParticipantData;

    protected ConferenceParticipantBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
