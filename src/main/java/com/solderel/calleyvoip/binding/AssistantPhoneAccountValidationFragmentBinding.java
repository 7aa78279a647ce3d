/*
 * Passes construction straight to RootOnlyBinding and adds no fields, variables or methods of its
 * own.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_phone_account_validation_fragment: it binds no view. */
public class AssistantPhoneAccountValidationFragmentBinding extends RootOnlyBinding {

    public AssistantPhoneAccountValidationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
