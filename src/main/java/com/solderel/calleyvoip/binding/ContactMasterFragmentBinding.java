package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of contact_master_fragment: it binds no view. */
public class ContactMasterFragmentBinding extends RootOnlyBinding {

    public ContactMasterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
