package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_activity: it binds no view. */
public class CallActivityBinding extends RootOnlyBinding {

    public CallActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
