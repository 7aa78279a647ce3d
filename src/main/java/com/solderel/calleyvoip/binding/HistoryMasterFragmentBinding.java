package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of history_master_fragment: it binds no view. */
public class HistoryMasterFragmentBinding extends RootOnlyBinding {

    public HistoryMasterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
