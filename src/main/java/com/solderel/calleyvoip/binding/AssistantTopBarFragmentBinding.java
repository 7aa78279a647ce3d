package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_top_bar_fragment: it binds no view. */
public class AssistantTopBarFragmentBinding extends RootOnlyBinding {

    public AssistantTopBarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
