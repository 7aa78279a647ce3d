package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_single_statistic_cell: it binds no view. */
public class CallSingleStatisticCellBinding extends RootOnlyBinding {

    public CallSingleStatisticCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
