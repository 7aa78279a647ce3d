package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_imdn_fragment: it binds no view. */
public class ChatRoomImdnFragmentBinding extends RootOnlyBinding {

    public ChatRoomImdnFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
