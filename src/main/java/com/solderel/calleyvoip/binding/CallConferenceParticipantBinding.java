package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_conference_participant: it binds no view. */
public class CallConferenceParticipantBinding extends RootOnlyBinding {

    public CallConferenceParticipantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
