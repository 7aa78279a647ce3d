package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of file_config_viewer_fragment: it binds no view. */
public class FileConfigViewerFragmentBinding extends RootOnlyBinding {

    public FileConfigViewerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
