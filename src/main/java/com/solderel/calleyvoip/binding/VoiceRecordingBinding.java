package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.messaging.viewmodels.MessageSendingViewModel;

/**
 * Base of the voice recording panel's binding (chat_message_voice_recording), with the composer's
 * view model.
 */
public abstract class VoiceRecordingBinding extends ViewDataBinding {

    protected MessageSendingViewModel mViewModel;

    protected VoiceRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(MessageSendingViewModel viewModel);
}
