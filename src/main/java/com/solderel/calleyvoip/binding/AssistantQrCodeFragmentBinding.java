package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_qr_code_fragment: it binds no view. */
public class AssistantQrCodeFragmentBinding extends RootOnlyBinding {

    public AssistantQrCodeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
