package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_message_content_cell, one cell of a list: it binds no view. */
public class ChatMessageContentCellBinding extends RootOnlyBinding {

    public ChatMessageContentCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
