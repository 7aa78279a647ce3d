package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_generic_account_login_fragment: it binds no view. */
public class AssistantGenericAccountLoginFragmentBinding extends RootOnlyBinding {

    public AssistantGenericAccountLoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
