/*
 * Abstract binding for an item layout that exposes an icon view and a title text view. Its
 * variables are a ChatMessageReplyEntry item model and a long-click listener. The concrete
 * subclass implements both setters and decides how they reach the views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.data.ChatMessageReplyEntry;

public abstract class ContactItemBaseBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    protected ChatMessageReplyEntry mItemModel;
    protected View.OnLongClickListener mLongClickListener;

    protected ContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setItemModel(ChatMessageReplyEntry itemModel);

    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

}
