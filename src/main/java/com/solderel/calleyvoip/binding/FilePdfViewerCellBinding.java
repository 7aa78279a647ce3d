package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of file_pdf_viewer_cell: it binds no view. */
public class FilePdfViewerCellBinding extends RootOnlyBinding {

    public FilePdfViewerCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
