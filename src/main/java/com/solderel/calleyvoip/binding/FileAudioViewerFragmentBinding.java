package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of file_audio_viewer_fragment: it binds no view. */
public class FileAudioViewerFragmentBinding extends RootOnlyBinding {

    public FileAudioViewerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
