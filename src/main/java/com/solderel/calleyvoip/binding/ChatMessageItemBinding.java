/*
 * Binds one chat message row to the LiveData of a ChatMessageModel and of a ChatViewModel, turning
 * them into visibility, text, margins, gravity and relative-layout anchors on the row's views and
 * on an included reply bubble binding. Setters and LiveData change callbacks store the new value,
 * OR a bit into dirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits under the object lock, reads only the values whose bits are set, and pushes the results to
 * the views. Values read during that pass, such as outgoing, editing or failed, add more bits that
 * decide which later reads happen, so the order of steps inside executeBindings matters. Clicks on
 * the select checkbox come back through onViewClicked and toggle this row's position in the
 * ChatViewModel.
 */
package com.solderel.calleyvoip.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.views.MultiLineWrapContentWidthTextView;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.chat.data.ChatMessageReplyEntry;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.contact.ContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.linphone.core.ChatMessage;

/**
 * Observable slots 0 to 15 each own bit 1L << n of dirtyFlags. The six variables use bits 0x10000
 * to 0x200000, and 0x400000 means a full invalidation. The hex masks tested in executeBindings are
 * unions of these bits plus bits derived during the pass.
 */
public class ChatMessageItemBinding extends ChatMessageItemBindingBase implements ClickListener.ClickHandler {

    private final ProgressBar progressBar;
    private final TextView bodyText;
    private final ChatMessageReplyBindingBase replyBinding;
    private final LinearLayout forwardContainer;
    private final LinearLayout replyContainer;
    private final MultiLineWrapContentWidthTextView textView;
    private final FlexboxLayout reactionsLayout;
    private final LinearLayout ephemeralContainer;
    /**
     * Built once in the constructor and attached to the select checkbox only when a full
     * invalidation is applied. Because it is final and onViewClicked reads the current fields, it
     * never needs to be replaced when the position or ChatViewModel changes.
     */
    private final View.OnClickListener selectClickListener;
    private final RelativeLayout contentLayout;

    /**
     * Fifteen binding slots, matching the size passed to mapBindings. The table entry added in the
     * static block places an included layout inside slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();


    /**
     * Anchor ids applied on the previous pass. They are handed to the layout adapters together
     * with the new ids and are overwritten only after the matching adapter calls have run.
     */
    private int oldTintId, oldStatusId, oldStartBackgroundId, oldEndBackgroundId;

    static {

        // The view at binding index 4, the message background container, includes the reply bubble
        // layout, and its child binding lands at index 13 of the bindings array. The constructor
        // casts that slot to ChatMessageReplyBindingBase, so the layout name and the index must
        // stay in step.
        INCLUDED_LAYOUTS.setIncludes(4,
                new String[] {"chat_message_reply_bubble"},
                new int[] {13},
                new int[] {R.layout.chat_message_reply_bubble});
        // rightMark has no expression of its own but must still be found, at index 14, because it
        // is passed to the base class and used as the default anchor for the imdn icon.
        VIEWS_WITH_IDS.put(R.id.rightMark, 14);

    }

    /**
     * mapBindings walks the root hierarchy and fills the 15-slot array using the two static
     * tables, then hands the array to the private constructor.
     */
    public ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    private ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids the base class tracks, one per case in
        // onFieldChange. Every bindings index cast here and below must match the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 16
            , (ContactAvatarView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[14]
            , (CheckBox) bindings[1]
            , (TextView) bindings[11]
            );
        // Tags are cleared after mapping because mapBindings has already located the views by
        // them. setRootTag then marks the root view as belonging to this binding.
        this.avatar.setTag(null);
        this.background.setTag(null);
        this.imdn.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bodyText = (TextView) bindings[10];
        this.bodyText.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.replyBinding = (ChatMessageReplyBindingBase) bindings[13];
        // Registers the reply bubble as a child of this binding. Its actual rebinding still
        // happens through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.replyBinding);
        this.forwardContainer = (LinearLayout) bindings[5];
        this.forwardContainer.setTag(null);
        this.replyContainer = (LinearLayout) bindings[6];
        this.replyContainer.setTag(null);
        this.reactionsLayout = (FlexboxLayout) bindings[7];
        this.reactionsLayout.setTag(null);
        this.textView = (MultiLineWrapContentWidthTextView) bindings[8];
        this.textView.setTag(null);
        this.ephemeralContainer = (LinearLayout) bindings[9];
        this.ephemeralContainer.setTag(null);
        this.select.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Source id 1 is what onViewClicked receives. onViewClicked ignores it because the select
        // checkbox is the only view given this listener.
        this.selectClickListener = new ClickListener(this, 1);
        // Makes the first pass a full bind, so every view gets a value before the row is first
        // drawn.
        invalidateAll();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x400000 at
     * once. All access is under synchronized(this) because setters and LiveData callbacks can run
     * while a pass is computing.
     */
    private long dirtyFlags = -1;
    /**
     * Bits recorded during a pass. Bit 0x40 marks a contact without a name and is the only one
     * read back, to decide whether the display name is loaded.
     */
    private long dirtyFlagsExtra = -1;

