package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_group_info_fragment: it binds no view. */
public class ChatRoomGroupInfoFragmentBinding extends RootOnlyBinding {

    public ChatRoomGroupInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
