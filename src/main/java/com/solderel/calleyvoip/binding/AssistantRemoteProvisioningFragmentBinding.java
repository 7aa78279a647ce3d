package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_remote_provisioning_fragment: it binds no view. */
public class AssistantRemoteProvisioningFragmentBinding extends RootOnlyBinding {

    public AssistantRemoteProvisioningFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
