package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_message_attachment_cell, one cell of a list: it binds no view. */
public class ChatMessageAttachmentCellBinding extends RootOnlyBinding {

    public ChatMessageAttachmentCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
