package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_activity: it binds no view. */
public class AssistantActivityBinding extends RootOnlyBinding {

    public AssistantActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
