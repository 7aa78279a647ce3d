/*
 * Binds the chat room screen's views to three view models and a set of click and touch listeners,
 * pushing LiveData values into views and routing clicks back to view model actions. Each setter or
 * observed LiveData change sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * takes a snapshot of those bits, clears them, and recomputes and applies only the view properties
 * whose masks overlap the snapshot. While it evaluates, it ORs extra high bits into its local copy
 * to record which branch a value took, so dependent values such as the divider visibility or the
 * title are computed only when their inputs were. Two included layouts are kept in step by
 * forwarding invalidation, lifecycle owner and pending checks, and are executed at the end of each
 * pass.
 */
package com.solderel.calleyvoip.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.views.RichEditText;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.activities.main.messaging.data.AttachmentData;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.messaging.viewmodels.ChatRoomViewModel;
import com.solderel.calleyvoip.activities.main.messaging.viewmodels.MessageSendingViewModel;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.solderel.calleyvoip.views.MarqueeTextView;

import java.util.ArrayList;

import org.linphone.core.ChatRoom;

/**
 * Extends ChatRoomBinding, which holds the view fields such as backButton and the variable fields
 * such as mViewModel that this class reads and writes. Implementing ClickHandler lets the
 * ClickListener instances built in the constructor report clicks back through onViewClicked.
 */
public class ChatRoomBindingImpl extends ChatRoomBinding implements ClickListener.ClickHandler {

    /**
     * Describes the two layouts included inside the view at binding index 9, placing their
     * bindings at indices 19 and 20 of the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings stores them at indices 21, 22
     * and 23, which the constructor passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Shown only while a voice recording is pending and at least one attachment exists.
     */
    @NonNull
    private final View replyDivider;
    /**
     * Its children are filled from the sending view model's attachment list on each pass where the
     * attachments or the view model changed.
     */
    @NonNull
    private final LinearLayout attachmentsLayout;
    /**
     * Gets onSendClickListener as its click handler; its enabled state is driven by
     * getAttachFileEnabled and the read-only state.
     */
    @NonNull
    private final ImageView sendButton;
    /**
     * Visible only when the editor's chat room reports ephemeral messages enabled; enabled only
     * when sending is enabled and the room is not read-only.
     */
    @NonNull
    private final ImageView voiceButton;
    /**
     * Shows the security icon and description from the editor view model, is visible only for
     * encrypted rooms, and gets onVoiceRecordClickListener as its click handler.
     */
    @NonNull
    private final ImageView cancelButton;
    /**
     * Its layout weight switches between 0.4 and 0.6 depending on whether the room is one-to-one.
     */
    @NonNull
    private final LinearLayout weightedLayout;
    /**
     * Shows the contact name or display name for one-to-one rooms and the subject otherwise;
     * onAttachClickListener is its click handler.
     */
    @NonNull
    private final MarqueeTextView titleText;
    /**
     * Shows the participants text and is hidden for one-to-one rooms.
     */
    @NonNull
    private final MarqueeTextView subtitleText;
    /**
     * Visible only for one-to-one rooms; its click starts a call through callback 1.
     */
    @NonNull
    private final ImageView clearButton;
    /**
     * Visible only for group rooms; onCancelClickListener is its click handler.
     */
    @NonNull
    private final ImageView attachButton;
    /**
     * Child binding for the reply preview; it receives the reply message as its view model and
     * callback 2 as its click listener.
     */
    @NonNull
    private final ChatReplyBinding replyInclude;
    /**
     * Child binding for voice recording; it receives the whole sending view model.
     */
    @NonNull
    private final VoiceRecordingBinding voiceRecordingInclude;
    /**
     * Fixed click callbacks built in the constructor; each carries the id that onViewClicked
     * switches on.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    @NonNull
    private InverseBindingListener editTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTo = TextViewBindingAdapter.getTextString(messageEditText);
            final MessageSendingViewModel vm = mViewModel;
            if (vm != null) {
                final androidx.lifecycle.MutableLiveData<String> vmTextToSend = vm.getTextToSend();
                if (vmTextToSend != null) {
                    vmTextToSend.setValue(textTo);
                }
            }
        }
    };

    /**
     * Pending-change bits. Bits 0x1 through 0x40000 stand for the LiveData registered under local
     * ids 0 to 18 (bit 1 << id). Bits 0x80000 through 0x10000000 stand for the ten variables set
     * through the setters, and 0x20000000 stands for a full rebind. The initial -1 marks
     * everything dirty until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Set to zero by invalidateAll and executeBindings; hasPendingBindings reports pending work
     * whenever it is non-zero.
     */
    private long mDirtyFlags1 = -1L;

