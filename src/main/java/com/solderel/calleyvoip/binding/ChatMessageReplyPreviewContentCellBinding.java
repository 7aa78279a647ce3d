package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_message_reply_preview_content_cell, one cell of a list: it binds no view. */
public class ChatMessageReplyPreviewContentCellBinding extends RootOnlyBinding {

    public ChatMessageReplyPreviewContentCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
