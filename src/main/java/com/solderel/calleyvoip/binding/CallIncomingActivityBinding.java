package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_incoming_activity: it binds no view. */
public class CallIncomingActivityBinding extends RootOnlyBinding {

    public CallIncomingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
