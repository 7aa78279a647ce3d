package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_bubble_activity: it binds no view. */
public class ChatBubbleActivityBinding extends RootOnlyBinding {

    public ChatBubbleActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
