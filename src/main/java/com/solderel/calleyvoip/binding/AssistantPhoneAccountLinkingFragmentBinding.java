package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_phone_account_linking_fragment: it binds no view. */
public class AssistantPhoneAccountLinkingFragmentBinding extends RootOnlyBinding {

    public AssistantPhoneAccountLinkingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
