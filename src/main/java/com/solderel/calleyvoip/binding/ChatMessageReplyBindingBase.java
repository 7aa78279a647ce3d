package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;

/**
 * Base of the reply bubble's binding (chat_message_reply_bubble): the direction indicator, with
 * the quoted message and a click listener.
 */
public abstract class ChatMessageReplyBindingBase extends ViewDataBinding {

    public final View replyIndicator;

    protected View.OnClickListener mClickListener;

    protected ChatMessageModel mViewModel;

    protected ChatMessageReplyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View replyIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyIndicator = replyIndicator;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(ChatMessageModel viewModel);
}