    static {
        // 24 slots in total: 0 to 18 for the views located by tag, 19 and 20 for the includes, and
        // 21 to 23 for the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(9, new String[]{"chat_message_reply", "chat_message_voice_recording"},
                new int[]{19, 20}, new int[]{R.layout.chat_message_reply, R.layout.chat_message_voice_recording});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 21);
        sViewsWithIds.put(R.id.list_edit_top_bar_fragment, 22);
        sViewsWithIds.put(R.id.chat_messages_list, 23);
    }

    /**
     * Public entry point: mapBindings walks the inflated root and fills the 24-slot array that the
     * private constructor unpacks.
     */
    public ChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of LiveData slots this binding may observe, matching the local field
        // ids 0 to 18 handled in onFieldChange.
        super(bindingComponent, root, 19
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[23]
                , (LinearLayout) bindings[9]
                , (FragmentContainerView) bindings[22]
                , (ImageView) bindings[7]
                , (RichEditText) bindings[14]
                , (TextView) bindings[17]
                , (ImageView) bindings[15]
                , (MarqueeTextView) bindings[5]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[13]
        );
        // mapBindings located these views through their tags; each tag is cleared afterwards, so
        // the view keeps no binding tag.
        this.backButton.setTag(null);
        this.footer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyDivider = (View) bindings[10];
        this.replyDivider.setTag(null);
        this.attachmentsLayout = (LinearLayout) bindings[11];
        this.attachmentsLayout.setTag(null);
        this.sendButton = (ImageView) bindings[12];
        this.sendButton.setTag(null);
        this.voiceButton = (ImageView) bindings[16];
        this.voiceButton.setTag(null);
        this.cancelButton = (ImageView) bindings[18];
        this.cancelButton.setTag(null);
        this.weightedLayout = (LinearLayout) bindings[2];
        this.weightedLayout.setTag(null);
        this.titleText = (MarqueeTextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (MarqueeTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.clearButton = (ImageView) bindings[6];
        this.clearButton.setTag(null);
        this.attachButton = (ImageView) bindings[8];
        this.attachButton.setTag(null);
        this.replyInclude = (ChatReplyBinding) bindings[19];
        // Registers the include as a child of this binding, so the include is handled together
        // with this one.
        setContainedBinding(this.replyInclude);
        this.voiceRecordingInclude = (VoiceRecordingBinding) bindings[20];
        setContainedBinding(this.voiceRecordingInclude);
        this.menuButton.setTag(null);
        this.messageEditText.setTag(null);
        this.remoteComposingText.setTag(null);
        this.sendMessageButton.setTag(null);
        this.statusText.setTag(null);
        this.voiceRecordButton.setTag(null);
        // Associates the root view with this binding, so the binding can be looked up from the
        // view.
        setRootTag(root);
        // Ids 1 to 4 must match the cases in onViewClicked; the listeners are attached to views
        // only when a full rebind runs.
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // Starting with a full invalidation means the first executeBindings pass applies every
        // property and attaches the fixed listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits with the full-rebind bit alone rather than ORing it in. Every
        // mask in executeBindings that reads a variable or LiveData directly includes 0x20000000,
        // so that one bit makes each of those blocks run. The high bits those blocks set then
        // drive the rest.
        synchronized (this) {
            mDirtyFlags = 0x20000000L;
            mDirtyFlags1 = 0x0L;
        }
        // The includes are invalidated too, so they also redo all of their bindings on the next
        // pass.
        this.replyInclude.invalidateAll();
        this.voiceRecordingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that the setters and change handlers use to write
        // them. The include checks run outside the lock and consult each include's own state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        if (replyInclude.hasPendingBindings()) {
            return true;
        }
        if (voiceRecordingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed LiveData changes. localFieldId is the id
        // passed to updateLiveDataRegistration in executeBindings: for example, id 1 is
        // isReplying, id 5 is getSendMessageEnabled and id 17 is isReadOnly. Returning true tells
        // the base class that the change matters, so it schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeVmContact((androidx.lifecycle.MutableLiveData<ContactInfo>) object, fieldId);
            }
            case 1: {
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeVmAttachments((androidx.lifecycle.MutableLiveData<java.util.ArrayList<AttachmentData>>) object, fieldId);
            }
            case 3: {
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeVmSending((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeVmVoiceMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeVmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeVmReplyMessage((androidx.lifecycle.MutableLiveData<ChatMessageModel>) object, fieldId);
            }
            case 9: {
                return onChangeVmSelectedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 10: {
                return onChangeVmRecording((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 11: {
                return onChangeVmTypingIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 12: {
                return onChangeVmEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 13: {
                return onChangeVmPlaceholder((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 14: {
                return onChangeVmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 15: {
                return onChangeVmHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 16: {
                return onChangeVmSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 17: {
                return onChangeVmEphemeral((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 18: {
                return onChangeVmError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        // Ids this binding never registered produce no dirty bit and no rebind.
        return false;
    }

    /**
     * Id 0 is registered for the editor view model's getContact; bit 0x1 feeds the one-to-one
     * title. Only fieldId 0, the plain value-changed notice, marks the bit; any other fieldId
     * returns false. The handlers below follow the same pattern.
     */
    private boolean onChangeVmContact(androidx.lifecycle.MutableLiveData<ContactInfo> vmContact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 is registered for isReplying; bit 0x2 drives the reply include's visibility and the
     * message hint.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 is registered for getAttachments; bit 0x4 refreshes the attachment list and is part of
     * the divider's mask.
     */
    private boolean onChangeVmAttachments(androidx.lifecycle.MutableLiveData<java.util.ArrayList<AttachmentData>> vmAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is registered for getSubject; bit 0x8 feeds the title of rooms that are not one-to-one.
     */
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 is registered for getDisplayName; bit 0x10 feeds the title fallback used when the
     * contact has no name.
     */
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> vmName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is registered for getSendMessageEnabled; bit 0x20 drives the enabled state of
     * voiceButton and sendMessageButton.
     */
    private boolean onChangeVmSending(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 is registered for isVoiceRecording; bit 0x40 drives the selected state of
     * voiceRecordButton.
     */
    private boolean onChangeVmVoiceMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVoiceMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 is registered for isPendingVoiceRecording; bit 0x80 drives the voice recording
     * include's visibility and the divider.
     */
    private boolean onChangeVmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 is registered for getReplyMessage; bit 0x100 hands the new message to the reply
     * include.
     */
    private boolean onChangeVmReplyMessage(androidx.lifecycle.MutableLiveData<ChatMessageModel> vmReplyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 is registered for getSecurityIcon; bit 0x200 updates the image on cancelButton.
     */
    private boolean onChangeVmSelectedCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10 is registered for the voice view model's isBackButtonVisible; bit 0x400 updates
     * backButton's visibility.
     */
    private boolean onChangeVmRecording(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 is registered for getSecurityDescription; bit 0x800 updates cancelButton's content
     * description.
     */
    private boolean onChangeVmTypingIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTypingIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 is registered for getAttachFileEnabled; bit 0x1000 drives sendButton's enabled state.
     */
    private boolean onChangeVmEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 is registered for getParticipantsText; bit 0x2000 updates subtitleText.
     */
    private boolean onChangeVmPlaceholder(androidx.lifecycle.MutableLiveData<java.lang.String> vmPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14 is registered for isRemoteComposing; bit 0x4000 updates the composing text's
     * visibility.
     */
    private boolean onChangeVmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15 is registered for getTextToSend; bit 0x8000 pushes the text into the message field.
     */
    private boolean onChangeVmHint(androidx.lifecycle.MutableLiveData<java.lang.String> vmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 16 is registered for getComposingText; bit 0x10000 updates remoteComposingText.
     */
    private boolean onChangeVmSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> vmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 is registered for isReadOnly; bit 0x20000 drives the message field and
     * voiceRecordButton, and gates the send and attach enabled states.
     */
    private boolean onChangeVmEphemeral(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEphemeral, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 18 is registered for getPeerStatus; bit 0x40000 updates statusText.
     */
    private boolean onChangeVmError(androidx.lifecycle.MutableLiveData<java.lang.String> vmError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the includes observe their LiveData under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.replyInclude.setLifecycleOwner(lifecycleOwner);
        this.voiceRecordingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by numeric variable id to the typed setter, whose cast throws
        // ClassCastException if the object has the wrong type. Ids not declared by this layout
        // return false, so the caller can tell that the variable was not taken.
        boolean variableSet = true;
        if (8 == variableId) {
            setOnSendClickListener((android.view.View.OnClickListener) variable);
        } else if (61 == variableId) {
            setOnMessageClickListener((android.view.View.OnClickListener) variable);
        } else if (10 == variableId) {
            setOnReplyClickListener((android.view.View.OnClickListener) variable);
        } else if (113 == variableId) {
            setOnVoiceTouchListener((android.view.View.OnTouchListener) variable);
        } else if (18 == variableId) {
            setViewModel((MessageSendingViewModel) variable);
        } else if (87 == variableId) {
            setOnVoiceRecordClickListener((android.view.View.OnClickListener) variable);
        } else if (95 == variableId) {
            setVoiceViewModel((ContactsListViewModel) variable);
        } else if (106 == variableId) {
            setOnAttachClickListener((android.view.View.OnClickListener) variable);
        } else if (35 == variableId) {
            setOnCancelClickListener((android.view.View.OnClickListener) variable);
        } else if (111 == variableId) {
            setEditorViewModel((ChatRoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, marks its own dirty bit under the lock, announces the change
     * with the same id that setVariable uses, and schedules a rebind; views are touched only
     * later, in executeBindings. Bit 0x80000 applies this listener to sendButton.
     */
    @Override
    public void setOnSendClickListener(@Nullable android.view.View.OnClickListener OnSendClickListener) {
        this.mOnSendClickListener = OnSendClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 applies this listener to menuButton.
     */
    @Override
    public void setOnMessageClickListener(@Nullable android.view.View.OnClickListener OnMessageClickListener) {
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 applies this listener to backButton.
     */
    @Override
    public void setOnReplyClickListener(@Nullable android.view.View.OnClickListener OnReplyClickListener) {
        this.mOnReplyClickListener = OnReplyClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 applies this touch listener to voiceRecordButton, which also has callback 3 as
     * its click listener.
     */
    @Override
    public void setOnVoiceTouchListener(@Nullable android.view.View.OnTouchListener OnVoiceTouchListener) {
        this.mOnVoiceTouchListener = OnVoiceTouchListener;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 appears in every sending-side mask, so replacing the view model re-reads and
     * re-registers all of its LiveData and hands it to the voice recording include. Callbacks 2 to
     * 4 and the inverse listener read this field at event time.
     */
    @Override
    public void setViewModel(@Nullable MessageSendingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 applies this listener to cancelButton.
     */
    @Override
    public void setOnVoiceRecordClickListener(@Nullable android.view.View.OnClickListener OnVoiceRecordClickListener) {
        this.mOnVoiceRecordClickListener = OnVoiceRecordClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x2000000 affects only backButton's visibility.
     */
    @Override
    public void setVoiceViewModel(@Nullable ContactsListViewModel voiceViewModel) {
        this.mVoiceViewModel = voiceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000 applies this listener to titleText.
     */
    @Override
    public void setOnAttachClickListener(@Nullable android.view.View.OnClickListener OnAttachClickListener) {
        this.mOnAttachClickListener = OnAttachClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Bit 0x8000000 applies this listener to attachButton.
     */
    @Override
    public void setOnCancelClickListener(@Nullable android.view.View.OnClickListener OnCancelClickListener) {
        this.mOnCancelClickListener = OnCancelClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x10000000 appears in every header mask, so replacing the editor view model re-reads its
     * room flags and re-registers its LiveData; callback 1 reads this field at click time.
     */
    @Override
    public void setEditorViewModel(@Nullable ChatRoomViewModel editorViewModel) {
        this.mEditorViewModel = editorViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Runs in two phases. First it computes values, but only for inputs whose bits are dirty; in
     * skipped branches the values fall back to zero, false or null. Then it applies each view
     * property whose mask overlaps the dirty bits, so a fallback value is never written to a view.
     * Finally it runs the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A change that arrives during the pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags1 = 0L;
        }
        // Each variable field is read once into a local, so every block in this pass sees the same
        // value.
        android.view.View.OnClickListener onSendClickListener = this.mOnSendClickListener;
        android.view.View.OnClickListener onMessageClickListener = this.mOnMessageClickListener;
        android.view.View.OnClickListener onReplyClickListener = this.mOnReplyClickListener;
        android.view.View.OnTouchListener onVoiceTouchListener = this.mOnVoiceTouchListener;
        MessageSendingViewModel viewModel = this.mViewModel;
        android.view.View.OnClickListener onVoiceRecordClickListener = this.mOnVoiceRecordClickListener;
        ContactsListViewModel voiceViewModel = this.mVoiceViewModel;
        android.view.View.OnClickListener onAttachClickListener = this.mOnAttachClickListener;
        android.view.View.OnClickListener onCancelClickListener = this.mOnCancelClickListener;
        ChatRoomViewModel editorViewModel = this.mEditorViewModel;
        boolean sendEnabled;
        boolean pendingVoiceRecording;
        boolean attachEnabled;
        boolean voiceRecording;
        LiveData readOnlyData;
        java.lang.Boolean readOnly;
        LiveData attachmentsData;
        java.lang.String textToSend;
        int voiceRecordingVisibility;
        ChatMessageModel replyMessage;
        int replyVisibility;
        java.lang.String hint;
        ArrayList attachments;
        boolean notReadOnly;
        boolean inputEnabled;

        // Values read here also mark secondary dirty bits that decide which dependent expressions are evaluated below.
        if ((dirtyFlags & 0x208291e6L) != 0L) {
            // Non-zero when isReplying changed (0x2), when the view model was replaced (0x800000)
            // or when a full rebind is running.
            long replyFlag = dirtyFlags & 0x20800002L;
            if (replyFlag != 0L) {
                // With no view model, null is registered for slot 1 and safeUnbox turns the
                // missing value into false.
                LiveData replying = viewModel != null ? viewModel.isReplying() : null;
                updateLiveDataRegistration(1, replying);
                boolean isReplying = ViewDataBinding.safeUnbox(replying != null ? (java.lang.Boolean) replying.getValue() : null);
                if (replyFlag != 0L) {
                    if (isReplying) {
                        dirtyFlags = dirtyFlags | 0x20000000000L | 144115188075855872L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000000L | 72057594037927936L;
                    }
                }
                // GONE removes the reply preview from the layout entirely instead of leaving an
                // empty gap.
                replyVisibility = isReplying ? View.VISIBLE : View.GONE;
                Resources resources;
                int hintId;
                // For example, isReplying true picks the reply hint and false picks the normal
                // message hint, both read from the message field's resources.
                if (isReplying) {
                    resources = this.messageEditText.getResources();
                    hintId = R.string.chat_room_sending_reply_hint;
                } else {
                    resources = this.messageEditText.getResources();
                    hintId = R.string.chat_room_sending_message_hint;
                }
                hint = resources.getString(hintId);
            } else {
                hint = null;
                replyVisibility = 0;
            }
            // Reads the attachment list whenever it or the view model changed; the same list is
            // used later for the divider check.
            if ((dirtyFlags & 0x20800004L) != 0L) {
                attachmentsData = viewModel != null ? viewModel.getAttachments() : null;
                updateLiveDataRegistration(2, attachmentsData);
                attachments = attachmentsData != null ? (ArrayList) attachmentsData.getValue() : null;
            } else {
                attachments = null;
                attachmentsData = null;
            }
            // The mask also includes 0x20000, so a read-only change re-reads the send flag too.
            long sendFlag = dirtyFlags & 0x20820020L;
            if (sendFlag != 0L) {
                LiveData sendMessageEnabled = viewModel != null ? viewModel.getSendMessageEnabled() : null;
                updateLiveDataRegistration(5, sendMessageEnabled);
                sendEnabled = ViewDataBinding.safeUnbox(sendMessageEnabled != null ? (java.lang.Boolean) sendMessageEnabled.getValue() : null);
                if (sendFlag != 0L) {
                    // A true value sets bit 0x200000000, which later forces notReadOnly to be
                    // re-evaluated so that sending is paired with the current read-only state.
                    dirtyFlags |= sendEnabled ? 8589934592L : 4294967296L;
                }
            } else {
                sendEnabled = false;
            }
            if ((dirtyFlags & 0x20800040L) != 0L) {
                LiveData voiceRecordingData = viewModel != null ? viewModel.isVoiceRecording() : null;
                updateLiveDataRegistration(6, voiceRecordingData);
                voiceRecording = ViewDataBinding.safeUnbox(voiceRecordingData != null ? (java.lang.Boolean) voiceRecordingData.getValue() : null);
            } else {
                voiceRecording = false;
            }
            // The mask includes the attachments bit 0x4 because the divider depends on both the
            // pending flag and the attachment count.
            if ((dirtyFlags & 0x20800084L) != 0L) {
                LiveData pendingData = viewModel != null ? viewModel.isPendingVoiceRecording() : null;
                updateLiveDataRegistration(7, pendingData);
                pendingVoiceRecording = ViewDataBinding.safeUnbox(pendingData != null ? (java.lang.Boolean) pendingData.getValue() : null);
                if ((dirtyFlags & 0x20800080L) != 0L) {
                    dirtyFlags |= pendingVoiceRecording ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x20800084L) != 0L) {
                    if (pendingVoiceRecording) {
                        // Bit 0x2000000000000000 records a pending recording and makes the
                        // attachment count below be evaluated.
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // For example, with the pending flag or the full rebind dirty and pending false,
                // the value is GONE. When only the attachments changed, the value falls to VISIBLE
                // but is not applied, because the include's visibility is set only under mask
                // 0x20800080.
                if ((dirtyFlags & 0x20800080L) != 0L && !pendingVoiceRecording) {
                    voiceRecordingVisibility = View.GONE;
                } else {
                    voiceRecordingVisibility = View.VISIBLE;
                }
            } else {
                pendingVoiceRecording = false;
                voiceRecordingVisibility = 0;
            }
            if ((dirtyFlags & 0x20800100L) != 0L) {
                LiveData replyMessageData = viewModel != null ? viewModel.getReplyMessage() : null;
                updateLiveDataRegistration(8, replyMessageData);
                replyMessage = replyMessageData != null ? (ChatMessageModel) replyMessageData.getValue() : null;
            } else {
                replyMessage = null;
            }
            long attachFlag = dirtyFlags & 0x20821000L;
            if (attachFlag != 0L) {
                LiveData attachFileEnabled = viewModel != null ? viewModel.getAttachFileEnabled() : null;
                updateLiveDataRegistration(12, attachFileEnabled);
                attachEnabled = ViewDataBinding.safeUnbox(attachFileEnabled != null ? (java.lang.Boolean) attachFileEnabled.getValue() : null);
                if (attachFlag != 0L) {
                    // A true value sets bit 0x80000000000, which, like the send bit, makes
                    // notReadOnly be re-evaluated below.
                    dirtyFlags |= attachEnabled ? 8796093022208L : 4398046511104L;
                }
            } else {
                attachEnabled = false;
            }
            if ((dirtyFlags & 0x20808000L) != 0L) {
                LiveData textToSendData = viewModel != null ? viewModel.getTextToSend() : null;
                updateLiveDataRegistration(15, textToSendData);
                textToSend = textToSendData != null ? (java.lang.String) textToSendData.getValue() : null;
            } else {
                textToSend = null;
            }
            // safeUnbox turns a missing value into false. For example, a null isReadOnly gives
            // notReadOnly true, which enables input.
            if ((dirtyFlags & 0x20820000L) != 0L) {
                readOnlyData = viewModel != null ? viewModel.isReadOnly() : null;
                updateLiveDataRegistration(17, readOnlyData);
                readOnly = readOnlyData != null ? (java.lang.Boolean) readOnlyData.getValue() : null;
                notReadOnly = !ViewDataBinding.safeUnbox(readOnly);
                inputEnabled = ViewDataBinding.safeUnbox(notReadOnly);
            } else {
                notReadOnly = false;
                inputEnabled = false;
                readOnly = null;
                readOnlyData = null;
            }
        } else {
            // Nothing on the sending side is dirty; these fallbacks are never applied, because
            // every sending-side apply mask also fails.
            replyMessage = null;
            voiceRecordingVisibility = 0;
            hint = null;
            replyVisibility = 0;
            readOnly = null;
            notReadOnly = false;
            sendEnabled = false;
            attachments = null;
            readOnlyData = null;
            pendingVoiceRecording = false;
            attachEnabled = false;
            textToSend = null;
            attachmentsData = null;
            voiceRecording = false;
            inputEnabled = false;
        }
        // Only voiceViewModel (0x2000000), its LiveData (0x400) or a full rebind reach this block.
        long backFlag = dirtyFlags & 0x22000400L;
        int backVisibility;
        if (backFlag != 0L) {
            LiveData backButtonVisible = voiceViewModel != null ? voiceViewModel.isBackButtonVisible() : null;
            updateLiveDataRegistration(10, backButtonVisible);
            boolean visible = ViewDataBinding.safeUnbox(backButtonVisible != null ? (java.lang.Boolean) backButtonVisible.getValue() : null);
            if (backFlag != 0L) {
                dirtyFlags |= visible ? 2251799813685248L : 1125899906842624L;
            }
            // For example, isBackButtonVisible true gives VISIBLE, while false or null gives GONE.
            backVisibility = !visible ? View.GONE : View.VISIBLE;
        } else {
            backVisibility = 0;
        }
        boolean oneToOne;
        int composingVisibility;
        int clearButtonVisibility;
        int securityIcon;
        int subtitleVisibility;
        int ephemeralVisibility;
        float titleLayoutWeight;
        java.lang.String peerStatus;
        java.lang.String composingText;
        java.lang.String participantsText;
        int securityVisibility;
        int securityDescription;
        int menuVisibility;
        int attachVisibility;
        if ((dirtyFlags & 0x30056a19L) != 0L) {
            long editorFlag = dirtyFlags & 0x30000000L;
            // The room flags and the ChatRoom are read through plain getters, not LiveData, so
            // they are refreshed only when the editor view model is set again or a full rebind
            // runs.
            if (editorFlag != 0L) {
                boolean groupChatRoom;
                boolean encrypted;
                ChatRoom chatRoom;
                if (editorViewModel != null) {
                    groupChatRoom = editorViewModel.isGroupChatRoom();
                    encrypted = editorViewModel.isEncryptedChatRoom();
                    chatRoom = editorViewModel.getChatRoom();
                } else {
                    groupChatRoom = false;
                    encrypted = false;
                    chatRoom = null;
                }
                if (editorFlag != 0L) {
                    if (groupChatRoom) {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 35184372088832L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 17592186044416L;
                    }
                }
                if ((dirtyFlags & 0x30000000L) != 0L) {
                    dirtyFlags |= encrypted ? 549755813888L : 274877906944L;
                }
                // Group rooms show attachButton and hide menuButton; other rooms do the reverse.
                attachVisibility = groupChatRoom ? View.VISIBLE : View.GONE;
                menuVisibility = groupChatRoom ? View.GONE : View.VISIBLE;
                securityVisibility = encrypted ? View.VISIBLE : View.GONE;
                // A null chat room counts as ephemeral disabled, which hides voiceButton.
                boolean ephemeralEnabled = chatRoom != null ? chatRoom.ephemeralEnabled() : false;
                if ((dirtyFlags & 0x30000000L) != 0L) {
                    dirtyFlags |= ephemeralEnabled ? Long.MIN_VALUE : 4611686018427387904L;
                }
                ephemeralVisibility = !ephemeralEnabled ? View.GONE : View.VISIBLE;
            } else {
                attachVisibility = 0;
                menuVisibility = 0;
                securityVisibility = 0;
                ephemeralVisibility = 0;
            }
            if ((dirtyFlags & 0x30000200L) != 0L) {
                LiveData securityIconData = editorViewModel != null ? editorViewModel.getSecurityIcon() : null;
                updateLiveDataRegistration(9, securityIconData);
                securityIcon = ViewDataBinding.safeUnbox(securityIconData != null ? (java.lang.Integer) securityIconData.getValue() : null);
            } else {
                securityIcon = 0;
            }
            if ((dirtyFlags & 0x30000800L) != 0L) {
                LiveData securityDescriptionData = editorViewModel != null ? editorViewModel.getSecurityDescription() : null;
                updateLiveDataRegistration(11, securityDescriptionData);
                securityDescription = ViewDataBinding.safeUnbox(securityDescriptionData != null ? (java.lang.Integer) securityDescriptionData.getValue() : null);
            } else {
                securityDescription = 0;
            }
            if ((dirtyFlags & 0x30002000L) != 0L) {
                LiveData participantsData = editorViewModel != null ? editorViewModel.getParticipantsText() : null;
                updateLiveDataRegistration(13, participantsData);
                participantsText = participantsData != null ? (java.lang.String) participantsData.getValue() : null;
            } else {
                participantsText = null;
            }
            // INVISIBLE keeps the space of the composing text reserved, so the layout does not
            // shift while the remote side starts and stops typing.
            long composingFlag = dirtyFlags & 0x30004000L;
            if (composingFlag != 0L) {
                LiveData remoteComposing = editorViewModel != null ? editorViewModel.isRemoteComposing() : null;
                updateLiveDataRegistration(14, remoteComposing);
                boolean composing = ViewDataBinding.safeUnbox(remoteComposing != null ? (java.lang.Boolean) remoteComposing.getValue() : null);
                if (composingFlag != 0L) {
                    dirtyFlags |= composing ? 2147483648L : 1073741824L;
                }
                composingVisibility = !composing ? View.INVISIBLE : View.VISIBLE;
            } else {
                composingVisibility = 0;
            }
            // oneToOne is needed whenever any title input changes: the editor view model, the
            // contact (0x1), the subject (0x8) or the display name (0x10).
            if ((dirtyFlags & 0x30000019L) != 0L) {
                oneToOne = editorViewModel != null ? editorViewModel.isOneToOneChatRoom() : false;
                if ((dirtyFlags & 0x30000000L) != 0L) {
                    if (oneToOne) {
                        dirtyFlags = dirtyFlags | 0x800000000L | 9007199254740992L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000000L | 4503599627370496L;
                    }
                }
                if ((dirtyFlags & 0x30000019L) != 0L) {
                    // Bit 0x800000000000000 makes the block below load the contact; bit
                    // 0x400000000000000 makes it load the subject instead, so only the title
                    // source in use is observed.
                    if (oneToOne) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                // Applied only under mask 0x30000000; for example, a one-to-one room gets weight
                // 0.4, a hidden subtitle and a visible clearButton.
                if ((dirtyFlags & 0x30000000L) != 0L) {
                    titleLayoutWeight = oneToOne ? 0.4F : 0.6F;
                    subtitleVisibility = oneToOne ? View.GONE : View.VISIBLE;
                    clearButtonVisibility = oneToOne ? View.VISIBLE : View.GONE;
                } else {
                    subtitleVisibility = 0;
                    titleLayoutWeight = 0.0F;
                    clearButtonVisibility = 0;
                }
            } else {
                oneToOne = false;
                subtitleVisibility = 0;
                titleLayoutWeight = 0.0F;
                clearButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x30010000L) != 0L) {
                LiveData composingData = editorViewModel != null ? editorViewModel.getComposingText() : null;
                updateLiveDataRegistration(16, composingData);
                composingText = composingData != null ? (java.lang.String) composingData.getValue() : null;
            } else {
                composingText = null;
            }
            if ((dirtyFlags & 0x30040000L) != 0L) {
                LiveData peerStatusData = editorViewModel != null ? editorViewModel.getPeerStatus() : null;
                updateLiveDataRegistration(18, peerStatusData);
                peerStatus = peerStatusData != null ? (java.lang.String) peerStatusData.getValue() : null;
            } else {
                peerStatus = null;
            }
        } else {
            securityDescription = 0;
            menuVisibility = 0;
            titleLayoutWeight = 0.0F;
            subtitleVisibility = 0;
            clearButtonVisibility = 0;
            ephemeralVisibility = 0;
            securityVisibility = 0;
            attachVisibility = 0;
            peerStatus = null;
            composingVisibility = 0;
            composingText = null;
            participantsText = null;
            securityIcon = 0;
            oneToOne = false;
        }
        boolean hasAttachments;
        // Runs only when a voice recording is pending. For example, two attachments give a size of
        // 2 and therefore true, while a null list counts as 0 and gives false.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            LiveData attachmentsData2 = viewModel != null ? viewModel.getAttachments() : attachmentsData;
            updateLiveDataRegistration(2, attachmentsData2);
            if (attachmentsData2 != null) {
                attachments = (ArrayList) attachmentsData2.getValue();
            }
            hasAttachments = (attachments != null ? attachments.size() : 0) > 0;
        } else {
            hasAttachments = false;
        }
        // Runs when sending or attaching was enabled, so a change to either flag alone still reads
        // the current read-only state. When the LiveData is missing, it falls back to the value
        // read earlier.
        if ((dirtyFlags & 0x80200000000L) != 0L) {
            LiveData readOnlyData2 = viewModel != null ? viewModel.isReadOnly() : readOnlyData;
            updateLiveDataRegistration(17, readOnlyData2);
            notReadOnly = !ViewDataBinding.safeUnbox(readOnlyData2 != null ? (java.lang.Boolean) readOnlyData2.getValue() : readOnly);
        }
        boolean noContactName;
        java.lang.String subject;
        java.lang.String contactName;
        if ((dirtyFlags & 0xc00000000000000L) != 0L) {
            long contactFlag = dirtyFlags & 0x800000000000000L;
            if (contactFlag != 0L) {
                LiveData contact = editorViewModel != null ? editorViewModel.getContact() : null;
                updateLiveDataRegistration(0, contact);
                ContactInfo contactInfo = contact != null ? (ContactInfo) contact.getValue() : null;
                contactName = contactInfo != null ? contactInfo.getName() : null;
                // A null contact or contact name sets bit 0x80000000000000, which makes the
                // display name load below.
                noContactName = contactName == null;
                if (contactFlag != 0L) {
                    dirtyFlags |= noContactName ? 36028797018963968L : 18014398509481984L;
                }
            } else {
                noContactName = false;
                contactName = null;
            }
            if ((dirtyFlags & 0x400000000000000L) != 0L) {
                LiveData subjectData = editorViewModel != null ? editorViewModel.getSubject() : null;
                updateLiveDataRegistration(3, subjectData);
                subject = subjectData != null ? (java.lang.String) subjectData.getValue() : null;
            } else {
                subject = null;
            }
        } else {
            subject = null;
            contactName = null;
            noContactName = false;
        }
        boolean voiceAndSendEnabled;
        // For example, sending enabled in a read-only room gives false; sending enabled with
        // isReadOnly null gives true.
        if ((dirtyFlags & 0x20820020L) != 0L) {
            voiceAndSendEnabled = sendEnabled ? notReadOnly : false;
        } else {
            voiceAndSendEnabled = false;
        }
        boolean attachButtonEnabled;
        if ((dirtyFlags & 0x20821000L) != 0L) {
            // Same rule for attaching: the result is true only when attaching is enabled and the
            // room is not read-only; it is applied to sendButton.
            attachButtonEnabled = !attachEnabled ? false : notReadOnly;
        } else {
            attachButtonEnabled = false;
        }
        // The divider shows only when a recording is pending and attachments exist. For example,
        // pending with three attachments gives VISIBLE, while not pending gives GONE whatever the
        // count.
        long dividerFlag = dirtyFlags & 0x20800084L;
        int dividerVisibility;
        if (dividerFlag != 0L) {
            if (!pendingVoiceRecording) {
                hasAttachments = false;
            }
            if (dividerFlag != 0L) {
                dirtyFlags |= hasAttachments ? 140737488355328L : 70368744177664L;
            }
            dividerVisibility = hasAttachments ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
        }
        java.lang.String displayName;
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            LiveData displayNameData = editorViewModel != null ? editorViewModel.getDisplayName() : null;
            updateLiveDataRegistration(4, displayNameData);
            displayName = displayNameData != null ? (java.lang.String) displayNameData.getValue() : null;
        } else {
            displayName = null;
        }
        // Without a contact name the display name is shown instead
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            if (noContactName) {
                contactName = displayName;
            }
        } else {
            contactName = null;
        }
        // For example, in a one-to-one room whose contact has no name, contactName has already
        // been replaced by the display name, and that becomes the title; other rooms use the
        // subject.
        long titleFlag = dirtyFlags & 0x30000019L;
        java.lang.String title;
        if (titleFlag != 0L) {
            title = oneToOne ? contactName : subject;
        } else {
            title = null;
        }
        // From here on, each view property is written only when its mask overlaps the dirty bits;
        // every mask is the set of bits its value depends on.
        if ((dirtyFlags & 0x20200000L) != 0L) {
            this.backButton.setOnClickListener(onReplyClickListener);
        }
        if ((dirtyFlags & 0x22000400L) != 0L) {
            this.backButton.setVisibility(backVisibility);
        }
        if ((dirtyFlags & 0x20800084L) != 0L) {
            this.replyDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x20800004L) != 0L) {
            // Passes the attachment list and the attachment cell layout to
            // BindingAdapters.setEntries for attachmentsLayout; a null list is passed as is.
            BindingAdapters.setEntries(this.attachmentsLayout, attachments, R.layout.chat_message_attachment_cell);
        }
        if ((dirtyFlags & 0x20080000L) != 0L) {
            this.sendButton.setOnClickListener(onSendClickListener);
        }
        if ((dirtyFlags & 0x20821000L) != 0L) {
            this.sendButton.setEnabled(attachButtonEnabled);
        }
        // These values come only from the editor view model's plain getters, so they are applied
        // only on an editor change or a full rebind.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            this.voiceButton.setVisibility(ephemeralVisibility);
            this.cancelButton.setVisibility(securityVisibility);
            BindingAdapters.setLayoutWeight(this.weightedLayout, titleLayoutWeight);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.clearButton.setVisibility(clearButtonVisibility);
            this.attachButton.setVisibility(attachVisibility);
            this.menuButton.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x20820020L) != 0L) {
            // Both buttons share one enabled value, which requires sending to be enabled and the
            // room not to be read-only.
            this.voiceButton.setEnabled(voiceAndSendEnabled);
            this.sendMessageButton.setEnabled(voiceAndSendEnabled);
        }
        if ((dirtyFlags & 0x30000800L) != 0L) {
            BindingAdapters.setContentDescription(this.cancelButton, securityDescription);
        }
        if ((dirtyFlags & 0x21000000L) != 0L) {
            this.cancelButton.setOnClickListener(onVoiceRecordClickListener);
        }
        if ((dirtyFlags & 0x30000200L) != 0L) {
            BindingAdapters.setSourceImageResource(this.cancelButton, securityIcon);
        }
        if ((dirtyFlags & 0x24000000L) != 0L) {
            this.titleText.setOnClickListener(onAttachClickListener);
        }
        if (titleFlag != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x30002000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, participantsText);
        }
        // The fixed callbacks and the text watcher are attached only on a full rebind. They read
        // the view model fields at event time, so replacing a view model needs no re-attachment.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            this.clearButton.setOnClickListener(this.mCallback1);
            this.replyInclude.setClickListener(this.mCallback2);
            // Only the attribute-changed listener is supplied; it is what carries typed text back
            // into textToSend.
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, editTextInverseListener);
            this.sendMessageButton.setOnClickListener(this.mCallback4);
            this.voiceRecordButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x28000000L) != 0L) {
            this.attachButton.setOnClickListener(onCancelClickListener);
        }
        if ((dirtyFlags & 0x20800002L) != 0L) {
            // Applies the reply preview's visibility and the hint together, since both come from
            // isReplying.
            this.replyInclude.getRoot().setVisibility(replyVisibility);
            this.messageEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x20800100L) != 0L) {
            this.replyInclude.setViewModel(replyMessage);
        }
        if ((dirtyFlags & 0x20800080L) != 0L) {
            this.voiceRecordingInclude.getRoot().setVisibility(voiceRecordingVisibility);
        }
        if ((dirtyFlags & 0x20800000L) != 0L) {
            // The voice recording include receives the whole sending view model and binds its own
            // values from it.
            this.voiceRecordingInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20100000L) != 0L) {
            this.menuButton.setOnClickListener(onMessageClickListener);
        }
        if ((dirtyFlags & 0x20820000L) != 0L) {
            // The message field and voiceRecordButton are both disabled in read-only rooms.
            this.messageEditText.setEnabled(inputEnabled);
            this.voiceRecordButton.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x20808000L) != 0L) {
            // Skipped when the text is unchanged, so echoing typed text back through textToSend
            // does not reset the field.
            TextViewBindingAdapter.setText(this.messageEditText, textToSend);
        }
        if ((dirtyFlags & 0x30010000L) != 0L) {
            TextViewBindingAdapter.setText(this.remoteComposingText, composingText);
        }
        if ((dirtyFlags & 0x30004000L) != 0L) {
            this.remoteComposingText.setVisibility(composingVisibility);
        }
        if ((dirtyFlags & 0x30040000L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, peerStatus);
        }
        if ((dirtyFlags & 0x20400000L) != 0L) {
            this.voiceRecordButton.setOnTouchListener(onVoiceTouchListener);
        }
        if ((dirtyFlags & 0x20800040L) != 0L) {
            // The selected state follows isVoiceRecording; a null value unboxes to false.
            this.voiceRecordButton.setSelected(voiceRecording);
        }
        // Runs after this binding's values are set, so the includes apply their new view models,
        // listener and visibility in the same pass.
        ViewDataBinding.executeBindingsOn(this.replyInclude);
        ViewDataBinding.executeBindingsOn(this.voiceRecordingInclude);
    }

    /**
     * Receives clicks from the four fixed callbacks by id: 1 from clearButton starts a call, 2
     * from the reply include cancels the reply, 3 from voiceRecordButton toggles recording, and 4
     * from sendMessageButton sends the message. The view model is read at click time, so a click
     * does nothing while it is null.
     */
    @Override
    public final void onViewClicked(int flag, android.view.View viewArg0) {
        switch(flag) {
            case 1: {
                ChatRoomViewModel editorViewModel = mEditorViewModel;
                if (editorViewModel != null) {
                    editorViewModel.startCall();
                }
                break;
            }
            case 2: {
                MessageSendingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.cancelReply();
                }
                break;
            }
            case 3: {
                MessageSendingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleVoiceRecording();
                }
                break;
            }
            case 4: {
                MessageSendingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendMessage();
                }
                break;
            }
        }
    }
}
