package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_status_fragment: it binds no view. */
public class CallStatusFragmentBinding extends RootOnlyBinding {

    public CallStatusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
