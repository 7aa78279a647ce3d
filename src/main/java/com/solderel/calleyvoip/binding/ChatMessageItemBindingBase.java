/*
 * Every setter here is abstract, so a subclass alone decides how listeners, model, position and
 * selection reach the views. The base only stores the six row views it is handed and exposes the
 * model through a getter.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;

/**
 * Base for a chat message row binding. It holds six row views and the per-row listeners, model,
 * position and selection, which a subclass applies.
 */
public abstract class ChatMessageItemBindingBase extends ViewDataBinding  {

    protected View.OnClickListener clickListener;

    protected View.OnLongClickListener longClickListener;

    protected ChatMessageModel contactViewModel;

    protected Integer contactPosition;

    protected View.OnClickListener checkListener;

    protected ChatViewModel contactSelection;
    public final View rightMark;
    public final CheckBox select;
    public final ImageView imdn;
    public final TextView time;
    public final ContactAvatarView avatar;
    public final LinearLayout background;

    /**
     * The parameters land in fields with different names: contactAvatar goes to avatar,
     * contactLayout to background, contactIcon to imdn, contactDivider to rightMark,
     * contactCheckBox to select and contactName to time. A subclass must pass the views in this
     * order.
     */
    protected ChatMessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ContactAvatarView contactAvatar
        , LinearLayout contactLayout
        , ImageView contactIcon
        , View contactDivider
        , CheckBox contactCheckBox
        , TextView contactName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = contactAvatar;
        this.background = contactLayout;
        this.imdn = contactIcon;
        this.rightMark = contactDivider;
        this.select = contactCheckBox;
        this.time = contactName;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setLongClickListener(View.OnLongClickListener LongClickListener);
    public abstract void setContactViewModel(ChatMessageModel ContactViewModel);
    /**
     * Returns the protected field exactly as a subclass last stored it; the base never assigns it,
     * so it is null until a subclass's setContactViewModel does.
     */
    public ChatMessageModel getContactViewModel() { return contactViewModel; }
    public abstract void setPosition(Integer Position);
    public abstract void setCheckListener(View.OnClickListener CheckListener);
    public abstract void setContactSelection(ChatViewModel ContactSelection);

}
