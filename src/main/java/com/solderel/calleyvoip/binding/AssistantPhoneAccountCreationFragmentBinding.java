package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_phone_account_creation_fragment: it binds no view. */
public class AssistantPhoneAccountCreationFragmentBinding extends RootOnlyBinding {

    public AssistantPhoneAccountCreationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
