package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of recordings_fragment: it binds no view. */
public class RecordingsFragmentBinding extends RootOnlyBinding {

    public RecordingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
