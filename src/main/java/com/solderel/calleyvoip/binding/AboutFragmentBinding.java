package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of about_fragment: it binds no view. */
public class AboutFragmentBinding extends RootOnlyBinding {

    public AboutFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
