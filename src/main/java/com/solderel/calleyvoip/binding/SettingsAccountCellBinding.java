package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_account_cell: it binds no view. */
public class SettingsAccountCellBinding extends RootOnlyBinding {

    public SettingsAccountCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
