package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of list_edit_top_bar_fragment: it binds no view. */
public class ListEditTopBarFragmentBinding extends RootOnlyBinding {

    public ListEditTopBarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
