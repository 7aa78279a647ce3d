package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_group_info_participant_cell: it binds no view. */
public class ChatRoomGroupInfoParticipantCellBinding extends RootOnlyBinding {

    public ChatRoomGroupInfoParticipantCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
