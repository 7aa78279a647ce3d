package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of dialog: it binds no view. */
public class DialogBinding extends RootOnlyBinding {

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
