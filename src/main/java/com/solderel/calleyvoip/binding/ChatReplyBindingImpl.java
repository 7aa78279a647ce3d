/*
 * Keeps a chat reply preview row in step with a ChatMessageModel and a click listener. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits under the lock, reads only the model values whose bits are
 * set, and writes them to the views. The sender name comes from the contact's name and falls back
 * to the model's display name when that is null. The reply list and message text hide their views
 * when empty, and the background colour follows the message direction.
 */
package com.solderel.calleyvoip.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.chat.data.ChatMessageReplyEntry;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.utils.BindingAdapters;

import java.util.ArrayList;

import org.linphone.core.ChatMessage;

public class ChatReplyBindingImpl extends ChatReplyBinding {

    /**
     * No included layouts; sViewsWithIds lists the one view found by id rather than by binding
     * tag, and places reply_layout at slot 6 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_layout, 6);
    }

    private final RelativeLayout layoutRoot;
    private final TextView senderNameText;
    private final HorizontalScrollView replyScroll;
    private final LinearLayout replyContainer;
    private final TextView replyText;
    // 0x1 reply list, 0x2 display name, 0x4 message text, 0x8 contact,
    // 0x10 view model, 0x20 click listener, 0x40 invalidate all
    private long mDirtyFlags = -1L;

    public ChatReplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's tagged views into an array of 7 slots, with slot 6 coming from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of LiveData slots this binding observes, matching local
        // field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
        );
        // Each mapped view has its binding tag cleared once it has been picked up.
        this.imageView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.senderNameText = (TextView) bindings[1];
        this.senderNameText.setTag(null);
        this.replyScroll = (HorizontalScrollView) bindings[2];
        this.replyScroll.setTag(null);
        this.replyContainer = (LinearLayout) bindings[3];
        this.replyContainer.setTag(null);
        this.replyText = (TextView) bindings[4];
        this.replyText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone passes every mask tested in executeBindings
            // (0x5f, 0x51, 0x54, 0x50, 0x5a, 0x60), so no finer bit is needed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 30 routes to setViewModel and 14 to setClickListener; any other id is left
        // alone and reported with false.
        if (30 == variableId) {
            setViewModel((com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only bit 0x20 is set, and it lies outside 0x5f, so executeBindings re-applies the
        // listener without rereading any model value.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel ViewModel) {
        // Bit 0x10 is inside every model mask, so a new view model rereads all four LiveData
        // values and the message direction.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 reply
        // list, 1 display name, 2 message text, 3 contact; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyList((androidx.lifecycle.MutableLiveData<ArrayList<ChatMessageReplyEntry>>) object, fieldId);
            case 1 :
                return onChangeDisplayName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeMessageText((androidx.lifecycle.MutableLiveData<Spannable>) object, fieldId);
            case 3 :
                return onChangeContact((androidx.lifecycle.MutableLiveData<ContactInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReplyList(androidx.lifecycle.MutableLiveData<ArrayList<ChatMessageReplyEntry>> ReplyList, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other field id is ignored and
        // reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeDisplayName(androidx.lifecycle.MutableLiveData<String> DisplayName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeMessageText(androidx.lifecycle.MutableLiveData<Spannable> MessageText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeContact(androidx.lifecycle.MutableLiveData<ContactInfo> Contact, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String contactContactDisplayName = null;
        boolean contactNull = false;
        int colorAccess$000 = 0;
        java.lang.String viewModelDisplayNameValue = null;
        int replyScrollVisibility = 0;
        java.util.ArrayList<ChatMessageReplyEntry> viewModelReplyListValue = null;
        int replyTextVisibility = 0;
        android.text.Spannable viewModelMessageTextValue = null;

        // A change to the click listener alone falls outside this mask and skips all model reads.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Runs for invalidate-all, a new view model or a reply list change (0x40, 0x10, 0x1).
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<ArrayList<ChatMessageReplyEntry>> viewModelReplyList = null;

                    if (viewModel != null) {
                        // read viewModel.replyList
                        viewModelReplyList = viewModel.getReplyList();
                    }
                    // Re-registering slot 0 moves the observer to the current view model's list,
                    // or clears it when there is no model.
                    updateLiveDataRegistration(0, viewModelReplyList);


                    // A null LiveData or null value leaves viewModelReplyListValue null, which the
                    // size check treats as empty: no list or zero entries gives GONE, two entries
                    // give VISIBLE.
                    if (viewModelReplyList != null) {
                        // read viewModel.replyList.getValue()
                        viewModelReplyListValue = viewModelReplyList.getValue();
                    }


                    // read (viewModel.getReplyList().getValue().isEmpty())
                    boolean replyListEmpty = ((viewModelReplyListValue != null) ? viewModelReplyListValue.size() : 0) == 0;
                // Bits 0x200 and 0x400 only record the chosen branch in the local copy; they never
                // reach mDirtyFlags.
                if((dirtyFlags & 0x51L) != 0) {
                    if(replyListEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read (viewModel.getReplyList().getValue().isEmpty()) ? View.GONE : View.VISIBLE
                    replyScrollVisibility = ((replyListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData<Spannable> viewModelMessageText = null;

                    if (viewModel != null) {
                        // read viewModel.messageText
                        viewModelMessageText = viewModel.getMessageText();
                    }
                    updateLiveDataRegistration(2, viewModelMessageText);


                    // A null Spannable counts as length 0, so the reply text view is GONE for null
                    // or empty text and VISIBLE otherwise.
                    if (viewModelMessageText != null) {
                        // read viewModel.messageText.getValue()
                        viewModelMessageTextValue = viewModelMessageText.getValue();
                    }

                    // read (viewModel.messageText.getValue().length() == 0)
                    boolean messageTextEmpty = ((viewModelMessageTextValue != null) ? viewModelMessageTextValue.length() : 0) == 0;
                if((dirtyFlags & 0x54L) != 0) {
                    if(messageTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read (viewModel.messageText.getValue().length() == 0) ? View.GONE : View.VISIBLE
                    replyTextVisibility = ((messageTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Message direction is not observed; it is reread only on invalidate-all or a new view
            // model.
            if ((dirtyFlags & 0x50L) != 0) {
                ChatMessage viewModelMessage = null;

                // With no view model or no chat message, messageOutgoing stays false and the
                // incoming colour is chosen.
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getChatMessage();
                }
                    boolean messageOutgoing = false;
                    if (viewModelMessage != null) {
                        // read viewModel.message.isOutgoing()
                        messageOutgoing = viewModelMessage.isOutgoing();
                    }
                if((dirtyFlags & 0x50L) != 0) {
                    if(messageOutgoing) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                            // read viewModel.message.isOutgoing() ? @color/chat_bubble_outgoing_color : @color/chat_bubble_incoming_color
                            colorAccess$000 = getColorFromResource(layoutRoot, ((messageOutgoing) ? (R.color.chat_bubble_outgoing_color) : (R.color.chat_bubble_incoming_color)));
            }
            // Reruns the sender name on invalidate-all, a new view model, a contact change or a
            // display name change.
            if ((dirtyFlags & 0x5aL) != 0) {
                LiveData<ContactInfo> viewModelContact = null;
                ContactInfo contact = null;

                    if (viewModel != null) {
                        // read viewModel.contact
                        viewModelContact = viewModel.getContact();
                    }
                    updateLiveDataRegistration(3, viewModelContact);


                    if (viewModelContact != null) {
                        // read viewModel.contact.getValue()
                        contact = viewModelContact.getValue();
                    }




                    // With no contact, or a contact whose name is null, contactNull becomes true
                    // and bit 0x4000 is set below to fetch the fallback name.
                    if (contact != null) {
                        // read viewModel.contact.getValue().contactDisplayName
                        contactContactDisplayName = contact.getName();
                    }


                    // read (viewModel.contact.getValue().contactDisplayName) == (null)
                    contactNull = (contactContactDisplayName) == (null);
                if((dirtyFlags & 0x5aL) != 0) {
                    if(contactNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // The display name LiveData is read and registered only in this fallback case; when the
        // contact has a name, slot 1 is not re-registered in this pass.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<String> viewModelDisplayName = null;

                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(1, viewModelDisplayName);

                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameValue = viewModelDisplayName.getValue();
                }
        }
        // read (viewModel.contact.getValue().contactDisplayName) == (null) ? (viewModel.displayName) : (viewModel.contact.getValue().contactDisplayName)
        java.lang.String contactResolveContactDisplayNameName = ((dirtyFlags & 0x5aL) != 0)
                ? ((contactNull) ? (viewModelDisplayNameValue) : (contactContactDisplayName))
                : null;
        // Re-applied on invalidate-all or setClickListener (0x40 or 0x20), whatever the view model
        // is.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The resolved colour is wrapped as a drawable to become the root's background.
            ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(colorAccess$000));
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // Example: a contact named Ann shows Ann; a null contact, or one with a null name,
            // shows the display name's value, which may itself be null.
            TextViewBindingAdapter.setText(this.senderNameText, contactResolveContactDisplayNameName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.replyScroll.setVisibility(replyScrollVisibility);
            // Fills replyContainer with one reply preview cell per entry; when the value is
            // missing, a null list is passed on.
            BindingAdapters.setEntries(this.replyContainer, viewModelReplyListValue, R.layout.chat_message_reply_preview_content_cell);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.replyText.setVisibility(replyTextVisibility);
            TextViewBindingAdapter.setText(this.replyText, viewModelMessageTextValue);
        }
    }
}
