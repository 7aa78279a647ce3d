package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of generic_list_header: it binds no view. */
public class GenericListHeaderBinding extends RootOnlyBinding {

    public GenericListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
