package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of status_fragment: it binds no view. */
public class StatusFragmentBinding extends RootOnlyBinding {

    public StatusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
