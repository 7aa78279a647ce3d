package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_message_long_press_menu: it binds no view. */
public class ChatMessageLongPressMenuBinding extends RootOnlyBinding {

    public ChatMessageLongPressMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
