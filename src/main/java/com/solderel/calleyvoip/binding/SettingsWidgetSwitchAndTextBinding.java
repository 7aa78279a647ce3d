package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_widget_switch_and_text: it binds no view. */
public class SettingsWidgetSwitchAndTextBinding extends RootOnlyBinding {

    public SettingsWidgetSwitchAndTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
