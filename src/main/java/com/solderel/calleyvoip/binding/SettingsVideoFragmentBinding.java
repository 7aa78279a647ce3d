package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_video_fragment: it binds no view. */
public class SettingsVideoFragmentBinding extends RootOnlyBinding {

    public SettingsVideoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
