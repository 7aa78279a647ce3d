package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_email_account_creation_fragment: it binds no view. */
public class AssistantEmailAccountCreationFragmentBinding extends RootOnlyBinding {

    public AssistantEmailAccountCreationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
