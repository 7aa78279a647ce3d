package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_paused: it binds no view. */
public class CallPausedBinding2 extends RootOnlyBinding {

    public CallPausedBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
