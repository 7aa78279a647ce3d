package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of call_statistics_fragment: it binds no view. */
public class CallStatisticsFragmentBinding extends RootOnlyBinding {

    public CallStatisticsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
