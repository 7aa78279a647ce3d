package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of imdn_list_header: it binds no view. */
public class ImdnListHeaderBinding extends RootOnlyBinding {

    public ImdnListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
