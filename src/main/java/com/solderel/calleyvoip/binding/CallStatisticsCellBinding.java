package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_statistics_cell: it binds no view. */
public class CallStatisticsCellBinding extends RootOnlyBinding {

    public CallStatisticsCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
