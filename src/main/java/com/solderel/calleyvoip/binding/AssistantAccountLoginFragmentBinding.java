package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_account_login_fragment: it binds no view. */
public class AssistantAccountLoginFragmentBinding extends RootOnlyBinding {

    public AssistantAccountLoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
