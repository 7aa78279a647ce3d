/*
 * Declares the abstract base of the chat room screen's binding: eleven final view references,
 * filled once by the constructor, and ten protected slots for listeners and view models. A
 * subclass must implement each abstract setter to store its value in the matching slot and apply
 * it to the views. Only the views are public; the slots have no getters here, so callers reach
 * them only through the setters.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.activities.main.chat.views.RichEditText;
import com.solderel.calleyvoip.activities.main.messaging.viewmodels.ChatRoomViewModel;
import com.solderel.calleyvoip.activities.main.messaging.viewmodels.MessageSendingViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.views.MarqueeTextView;

/**
 * Base of the chat room screen's binding (chat_room_detail_fragment): the top bar, the messages
 * list, the footer with the composer and its buttons; the room's and the composer's view models
 * and the screen's listeners.
 */
public abstract class ChatRoomBinding extends ViewDataBinding {
    /**
     * Each view field is final, so it is set once by the constructor and cannot be swapped later;
     * the layout's views must all exist when the subclass builds this object.
     */
    public final ImageView backButton;
    public final RecyclerView chatMessagesList;
    public final LinearLayout footer;
    public final FragmentContainerView listEditTopBarFragment;
    public final ImageView menuButton;
    public final RichEditText messageEditText;
    public final TextView remoteComposingText;
    public final ImageView sendMessageButton;
    public final MarqueeTextView statusText;
    public final LinearLayout topBar;
    public final ImageView voiceRecordButton;
    /**
     * These slots start null and stay null until the matching setter runs, so a subclass must
     * handle a missing listener or view model on its first binding pass.
     */
    protected View.OnClickListener mOnSendClickListener;
    protected View.OnClickListener mOnMessageClickListener;
    protected View.OnClickListener mOnReplyClickListener;
    /**
     * This slot takes a touch listener, not a click listener, and it has its own setter.
     */
    protected View.OnTouchListener mOnVoiceTouchListener;
    /**
     * The slot types do not follow the names: mViewModel holds a MessageSendingViewModel,
     * mVoiceViewModel a ContactsListViewModel and mEditorViewModel a ChatRoomViewModel.
     */
    protected MessageSendingViewModel mViewModel;
    protected View.OnClickListener mOnVoiceRecordClickListener;
    protected ContactsListViewModel mVoiceViewModel;
    protected View.OnClickListener mOnAttachClickListener;
    protected View.OnClickListener mOnCancelClickListener;
    protected ChatRoomViewModel mEditorViewModel;

    /**
     * The view parameters follow the field order exactly, so a subclass passes views in the order
     * the fields are declared. _localFieldCount goes to ViewDataBinding as the number of observed
     * slots, and the subclass's registration ids must stay below it.
     */
    protected ChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, RecyclerView chatMessagesList, LinearLayout footer,
            FragmentContainerView listEditTopBarFragment, ImageView menuButton, RichEditText messageEditText,
            TextView remoteComposingText, ImageView sendMessageButton, MarqueeTextView statusText,
            LinearLayout topBar, ImageView voiceRecordButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.chatMessagesList = chatMessagesList;
        this.footer = footer;
        this.listEditTopBarFragment = listEditTopBarFragment;
        this.menuButton = menuButton;
        this.messageEditText = messageEditText;
        this.remoteComposingText = remoteComposingText;
        this.sendMessageButton = sendMessageButton;
        this.statusText = statusText;
        this.topBar = topBar;
        this.voiceRecordButton = voiceRecordButton;
    }

    public abstract void setOnSendClickListener(View.OnClickListener onSendClickListener);

    public abstract void setOnMessageClickListener(View.OnClickListener onMessageClickListener);

    public abstract void setOnReplyClickListener(View.OnClickListener onReplyClickListener);

    public abstract void setOnVoiceTouchListener(View.OnTouchListener onVoiceTouchListener);

    public abstract void setViewModel(MessageSendingViewModel viewModel);

    public abstract void setOnVoiceRecordClickListener(View.OnClickListener onVoiceRecordClickListener);

    public abstract void setVoiceViewModel(ContactsListViewModel voiceViewModel);

    public abstract void setOnAttachClickListener(View.OnClickListener onAttachClickListener);

    public abstract void setOnCancelClickListener(View.OnClickListener onCancelClickListener);

    public abstract void setEditorViewModel(ChatRoomViewModel editorViewModel);
}
