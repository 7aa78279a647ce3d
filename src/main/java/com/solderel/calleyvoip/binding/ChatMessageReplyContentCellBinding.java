package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_message_reply_content_cell, one cell of a list: it binds no view. */
public class ChatMessageReplyContentCellBinding extends RootOnlyBinding {

    public ChatMessageReplyContentCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
