package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_outgoing_activity: it binds no view. */
public class CallOutgoingActivityBinding extends RootOnlyBinding {

    public CallOutgoingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
