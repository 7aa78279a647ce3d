package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of settings_audio_fragment: it binds no view. */
public class SettingsAudioFragmentBinding extends RootOnlyBinding {

    public SettingsAudioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
