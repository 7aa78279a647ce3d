package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of recording_list_cell: it binds no view. */
public class RecordingListCellBinding extends RootOnlyBinding {

    public RecordingListCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
