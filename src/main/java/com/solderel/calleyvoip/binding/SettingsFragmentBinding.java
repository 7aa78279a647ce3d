package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_fragment: it binds no view. */
public class SettingsFragmentBinding extends RootOnlyBinding {

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
