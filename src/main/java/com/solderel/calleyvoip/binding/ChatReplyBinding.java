package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;

/**
 * Base of the "replying to" preview's binding (chat_message_reply): the cancel image and the
 * reply layout, with the message replied to and the cancel click listener.
 */
public abstract class ChatReplyBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout replyLayout;

    protected ChatMessageModel viewModel;

    protected View.OnClickListener clickListener;

    protected ChatReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout replyLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.replyLayout = replyLayout;
    }

    public abstract void setViewModel(ChatMessageModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
