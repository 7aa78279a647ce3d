package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of file_viewer_top_bar_fragment: it binds no view. */
public class FileViewerTopBarFragmentBinding extends RootOnlyBinding {

    public FileViewerTopBarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
