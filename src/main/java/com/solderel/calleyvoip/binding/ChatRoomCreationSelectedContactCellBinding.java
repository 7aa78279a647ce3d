package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_creation_selected_contact_cell: it binds no view. */
public class ChatRoomCreationSelectedContactCellBinding extends RootOnlyBinding {

    public ChatRoomCreationSelectedContactCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
