/*
 * Abstract binding with no view fields. It keeps a ChatMessageReplyEntry and a
 * View.OnLongClickListener in protected fields for a subclass to bind.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.data.ChatMessageReplyEntry;

public abstract class LongClickBinding extends ViewDataBinding {


    protected ChatMessageReplyEntry item;
    protected View.OnLongClickListener longClickListener;

    protected LongClickBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
