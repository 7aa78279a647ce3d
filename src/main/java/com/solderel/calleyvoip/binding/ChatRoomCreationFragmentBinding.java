package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_creation_fragment: it binds no view. */
public class ChatRoomCreationFragmentBinding extends RootOnlyBinding {

    public ChatRoomCreationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
