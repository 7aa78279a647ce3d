package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solderel.calleyvoip.activities.main.messaging.viewmodels.MessageSendingViewModel;

/**
 * Base of the voice recording panel's binding (chat_message_voice_recording), with the composer's
 * view model.
 */
public abstract class VoiceRecordingBinding extends RootOnlyBinding {

    protected MessageSendingViewModel mViewModel;

    protected VoiceRecordingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setViewModel(MessageSendingViewModel viewModel);
}
