package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_tunnel_fragment: it binds no view. */
public class SettingsTunnelFragmentBinding extends RootOnlyBinding {

    public SettingsTunnelFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
