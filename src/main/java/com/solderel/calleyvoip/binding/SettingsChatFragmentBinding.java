package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_chat_fragment: it binds no view. */
public class SettingsChatFragmentBinding extends RootOnlyBinding {

    public SettingsChatFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
