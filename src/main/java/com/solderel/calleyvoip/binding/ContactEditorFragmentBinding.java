package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of contact_editor_fragment: it binds no view. */
public class ContactEditorFragmentBinding extends RootOnlyBinding {

    public ContactEditorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
