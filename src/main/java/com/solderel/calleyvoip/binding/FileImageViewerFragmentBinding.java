package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of file_image_viewer_fragment: it binds no view. */
public class FileImageViewerFragmentBinding extends RootOnlyBinding {

    public FileImageViewerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
