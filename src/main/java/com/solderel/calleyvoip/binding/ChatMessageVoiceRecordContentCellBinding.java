package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_message_voice_record_content_cell: it binds no view. */
public class ChatMessageVoiceRecordContentCellBinding extends RootOnlyBinding {

    public ChatMessageVoiceRecordContentCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
