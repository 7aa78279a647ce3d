package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_devices_child_cell, one cell of a list: it binds no view. */
public class ChatRoomDevicesChildCellBinding extends RootOnlyBinding {

    public ChatRoomDevicesChildCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
