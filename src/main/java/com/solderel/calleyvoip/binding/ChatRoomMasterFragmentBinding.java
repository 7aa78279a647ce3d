package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_master_fragment: it binds no view. */
public class ChatRoomMasterFragmentBinding extends RootOnlyBinding {

    public ChatRoomMasterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
