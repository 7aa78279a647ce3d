package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of chat_event_list_cell: it binds no view. */
public class ChatEventListCellBinding extends RootOnlyBinding {

    public ChatEventListCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