    /**
     * Sets only the full-invalidation bit 0x400000. Every mask in executeBindings includes it,
     * directly or through bits derived from values read under it, so this alone rebinds
     * everything. The reply include is invalidated as well so both bind in the same frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400000;
                dirtyFlagsExtra = 0x0;
        }
        replyBinding.invalidateAll();
            requestRebind();
    }

    /**
     * Reports pending work when either flag word is nonzero or when the included reply binding has
     * changes of its own, so a caller that flushes bindings also covers the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        if (replyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The base class calls this when a registered LiveData emits. localFieldId is the slot number
     * later passed to updateLiveDataRegistration in executeBindings, so these case numbers and
     * those registration ids must agree. An unknown slot returns false, which tells the base that
     * no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDisplayName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSelectedIds((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAcknowledged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeReactions((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ChatMessageReplyEntry>>) object, fieldId);
            case 7 :
                return onChangeFailed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeHighlighted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeContact((androidx.lifecycle.MutableLiveData<ContactInfo>) object, fieldId);
            case 11 :
                return onChangeReply((androidx.lifecycle.MutableLiveData<ChatMessageModel>) object, fieldId);
            case 12 :
                return onChangeText((androidx.lifecycle.MutableLiveData<android.text.Spannable>) object, fieldId);
            case 13 :
                return onChangeStatusRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeSecondaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape: only fieldId 0, the LiveData value itself, counts as
     * a change. The handler then sets its slot's bit under the lock and returns true so the base
     * schedules a rebind. Example: slot 5, acknowledged, sets bit 0x20.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayName(androidx.lifecycle.MutableLiveData<java.lang.String> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in the selection masks 0x640004 and 0x6c4004, so a change in the
     * selected list recomputes the checkbox state without touching message content.
     */
    private boolean onChangeSelectedIds(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>> ChatViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcknowledged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested together with 0x100000 in mask 0x580040, because the reaction cells are
     * rebuilt with the long-click listener as well as the list.
     */
    private boolean onChangeReactions(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ChatMessageReplyEntry>> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFailed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighlighted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(androidx.lifecycle.MutableLiveData<ContactInfo> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReply(androidx.lifecycle.MutableLiveData<ChatMessageModel> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.lifecycle.MutableLiveData<android.text.Spannable> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is part of masks 0x4c4000 and 0x444000, so toggling edit mode reruns the bubble
     * alignment, the left margin, the imdn anchor and the select checkbox visibility.
     */
    private boolean onChangeEditing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChatViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(androidx.lifecycle.MutableLiveData<java.lang.String> ContactModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included reply binding receives the same owner, so its own LiveData observation follows
     * this row's lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        replyBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each numeric id equals the value the matching setter passes to notifyPropertyChanged. An
     * unrecognised id changes nothing and returns false, so the caller knows this binding has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setCheckListener((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (91 == variableId) {
            setContactSelection((ChatViewModel) variable);
        }
        else if (30 == variableId) {
            setContactViewModel((ChatMessageModel) variable);
        }
        else if (25 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (71 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every variable setter keeps the same order: store the value, set its bit under the lock,
     * notify property observers, then request a rebind. Bit 0x20000 is only in mask 0x420000, so a
     * new click listener just reattaches the click handlers on background, contentLayout and
     * textView.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 feeds two masks. Mask 0x500000 reattaches the long-click handlers, and mask
     * 0x580040 rebuilds the reaction cells, which also receive this listener.
     */
    @Override
    public void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is in nearly every mask, so replacing the message model re-registers and
     * re-reads almost every LiveData slot and recomputes direction-dependent layout.
     */
    @Override
    public void setContactViewModel(ChatMessageModel ContactViewModel) {
        this.contactViewModel = ContactViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 reaches only the selection masks, so a new position only re-evaluates whether
     * this row appears in the selected list.
     */
    @Override
    public void setPosition(Integer Position) {
        this.contactPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 reaches only mask 0x410000, which forwards this listener to the reply bubble
     * binding rather than to a view of this row.
     */
    @Override
    public void setCheckListener(View.OnClickListener CheckListener) {
        this.checkListener = CheckListener;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Reads the current fields instead of values captured at bind time, so a click that follows
     * setPosition but precedes the next rebind toggles the new position. With no ChatViewModel
     * set, the click does nothing, and a null position is passed through unchanged.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        Integer contactPosition = this.contactPosition;
        ChatViewModel contactSelection = this.contactSelection;

        boolean contactSelectionJavaLangObjectNull = (contactSelection) != (null);

        if (contactSelectionJavaLangObjectNull) {
            contactSelection.toggleSelection(contactPosition);
        }
    }

    /**
     * Bit 0x40000 is in the selection and editing masks, so a new ChatViewModel re-registers both
     * its selectedIds and its editing LiveData for this row.
     */
    @Override
    public void setContactSelection(ChatViewModel ContactSelection) {
        this.contactSelection = ContactSelection;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Runs in three phases. First it copies and clears the flag words under the lock. Then it
     * computes every needed value, adding derived bits to the local copy. Last it applies to the
     * views only those outputs whose mask matches. A change that arrives during the pass sets bits
     * in the cleared fields and triggers another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsExtra = 0;

        synchronized(this) {

            // Clearing inside the same lock the setters use means any bit set after this point
            // belongs to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0;

        }
        // Variables are copied to locals once, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        android.view.View.OnClickListener checkListener = this.checkListener;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ChatViewModel contactSelection = this.contactSelection;
        ChatMessageModel contactViewModel = this.contactViewModel;
        android.view.View.OnLongClickListener longClickListener = this.longClickListener;
        java.lang.Integer contactPosition = this.contactPosition;
        ArrayList selectedIds;
        Boolean editingValue;
        boolean editing;
        int selectVisibility;
        LiveData editingLiveData;
        int imdnAnchorId;
        // 0x6c4004 covers the selection list, edit mode, the model, position, selection model and
        // full invalidation. When none of these is set, selection and editing keep their defaults
        // and none of their outputs are applied later.
        if ((0x6c4004L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x640004L) != 0L) {
                LiveData selectedIdsLiveData;
                if (contactSelection != null) {
                    selectedIdsLiveData = contactSelection.getSelectedIds();
                } else {
                    selectedIdsLiveData = null;
                }
                // Moves the slot 2 observer to the current LiveData, or drops it when the value is
                // null, so later emissions reach onChangeSelectedIds.
                updateLiveDataRegistration(2, selectedIdsLiveData);
                if (selectedIdsLiveData != null) {
                    selectedIds = (ArrayList) selectedIdsLiveData.getValue();
                } else {
                    selectedIds = null;
                }
            } else {
                selectedIds = null;
            }
            // The model bit is part of 0x4c4000 because the side of the bubble, chosen further
            // down, combines edit mode with the message direction.
            if ((dirtyFlags & 0x4c4000L) != 0L) {
                if (contactSelection != null) {
                    editingLiveData = contactSelection.getEditing();
                } else {
                    editingLiveData = null;
                }
                updateLiveDataRegistration(14, editingLiveData);
                if (editingLiveData != null) {
                    editingValue = (Boolean) editingLiveData.getValue();
                } else {
                    editingValue = null;
                }
                // safeUnbox turns a missing Boolean into false, so a null ChatViewModel or an
                // unset editing value counts as not editing.
                editing = ViewDataBinding.safeUnbox(editingValue);
                if ((dirtyFlags & 0x444000L) != 0L) {
                    long editingFlags;
                    long editingExtraFlags;
                    if (editing) {
                        editingFlags = dirtyFlags | 0x10000000L;
                        editingExtraFlags = 72057594037927936L;
                    } else {
                        editingFlags = dirtyFlags | 0x8000000L;
                        editingExtraFlags = 36028797018963968L;
                    }
                    dirtyFlags = editingFlags | editingExtraFlags;
                }
                // Adds bit 0x100000000000 when editing, or bit 0x80000000000 when not. Only the
                // not-editing bit is tested later, to enable the direction-based left margin;
                // editing rows use the fixed edit margin instead.
                if ((dirtyFlags & 0x4c4000L) != 0L) {
                    if (editing) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x444000L) != 0L) {
                    // While editing, the status icon sits next to the selection checkbox
                    imdnAnchorId = editing ? R.id.select : R.id.rightMark;
                    // GONE rather than INVISIBLE, so outside edit mode the checkbox takes no space
                    // in the row.
                    selectVisibility = editing ? View.VISIBLE : View.GONE;
                } else {
                    // Zero is only a placeholder here: both values are applied only under mask
                    // 0x444000, which did not match in this branch.
                    imdnAnchorId = 0;
                    selectVisibility = 0;
                }
            } else {
                editingLiveData = null;
                editingValue = null;
                editing = false;
                imdnAnchorId = 0;
                selectVisibility = 0;
            }
        } else {
            selectedIds = null;
            editingLiveData = null;
            editingValue = null;
            editing = false;
            imdnAnchorId = 0;
            selectVisibility = 0;
        }
        float leftMargin = 0.0F;
        boolean failed;
        int textVisibility;
        ArrayList reactions;
        int timeVisibility;
        int forwardVisibility;
        int bubbleGravity;
        String secondaryText;
        int outgoing;
        float rightMargin;
        int replyVisibility;
        int iconRes;
        Spannable text;
        int justifyContent;
        ChatMessageModel reply;
        int ephemeralVisibility;
        int statusRes;
        // 0x5cfffb covers every model slot except selectedIds, plus the model, selection,
        // long-click and invalidate bits. Each block inside narrows this to its own slot bit plus
        // 0x480000, that is, the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x5cfffbL) != 0L) {
            if ((dirtyFlags & 0x480008L) != 0L) {
                LiveData iconResLiveData;
                if (contactViewModel != null) {
                    iconResLiveData = contactViewModel.getIconRes();
                } else {
                    iconResLiveData = null;
                }
                updateLiveDataRegistration(3, iconResLiveData);
                // A null model or an unset value gives resource id 0.
                iconRes = ViewDataBinding.safeUnbox(iconResLiveData != null ? (Integer) iconResLiveData.getValue() : null);
            } else {
                iconRes = 0;
            }
            if ((dirtyFlags & 0x580040L) != 0L) {
                LiveData reactionsLiveData;
                if (contactViewModel != null) {
                    reactionsLiveData = contactViewModel.getReplyList();
                } else {
                    reactionsLiveData = null;
                }
                updateLiveDataRegistration(6, reactionsLiveData);
                if (reactionsLiveData != null) {
                    reactions = (ArrayList) reactionsLiveData.getValue();
                } else {
                    reactions = null;
                }
            } else {
                reactions = null;
            }
            // Mask 0x480180 also holds the highlighted bit 0x100, so a highlight change recomputes
            // this block and the progress bar. When not failed, bit 0x800000000000 is added, and
            // that bit is what later allows highlighted to be read.
            long failedFlags = dirtyFlags & 0x480180L;
            if (failedFlags != 0L) {
                LiveData failedLiveData;
                if (contactViewModel != null) {
                    failedLiveData = contactViewModel.getFailed();
                } else {
                    failedLiveData = null;
                }
                updateLiveDataRegistration(7, failedLiveData);
                failed = ViewDataBinding.safeUnbox(failedLiveData != null ? (Boolean) failedLiveData.getValue() : null);
                if (failedFlags != 0L) {
                    dirtyFlags |= failed ? 281474976710656L : 140737488355328L;
                }
            } else {
                failed = false;
            }
            long hiddenFlags = dirtyFlags & 0x480200L;
            if (hiddenFlags != 0L) {
                LiveData hiddenLiveData;
                if (contactViewModel != null) {
                    hiddenLiveData = contactViewModel.getHidden();
                } else {
                    hiddenLiveData = null;
                }
                updateLiveDataRegistration(9, hiddenLiveData);
                boolean hidden = ViewDataBinding.safeUnbox(hiddenLiveData != null ? (Boolean) hiddenLiveData.getValue() : null);
                if (hiddenFlags != 0L) {
                    // A hidden message removes the time label with GONE; the result is applied
                    // only under mask 0x480200.
                    dirtyFlags |= hidden ? 17179869184L : 8589934592L;
                }
                if (hidden) {
                    timeVisibility = View.GONE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                timeVisibility = 0;
            }
            if ((dirtyFlags & 0x480800L) != 0L) {
                LiveData replyLiveData;
                if (contactViewModel != null) {
                    replyLiveData = contactViewModel.getReply();
                } else {
                    replyLiveData = null;
                }
                updateLiveDataRegistration(11, replyLiveData);
                if (replyLiveData != null) {
                    reply = (ChatMessageModel) replyLiveData.getValue();
                } else {
                    reply = null;
                }
            } else {
                reply = null;
            }
            long textFlags = dirtyFlags & 0x481000L;
            if (textFlags != 0L) {
                LiveData textLiveData;
                if (contactViewModel != null) {
                    textLiveData = contactViewModel.getMessageText();
                } else {
                    textLiveData = null;
                }
                updateLiveDataRegistration(12, textLiveData);
                if (textLiveData != null) {
                    text = (Spannable) textLiveData.getValue();
                } else {
                    text = null;
                }
                int hasText;
                // hasText is 1 only for a non-null Spannable with at least one character. A null
                // or empty text therefore removes textView with GONE instead of leaving an empty
                // bubble.
                if ((text != null ? text.length() : 0) > 0) {
                    hasText = 1;
                } else {
                    hasText = 0;
                }
                if (textFlags != 0L) {
                    dirtyFlags |= hasText != 0 ? 70368744177664L : 35184372088832L;
                }
                if (hasText == 0) {
                    textVisibility = View.GONE;
                } else {
                    textVisibility = View.VISIBLE;
                }
            } else {
                text = null;
                textVisibility = 0;
            }
            if ((dirtyFlags & 0x482000L) != 0L) {
                LiveData statusResLiveData;
                if (contactViewModel != null) {
                    statusResLiveData = contactViewModel.getStatusRes();
                } else {
                    statusResLiveData = null;
                }
                updateLiveDataRegistration(13, statusResLiveData);
                // The status resource becomes the bubble background; it is 0 when the model or the
                // value is missing.
                statusRes = ViewDataBinding.safeUnbox(statusResLiveData != null ? (Integer) statusResLiveData.getValue() : null);
            } else {
                statusRes = 0;
            }
            if ((dirtyFlags & 0x488000L) != 0L) {
                LiveData secondaryTextLiveData;
                if (contactViewModel != null) {
                    secondaryTextLiveData = contactViewModel.getSecondaryText();
                } else {
                    secondaryTextLiveData = null;
                }
                updateLiveDataRegistration(15, secondaryTextLiveData);
                if (secondaryTextLiveData != null) {
                    secondaryText = (String) secondaryTextLiveData.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
            // 0x4c4433 gathers every output that depends on the ChatMessage direction: the title
            // and sender pieces (bits 0x1, 0x2 and 0x400), acknowledged (0x20), editable (0x10),
            // and bubble alignment (0x4000 and 0x40000).
            if ((dirtyFlags & 0x4c4433L) != 0L) {
                ChatMessage message;
                if (contactViewModel != null) {
                    message = contactViewModel.getChatMessage();
                } else {
                    message = null;
                }
                // Forward, reply and ephemeral state come from the ChatMessage itself rather than
                // from LiveData, so they are read again only when the model was replaced or all
                // bindings were invalidated.
                long messageFlags = dirtyFlags & 0x480000L;
                if (messageFlags != 0L) {
                    boolean isForward;
                    boolean isReply;
                    boolean isEphemeral;
                    if (message != null) {
                        isForward = message.isForward();
                        isReply = message.isReply();
                        isEphemeral = message.isEphemeral();
                    } else {
                        isForward = false;
                        isReply = false;
                        isEphemeral = false;
                    }
                    if (messageFlags != 0L) {
                        dirtyFlagsExtra |= isForward ? 4L : 2L;
                    }
                    if (messageFlags != 0L) {
                        dirtyFlagsExtra |= isReply ? 16L : 8L;
                    }
                    if (messageFlags != 0L) {
                        dirtyFlags |= isEphemeral ? 1125899906842624L : 562949953421312L;
                    }
                    // Each flag maps straight to VISIBLE or GONE. A null message gives false for
                    // all three, which hides the forward, reply and ephemeral containers.
                    if (isForward) {
                        forwardVisibility = View.VISIBLE;
                    } else {
                        forwardVisibility = View.GONE;
                    }
                    if (isReply) {
                        replyVisibility = View.VISIBLE;
                    } else {
                        replyVisibility = View.GONE;
                    }
                    if (!isEphemeral) {
                        ephemeralVisibility = View.GONE;
                    } else {
                        ephemeralVisibility = View.VISIBLE;
                    }
                } else {
                    forwardVisibility = 0;
                    replyVisibility = 0;
                    ephemeralVisibility = 0;
                }
                if (message != null) {
                    // Kept as 0 or 1 so the same value can serve as the flexbox justify value and
                    // be flipped with XOR further down. A null message counts as incoming.
                    outgoing = message.isOutgoing() ? 1 : 0;
                } else {
                    outgoing = 0;
                }
                // Adds bit 0x4000000 for outgoing messages, and that bit later gates the
                // acknowledged read, so delivery state is observed only for messages this side
                // sent.
                if ((dirtyFlags & 0x480020L) != 0L) {
                    dirtyFlags |= outgoing != 0 ? 67108864L : 33554432L;
                }
                // Adds bit 0x2000000000 for incoming messages, which makes the pass read editing
                // again further down, because an incoming row's side depends on edit mode.
                if ((dirtyFlags & 0x4c4010L) != 0L) {
                    if (outgoing != 0) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Both the outgoing bit 0x10000000000 and the incoming bit 0x8000000000 enable the
                // title read. Only the incoming bit also adds the sender prefix and the contact
                // lookup.
                if ((dirtyFlags & 0x480403L) != 0L) {
                    if (outgoing != 0) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x480000L) != 0L) {
                    long outgoingFlags;
                    long outgoingExtraFlags;
                    if (outgoing != 0) {
                        outgoingFlags = dirtyFlags | 0x40000000000L | 0x40000000000000L;
                        outgoingExtraFlags = 288230376151711744L;
                    } else {
                        outgoingFlags = dirtyFlags | 0x20000000000L | 0x20000000000000L;
                        outgoingExtraFlags = 144115188075855872L;
                    }
                    dirtyFlags = outgoingFlags | outgoingExtraFlags;
                }
                // Right margin, gravity and justify depend only on direction. justifyContent 1
                // pushes the reaction chips of an outgoing message to the end of the flexbox, and
                // 0 keeps an incoming message's chips at the start.
                if ((dirtyFlags & 0x480000L) != 0L) {
                    rightMargin = background.getResources()
                            .getDimension(outgoing != 0
                            ? R.dimen.outgoing_chat_message_bubble_right_margin
                            : R.dimen.incoming_chat_message_bubble_right_margin);
                    // Gravity.RIGHT for outgoing messages, Gravity.LEFT for incoming ones
                    bubbleGravity = outgoing != 0 ? 5 : 3;
                    justifyContent = outgoing;
                } else {
                    bubbleGravity = 0;
                    rightMargin = 0.0F;
                    justifyContent = 0;
                }
            } else {
                rightMargin = 0.0F;
                bubbleGravity = 0;
                replyVisibility = 0;
                forwardVisibility = 0;
                outgoing = 0;
                justifyContent = 0;
                ephemeralVisibility = 0;
            }
        } else {
            text = null;
            reply = null;
            secondaryText = null;
            reactions = null;
            rightMargin = 0.0F;
            justifyContent = 0;
            bubbleGravity = 0;
            statusRes = 0;
            ephemeralVisibility = 0;
            replyVisibility = 0;
            forwardVisibility = 0;
            outgoing = 0;
            failed = false;
            iconRes = 0;
            timeVisibility = 0;
            textVisibility = 0;
        }
        boolean selected;
        // Uses ArrayList.contains, so an Integer equal by value to the position counts. A null
        // list gives false, which leaves the checkbox unchecked.
        if ((dirtyFlags & 0x640004L) != 0L && selectedIds != null) {
            selected = selectedIds.contains(contactPosition);
        } else {
            selected = false;
        }
        // Runs only for incoming messages, whose side follows edit mode. Example: when only the
        // editable slot changed, the earlier editing block did not run and editing still holds its
        // default false, so it is read here. If the LiveData is null, the value read earlier is
        // kept.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (contactSelection != null) {
                editingLiveData = contactSelection.getEditing();
            }
            updateLiveDataRegistration(14, editingLiveData);
            editing = ViewDataBinding.safeUnbox(editingLiveData != null ? (Boolean) editingLiveData.getValue() : editingValue);
            if ((dirtyFlags & 0x444000L) != 0L) {
                long editingFlags;
                long editingExtraFlags;
                if (editing) {
                    editingFlags = dirtyFlags | 0x10000000L;
                    editingExtraFlags = 72057594037927936L;
                } else {
                    editingFlags = dirtyFlags | 0x8000000L;
                    editingExtraFlags = 36028797018963968L;
                }
                dirtyFlags = editingFlags | editingExtraFlags;
            }
            if ((dirtyFlags & 0x4c4000L) != 0L) {
                if (editing) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
        String title;
        int imdnVisibility;
        boolean highlighted;
        String titlePrefix;
        String contactName;
        int noContactName;
        // Everything in this block is gated by bits derived above, namely direction and failed
        // state, rather than by slot bits directly: 0x4000000 outgoing, 0x8000000000 incoming,
        // 0x10000000000 outgoing, and 0x800000000000 not failed.
        if ((dirtyFlags & 0x818004000000L) != 0L) {
            if ((dirtyFlags & 0x18000000000L) != 0L) {
                LiveData titleLiveData;
                if (contactViewModel != null) {
                    titleLiveData = contactViewModel.getTitle();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
                // Only incoming rows build the "title - " prefix that is later joined with the
                // sender's name.
                if ((dirtyFlags & 0x8000000000L) != 0L) {
                    titlePrefix = title + " - ";
                } else {
                    titlePrefix = null;
                }
            } else {
                title = null;
                titlePrefix = null;
            }
            long acknowledgedFlags = dirtyFlags & 0x4000000L;
            if (acknowledgedFlags != 0L) {
                LiveData acknowledgedLiveData;
                if (contactViewModel != null) {
                    acknowledgedLiveData = contactViewModel.getAcknowledged();
                } else {
                    acknowledgedLiveData = null;
                }
                updateLiveDataRegistration(5, acknowledgedLiveData);
                boolean acknowledged = ViewDataBinding.safeUnbox(acknowledgedLiveData != null ? (Boolean) acknowledgedLiveData.getValue() : null);
                if (acknowledgedFlags != 0L) {
                    dirtyFlags |= acknowledged ? 4611686018427387904L : 2305843009213693952L;
                }
                // An unacknowledged message's icon becomes INVISIBLE rather than GONE, so the icon
                // keeps its space and the bubble does not shift when the state changes.
                if (!acknowledged) {
                    imdnVisibility = View.INVISIBLE;
                } else {
                    imdnVisibility = View.VISIBLE;
                }
            } else {
                imdnVisibility = 0;
            }
            // Highlighted is read only when the message has not failed, since a failed message
            // shows the progress bar regardless.
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                LiveData highlightedLiveData;
                if (contactViewModel != null) {
                    highlightedLiveData = contactViewModel.getHighlighted();
                } else {
                    highlightedLiveData = null;
                }
                updateLiveDataRegistration(8, highlightedLiveData);
                highlighted = ViewDataBinding.safeUnbox(highlightedLiveData != null ? (Boolean) highlightedLiveData.getValue() : null);
            } else {
                highlighted = false;
            }
            long contactFlags = dirtyFlags & 0x8000000000L;
            if (contactFlags != 0L) {
                LiveData contact;
                if (contactViewModel != null) {
                    contact = contactViewModel.getContact();
                } else {
                    contact = null;
                }
                updateLiveDataRegistration(10, contact);
                ContactInfo contactInfo;
                if (contact != null) {
                    contactInfo = (ContactInfo) contact.getValue();
                } else {
                    contactInfo = null;
                }
                if (contactInfo != null) {
                    contactName = contactInfo.getName();
                } else {
                    contactName = null;
                }
                // A contact without a name sets extra bit 0x40, which makes the display name read
                // below happen. A named contact skips that read and its observer registration.
                if (contactName == null) {
                    noContactName = 1;
                } else {
                    noContactName = 0;
                }
                if (contactFlags != 0L) {
                    dirtyFlagsExtra |= noContactName != 0 ? 64L : 32L;
                }
            } else {
                noContactName = 0;
                contactName = null;
            }
        } else {
            titlePrefix = null;
            title = null;
            contactName = null;
            noContactName = 0;
            imdnVisibility = 0;
            highlighted = false;
        }
        int imdnViewVisibility;
        if ((dirtyFlags & 0x480020L) != 0L) {
            // Incoming messages always hide the imdn icon with INVISIBLE. Outgoing ones use the
            // acknowledged result from above.
            imdnViewVisibility = outgoing == 0 ? View.INVISIBLE : imdnVisibility;
        } else {
            imdnViewVisibility = 0;
        }
        long rightSideFlags = dirtyFlags & 0x4c4010L;
        boolean rightSide;
        int backgroundAnchorId;
        int timeAlignLeftId;
        int timeAlignRightId;
        // rightSide is true for every outgoing message and, for incoming ones, only while editing.
        // When it is false, bit 0x800000 is added, which later enables the editable read that
        // controls the avatar.
        if (rightSideFlags != 0L) {
            if (outgoing != 0) {
                rightSide = true;
            } else {
                rightSide = editing;
            }
            if (rightSideFlags != 0L) {
                dirtyFlags |= rightSide ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x4c4000L) != 0L) {
                long rightSideMask;
                long rightSideExtraMask;
                if (rightSide) {
                    rightSideMask = dirtyFlags | 0x40000000L | 0x1000000000L;
                    rightSideExtraMask = 4503599627370496L;
                } else {
                    rightSideMask = dirtyFlags | 0x20000000L | 0x800000000L;
                    rightSideExtraMask = 2251799813685248L;
                }
                dirtyFlags = rightSideMask | rightSideExtraMask;
            }
            // Right-side rows place the bubble to the left of the imdn icon and align the time to
            // the bubble's right edge. Left-side rows drop the bubble anchor and align the time to
            // the bubble's left edge; 0 fills the rule that is not used.
            if ((dirtyFlags & 0x4c4000L) != 0L) {
                backgroundAnchorId = rightSide ? R.id.imdn : 0;
                timeAlignLeftId = rightSide ? 0 : R.id.background;
                timeAlignRightId = rightSide ? R.id.background : 0;
            } else {
                backgroundAnchorId = 0;
                timeAlignRightId = 0;
                timeAlignLeftId = 0;
            }
        } else {
            backgroundAnchorId = 0;
            rightSide = false;
            timeAlignRightId = 0;
            timeAlignLeftId = 0;
        }
        long progressFlags = dirtyFlags & 0x480180L;
        int progressVisibility;
        if (progressFlags != 0L) {
            // A failed message forces highlighted to true, so the progress bar shows when the
            // message failed or is highlighted and is GONE otherwise.
            if (failed) {
                highlighted = true;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= highlighted ? 1152921504606846976L : 576460752303423488L;
            }
            progressVisibility = highlighted ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }
        String displayName;
        // Runs only when the contact lookup found no name, so the display name is the fallback
        // sender label.
        if ((dirtyFlagsExtra & 0x40L) != 0L) {
            LiveData displayNameLiveData;
            if (contactViewModel != null) {
                displayNameLiveData = contactViewModel.getDisplayName();
            } else {
                displayNameLiveData = null;
            }
            updateLiveDataRegistration(1, displayNameLiveData);
            if (displayNameLiveData != null) {
                displayName = (String) displayNameLiveData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        long editableFlags = dirtyFlags & 0x800000L;
        int avatarVisibility;
        if (editableFlags != 0L) {
            LiveData editableLiveData;
            if (contactViewModel != null) {
                editableLiveData = contactViewModel.getEditable();
                // Starts from INVISIBLE and switches to VISIBLE for non-editable rows. INVISIBLE
                // keeps the avatar's space, so the bubble stays in place.
                avatarVisibility = View.INVISIBLE;
            } else {
                editableLiveData = null;
                avatarVisibility = View.INVISIBLE;
            }
            updateLiveDataRegistration(4, editableLiveData);
            boolean editable = ViewDataBinding.safeUnbox(editableLiveData != null ? (Boolean) editableLiveData.getValue() : null);
            if (editableFlags != 0L && !editable) {
                dirtyFlags |= 0x8000000000000000L;
            }
            if (!editable) {
                avatarVisibility = View.VISIBLE;
            }
        } else {
            avatarVisibility = 0;
        }
        // Runs only when not editing. outgoing is 0 or 1, so XOR with 1 gives the incoming flag
        // that picks between the two left-margin dimensions.
        long leftMarginFlags = dirtyFlags & 0x80000000000L;
        float bubbleLeftMargin;
        if (leftMarginFlags != 0L) {
            int incoming = outgoing ^ 1;
            if (leftMarginFlags != 0L) {
                dirtyFlags |= incoming != 0 ? 4294967296L : 2147483648L;
            }
            bubbleLeftMargin = background.getResources()
                    .getDimension(incoming != 0 ? R.dimen.incoming_chat_message_bubble_left_margin
                    : R.dimen.outgoing_chat_message_bubble_left_margin);
        } else {
            bubbleLeftMargin = 0.0F;
        }
        long avatarFlags = dirtyFlags & 0x4c4010L;
        // Right-side rows always remove the avatar with GONE. Left-side rows use the editable
        // result, and the value is applied only under mask 0x4c4010.
        int avatarViewVisibility = avatarFlags != 0L ? rightSide ? View.GONE : avatarVisibility : 0;
        long alignmentFlags = dirtyFlags & 0x4c4000L;
        // While editing, the edit margin replaces the direction margin. When no alignment bit is
        // set, leftMargin stays 0 and is not applied to the view.
        if (alignmentFlags != 0L) {
            if (editing) {
                bubbleLeftMargin = background.getResources()
                        .getDimension(R.dimen.edit_chat_message_bubble_left_margin);
            }
            leftMargin = bubbleLeftMargin;
        }
        // Incoming messages show the contact name, falling back to the display name
        String incomingTitle = (dirtyFlags & 0x8000000000L) != 0L ? titlePrefix + (noContactName != 0 ? displayName : contactName) : null;
        long timeTextFlags = dirtyFlags & 0x480403L;
        // Example: an outgoing row shows the title alone. An incoming row with title "T", no
        // contact name and display name "guest" shows "T - guest".
        String timeText = timeTextFlags != 0L ? outgoing != 0 ? title : incomingTitle : null;
        if (avatarFlags != 0L) {
            this.avatar.setVisibility(avatarViewVisibility);
        }
        // Direction-dependent outputs are applied together. The reply include shares
        // replyContainer's visibility and gets the same gravity as the text bubble.
        if ((dirtyFlags & 0x480000L) != 0L) {
            this.avatar.setData(contactViewModel);
            com.solderel.calleyvoip.utils.BindingAdapters.setRightMargin(this.background, rightMargin);
            com.solderel.calleyvoip.utils.BindingAdapters.setLayoutGravity(this.replyBinding.getRoot(), bubbleGravity);
            this.replyBinding.getRoot().setVisibility(replyVisibility);
            this.forwardContainer.setVisibility(forwardVisibility);
            this.replyContainer.setVisibility(replyVisibility);
            this.reactionsLayout.setJustifyContent(justifyContent);
            com.solderel.calleyvoip.utils.BindingAdapters.setLayoutGravity(this.textView, bubbleGravity);
            this.ephemeralContainer.setVisibility(ephemeralVisibility);
        }
        // Mask 0x420000 means a new click listener or a full invalidation. The same listener goes
        // to the background, the whole content layout and the text view.
        if ((0x420000L & dirtyFlags) != 0L) {
            this.background.setOnClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
            this.textView.setOnClickListener(clickListener);
        }
        if ((0x500000L & dirtyFlags) != 0L) {
            this.background.setOnLongClickListener(longClickListener);
            this.textView.setOnLongClickListener(longClickListener);
        }
        // The status resource from the model is used as the bubble's background.
        if ((0x482000L & dirtyFlags) != 0L) {
            com.solderel.calleyvoip.utils.BindingAdapters.setBackgroundRes(this.background, statusRes);
        }
        // The adapters receive the previously applied anchor id along with the new one. The new
        // ids are stored only after these calls, at the end of the pass.
        if (alignmentFlags != 0L) {
            com.solderel.calleyvoip.utils.BindingAdapters.setLayoutToLeftOf(this.background, oldTintId, backgroundAnchorId);
            com.solderel.calleyvoip.utils.BindingAdapters.setLeftMargin(this.background, leftMargin);
            com.solderel.calleyvoip.utils.BindingAdapters.setLayoutAlignLeft(this.time, oldStartBackgroundId, timeAlignLeftId);
            com.solderel.calleyvoip.utils.BindingAdapters.setLayoutAlignRight(this.time, oldEndBackgroundId, timeAlignRightId);
        }
        // Mask 0x480020 also covers the acknowledged slot, so a delivery change updates the icon's
        // visibility without touching the rest of the row.
        if ((dirtyFlags & 0x480020L) != 0L) {
            this.imdn.setVisibility(imdnViewVisibility);
        }
        if ((dirtyFlags & 0x480008L) != 0L) {
            com.solderel.calleyvoip.utils.BindingAdapters.setImageRes(this.imdn, iconRes);
        }
        long imdnAnchorFlags = dirtyFlags & 0x444000L;
        if (imdnAnchorFlags != 0L) {
            // The imdn icon follows the select checkbox while editing and rightMark otherwise. Its
            // old anchor id is passed so the adapter can see the previous target.
            com.solderel.calleyvoip.utils.BindingAdapters.setLayoutToLeftOf(this.imdn, oldStatusId, imdnAnchorId);
            this.select.setVisibility(selectVisibility);
        }
        // secondaryText is written to bodyText, while the main Spannable text goes to textView
        // below.
        if ((0x488000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, secondaryText);
        }
        if ((dirtyFlags & 0x480180L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // The reply bubble gets the model from the reply LiveData and checkListener as its click
        // listener, not this row's clickListener.
        if ((0x480800L & dirtyFlags) != 0L) {
            this.replyBinding.setViewModel(reply);
        }
        if ((0x410000L & dirtyFlags) != 0L) {
            this.replyBinding.setClickListener(checkListener);
        }
        // Rebuilds the reaction cells from the reply list using the content cell layout, wiring
        // each one to the current long-click listener.
        if ((dirtyFlags & 0x580040L) != 0L) {
            com.solderel.calleyvoip.utils.BindingAdapters.setEntries(this.reactionsLayout, reactions, R.layout.chat_message_content_cell,
                    longClickListener);
        }
        if ((0x481000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
            this.textView.setVisibility(textVisibility);
        }
        // Attached only on a full invalidation. That is enough because the listener is final and
        // reads the current position and ChatViewModel at click time.
        if ((0x400000L & dirtyFlags) != 0L) {
            this.select.setOnClickListener(selectClickListener);
        }
        // Updates the checked state whenever the selected list, the position, the ChatViewModel or
        // everything changed.
        if ((dirtyFlags & 0x640004L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.select, selected);
        }
        if (timeTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeText);
        }
        if ((dirtyFlags & 0x480200L) != 0L) {
            this.time.setVisibility(timeVisibility);
        }
        // Saves the anchor ids just applied, so the next pass can pass them as the old targets.
        if (alignmentFlags != 0L) {
            oldTintId = backgroundAnchorId;
            oldStartBackgroundId = timeAlignLeftId;
            oldEndBackgroundId = timeAlignRightId;
        }
        if (imdnAnchorFlags != 0L) {
            oldStatusId = imdnAnchorId;
        }
        // Runs the reply include's pending bindings in this same pass, after its model and
        // listener were set above.
        ViewDataBinding.executeBindingsOn(replyBinding);
    }
}
