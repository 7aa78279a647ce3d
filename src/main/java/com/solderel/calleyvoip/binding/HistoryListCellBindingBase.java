/*
 * Declares the view handles and bound-value storage for a history row. A concrete binding supplies
 * the seven setters, each storing its argument in the matching protected field. The constructor
 * receives views already located elsewhere and forwards the local field count, the number of
 * observer slots the subclass uses, to ViewDataBinding. The public view fields are final and set
 * once there, while the protected values stay null until a setter runs.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;
import com.solderel.calleyvoip.views.MarqueeTextView;

/**
 * Abstract binding for a history list row. It exposes four views and keeps the bound values in
 * protected fields for the concrete binding to read. Badge count and status icon are boxed, so
 * they may be null.
 */
public abstract class HistoryListCellBindingBase extends ViewDataBinding {
    public final ContactAvatarView contactAvatar;
    public final LinearLayout container;
    public final ImageView avatarImage;
    public final MarqueeTextView nameView;
    protected Integer badgeCount;
    protected View.OnClickListener clickListener;
    protected CallViewModel contactModel;
    protected View.OnLongClickListener longClickListener;
    protected ChatViewModel presenceModel;
    protected View.OnClickListener secondaryClickListener;
    protected Integer statusIcon;

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setContactModel(CallViewModel contactModel);

    public abstract void setOnItemClickListener(View.OnClickListener clickListener);

    public abstract void setOnItemLongClickListener(View.OnLongClickListener longClickListener);

    public abstract void setOnItemSecondaryClickListener(View.OnClickListener secondaryClickListener);

    public abstract void setPresenceModel(ChatViewModel presenceModel);

    public abstract void setStatusIcon(Integer statusIcon);

    /**
     * Views are stored exactly as passed; this class does no lookup or null check.
     */
    protected HistoryListCellBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ContactAvatarView contactAvatar, ImageView avatarImage, LinearLayout container, MarqueeTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactAvatar = contactAvatar;
        this.avatarImage = avatarImage;
        this.container = container;
        this.nameView = nameView;
    }
}
