package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of file_text_viewer_fragment: it binds no view. */
public class FileTextViewerFragmentBinding extends RootOnlyBinding {

    public FileTextViewerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
