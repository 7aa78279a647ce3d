/*
 * Declares the view and variable of one ephemeral-duration choice's binding. A subclass locates
 * imageView, passes it through the constructor and implements setItem to store the
 * EphemeralDurationEntry.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry;

/**
 * Base of one ephemeral-duration choice's binding (chat_room_ephemeral_duration_cell): the image
 * shown when selected, with the choice.
 */
public abstract class CounterButtonBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    protected EphemeralDurationEntry item;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected CounterButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItem(EphemeralDurationEntry item);
}
