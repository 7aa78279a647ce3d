package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_incoming_answer_decline_buttons: it binds no view. */
public class CallIncomingAnswerDeclineButtonsBinding extends RootOnlyBinding {

    public CallIncomingAnswerDeclineButtonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
