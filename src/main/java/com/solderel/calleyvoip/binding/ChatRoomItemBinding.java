package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_list_cell: it binds no view. */
public class ChatRoomItemBinding extends RootOnlyBinding {

    public ChatRoomItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
