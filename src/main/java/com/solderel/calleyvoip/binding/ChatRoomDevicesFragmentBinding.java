package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_devices_fragment: it binds no view. */
public class ChatRoomDevicesFragmentBinding extends RootOnlyBinding {

    public ChatRoomDevicesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
