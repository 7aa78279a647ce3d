package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_advanced_fragment: it binds no view. */
public class SettingsAdvancedFragmentBinding extends RootOnlyBinding {

    public SettingsAdvancedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
