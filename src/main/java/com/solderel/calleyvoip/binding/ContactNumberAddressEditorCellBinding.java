package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of contact_number_address_editor_cell: it binds no view. */
public class ContactNumberAddressEditorCellBinding extends RootOnlyBinding {

    public ContactNumberAddressEditorCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
