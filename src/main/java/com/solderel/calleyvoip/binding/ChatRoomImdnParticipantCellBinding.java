package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_room_imdn_participant_cell: it binds no view. */
public class ChatRoomImdnParticipantCellBinding extends RootOnlyBinding {

    public ChatRoomImdnParticipantCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
