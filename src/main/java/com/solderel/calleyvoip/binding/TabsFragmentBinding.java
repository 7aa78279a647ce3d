package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of tabs_fragment: it binds no view. */
public class TabsFragmentBinding extends RootOnlyBinding {

    public TabsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
