package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of side_menu_fragment: it binds no view. */
public class SideMenuFragmentBinding extends RootOnlyBinding {

    public SideMenuFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
