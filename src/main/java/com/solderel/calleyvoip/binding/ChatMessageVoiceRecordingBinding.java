package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solderel.calleyvoip.activities.main.messaging.viewmodels.MessageSendingViewModel;

/**
 * The binding of chat_message_voice_recording: it keeps the composer's view model and binds no
 * view.
 */
public class ChatMessageVoiceRecordingBinding extends VoiceRecordingBinding {

    public ChatMessageVoiceRecordingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(MessageSendingViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
