/*
 * Binds one list row to its inputs: a contact avatar and icon, a name line with an optional count
 * suffix, click and long-click targets, and a selection checkbox driven by a presence model.
 * Setters and LiveData callbacks only record what changed, as bits in mDirtyFlags, and request a
 * rebind. executeBindings later takes those bits, rereads only the inputs they cover and pushes
 * the results to the matching views. A tap on the checkbox goes through mCallback to
 * onViewClicked, which asks the presence model to toggle this row; the checkbox's checked state
 * then follows the model's selected-ids LiveData.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.solderel.calleyvoip.views.MarqueeTextView;

import java.util.ArrayList;

/**
 * Binds a history list row: avatar, name with an optional count suffix, click targets and a selection
 * checkbox driven by the presence model. Each input owns one bit of mDirtyFlags, and
 * executeBindings refreshes only the views whose mask overlaps the bits set.
 */
public class HistoryListCellBinding extends HistoryListCellBindingBase implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps R.id.right to slot 6, so mapBindings puts that LinearLayout at bindings[6], which
        // the private constructor hands to the base class; no included layouts exist, hence
        // sIncludes is null.
        sViewsWithIds.put(R.id.right, 6);
    }
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView actionButton;
    @NonNull
    private final CheckBox selectBox;
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Bit layout: 0x1 contact, 0x2 selected ids, 0x4 editing and 0x8 display-name LiveData; 0x10
     * long click, 0x20 secondary click, 0x40 statusIcon, 0x80 presenceModel, 0x100 badgeCount,
     * 0x200 click, 0x400 contactModel, 0x800 full refresh. Starts at -1 but the constructor's
     * invalidateAll replaces it with 0x800 before any binding; always accessed under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * This constructor will map all views using the mapBindings.
     *
     * @param bindingComponent data binding component
     * @param root mapped root views
     */
    public HistoryListCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the array indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HistoryListCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The 4 is the number of LiveData registration slots, ids 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4, (ContactAvatarView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (MarqueeTextView) bindings[5]);
        // pre initialize the bindings
        this.contactAvatar.setTag(null);
        // The tags are only needed by mapBindings to find these views, so they are cleared once
        // the views are mapped.
        this.avatarImage.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (ImageView) bindings[1];
        this.actionButton.setTag(null);
        this.selectBox = (CheckBox) bindings[2];
        this.selectBox.setTag(null);
        this.nameView.setTag(null);

        // Links this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // setup listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Invalidates any left over bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is included in every mask checked in executeBindings, so a full invalidate
                // refreshes every view and reattaches mCallback.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }
    /**
     * Returns if any of the expressions for variables or includes have pending expression values.
     *
     * @return true if there are pending expression updates, otherwise false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by LiveData changes and not only by setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Invalidates the variables or includes if expression used them.
     *
     * @param localFieldId local field id
     * @param localFieldObj local field
     * @param fieldId field id
     * @return true if the change requires a rebind, otherwise false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj
        , int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 contact, 1 selected ids,
        // 2 editing, 3 display name; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContactLiveData((androidx.lifecycle.MutableLiveData<ContactInfo>) localFieldObj, fieldId);
            case 1 :
                return onChangeSelectedIdsLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>>) localFieldObj, fieldId);
            case 2 :
                return onChangeIsSelectedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) localFieldObj, fieldId);
            case 3 :
                return onChangeDisplayNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeContactLiveData(androidx.lifecycle.MutableLiveData<ContactInfo> contactLiveData, int localFieldId) {
        // The parameter named localFieldId here receives onFieldChange's fieldId; only 0, a
        // whole-value change, marks the bit, and any other id returns false.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedIdsLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>> selectedIdsLiveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelectedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> isSelectedLiveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> displayNameLiveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each generated variable id selects one setter; an unknown id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (60 == variableId) {
            setOnItemLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (33 == variableId) {
            setOnItemSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            setStatusIcon((java.lang.Integer) variable);
        }
        else if (91 == variableId) {
            setPresenceModel((ChatViewModel) variable);
        }
        else if (44 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (111 == variableId) {
            setContactModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // Every setter follows this pattern: store the field, set its own bit, notify the property
        // id, request a rebind. Here bit 0x200 only re-runs the container's click listener, via
        // mask 0xa00.
        this.clickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOnItemSecondaryClickListener(@Nullable android.view.View.OnClickListener OnItemSecondaryClickListener) {
        this.secondaryClickListener = OnItemSecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        // Bit 0x100 is part of mask 0xd09, so a new count rebuilds only the name text.
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setOnItemLongClickListener(@Nullable android.view.View.OnLongClickListener OnItemLongClickListener) {
        this.longClickListener = OnItemLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setStatusIcon(@Nullable java.lang.Integer StatusIcon) {
        // statusIcon serves as this row's key in selection: it is looked up in the selected ids
        // and passed to toggleSelection. Bit 0x40 is in mask 0x8c2, so the checked state is
        // re-evaluated.
        this.statusIcon = StatusIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setPresenceModel(@Nullable ChatViewModel PresenceModel) {
        // Bit 0x80 is in both 0x8c2 and 0x884, so the selected-ids and editing LiveData are reread
        // and re-registered against the new model.
        this.presenceModel = PresenceModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer statusIcon = this.statusIcon;
        // Fields are read once into locals; with a null presence model the tap is ignored. The
        // checked state is not set here but arrives when the selected-ids LiveData changes and
        // slot 1 fires.
        ChatViewModel presenceModel = this.presenceModel;
        // presenceModel != null
        boolean presenceModelJavaLangObjectNull = false;

        presenceModelJavaLangObjectNull = (presenceModel) != (null);
        if (presenceModelJavaLangObjectNull) {
            presenceModel.toggleSelection(statusIcon);
        }
    }
    @Override
    public void setContactModel(@Nullable CallViewModel ContactModel) {
        // Bit 0x400 is in 0xc00 and 0xd09, so both the avatar and the name text refresh.
        this.contactModel = ContactModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnLongClickListener longClickListener = this.longClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        java.lang.Integer statusIcon = this.statusIcon;
        ChatViewModel presenceModel = this.presenceModel;
        java.lang.Integer badgeCount = this.badgeCount;
        android.view.View.OnClickListener clickListener = this.clickListener;
        CallViewModel contactModel = this.contactModel;
        // nonzero when the contact has no name and the display name is shown instead
        int contactNameMissing = 1;
        int useDisplayName = 0;
        // presenceModel.getEditing() ? View.VISIBLE : View.GONE
        int selectBoxVisibility;
        // !presenceModel.getEditing()
        boolean actionButtonEnabled;
        // presenceModel.getSelectedIds().contains(statusIcon)
        boolean presenceModelSelectedIdsContainsStatusIcon;

        // 0x8c6 joins every input of the checkbox state (0x8c2) and of editing mode (0x884).
        if ((dirtyFlags & 0x8c6L) != 0) {
            if ((dirtyFlags & 0x8c2L) != 0) {
                // read presenceModel.getSelectedIds()
                LiveData<ArrayList<Integer>> presenceModelSelectedIds = presenceModel != null ? presenceModel.getSelectedIds() : null;
                // Moves observation of slot 1 to the current model's selected ids, or drops it
                // when there is none, so later list changes reach onFieldChange.
                updateLiveDataRegistration(1, presenceModelSelectedIds);
                ArrayList<Integer> selectedIds = presenceModelSelectedIds != null ? presenceModelSelectedIds.getValue() : null;
                if (selectedIds != null) {
                    // Example: selected ids [4, 7] with statusIcon 7 gives checked; statusIcon 5
                    // gives unchecked.
                    presenceModelSelectedIdsContainsStatusIcon = selectedIds.contains(statusIcon);
                } else {
                    presenceModelSelectedIdsContainsStatusIcon = false;
                }
            } else {
                presenceModelSelectedIdsContainsStatusIcon = false;
            }
            if ((dirtyFlags & 0x884L) != 0) {
                // read presenceModel.getEditing()
                LiveData<Boolean> presenceModelSelectionMode = presenceModel != null ? presenceModel.getEditing() : null;
                updateLiveDataRegistration(2, presenceModelSelectionMode);
                // safeUnbox turns null into false, so a missing model or unset value counts as not
                // editing: checkbox hidden and action button enabled.
                boolean selectionMode = safeUnbox(presenceModelSelectionMode != null ? presenceModelSelectionMode.getValue() : null);
                if ((dirtyFlags & 0x884L) != 0) {
                    if (selectionMode) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                selectBoxVisibility = selectionMode ? View.VISIBLE : View.GONE;
                // The action button is disabled exactly while editing is on.
                actionButtonEnabled = safeUnbox(!selectionMode);
            } else {
                actionButtonEnabled = false;
                selectBoxVisibility = 0;
            }
        } else {
            presenceModelSelectedIdsContainsStatusIcon = false;
            actionButtonEnabled = false;
            selectBoxVisibility = 0;
        }

        // badgeCount > 1
        int showBadgeCount;
        int contactModelIcon;
        int contactModelColour;
        // contact.getName()
        java.lang.String contactName;
        if ((dirtyFlags & 0xd09L) != 0) {
            // safeUnbox maps a null count to 0. Only counts above 1 add a suffix: 1 gives none, 3
            // gives " (3)".
            int badgeCountValue = safeUnbox(badgeCount);
            // read contactModel.getContact()
            LiveData<ContactInfo> contactModelContact = contactModel != null ? contactModel.getContact() : null;
            updateLiveDataRegistration(0, contactModelContact);
            if (badgeCountValue > 1) {
                showBadgeCount = 1;
            } else {
                showBadgeCount = 0;
            }
            if ((dirtyFlags & 0xd09L) != 0) {
                if (showBadgeCount != 0) {
                    // 0x20000 records that the suffix is needed; it is read when the suffix string
                    // is built below.
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            ContactInfo contact = contactModelContact != null ? contactModelContact.getValue() : null;
            if (contact != null) {
                contactName = contact.getName();
            } else {
                contactName = null;
            }
            if (contactName != null) {
                contactNameMissing = 0;
            }
            if ((dirtyFlags & 0xd09L) != 0) {
                if (contactNameMissing != 0) {
                    // 0x8000 records that the contact has no name, so the display-name LiveData is
                    // read and registered only in that case.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Colour and icon are read only for a contactModel change or a full refresh; otherwise
            // the zeros are never applied, because the avatar update below uses the same 0xc00
            // mask.
            if ((dirtyFlags & 0xc00L) != 0 && contactModel != null) {
                contactModelColour = contactModel.getColour();
                contactModelIcon = contactModel.getIcon();
                useDisplayName = contactNameMissing;
            } else {
                contactModelIcon = 0;
                useDisplayName = contactNameMissing;
                contactModelColour = 0;
            }
        } else {
            showBadgeCount = 0;
            contactModelColour = 0;
            contactModelIcon = 0;
            contactName = null;
        }

        // " (" + badgeCount + ")"
        java.lang.String badgeCountSuffix;
        // The suffix is appended to the contact name, or to the display name when the name is
        // missing: name "Ann" with count 3 gives "Ann (3)"; no name, display name "Bob", count 1
        // gives "Bob".
        if ((dirtyFlags & 0x20000L) != 0) {
            badgeCountSuffix = " (" + badgeCount + ")";
        } else {
            badgeCountSuffix = null;
        }
        // contactModel.getDisplayName()
        java.lang.String displayName;
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData<String> contactModelDisplayName = contactModel != null ? contactModel.getDisplayName() : null;
            // Slot 3 is registered only on this path, when the contact has no name.
            updateLiveDataRegistration(3, contactModelDisplayName);
            if (contactModelDisplayName != null) {
                displayName = contactModelDisplayName.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        // (contact name missing ? displayName : contact name) + (badgeCount > 1 ? " (" + badgeCount + ")" : "")
        java.lang.String nameText = (dirtyFlags & 0xd09L) != 0
                ? (useDisplayName == 0 ? contactName : displayName) + (showBadgeCount == 0 ? "" : badgeCountSuffix)
                : null;

        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // The avatar view receives the whole contact model, and the image gets the model's
            // colour and icon.
            this.contactAvatar.setData(contactModel);
            BindingAdapters.setColour(this.avatarImage, contactModelColour);
            BindingAdapters.setIcon(this.avatarImage, contactModelIcon);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.container.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.actionButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            // Enabled state and checkbox visibility share mask 0x884, so both always follow the
            // same editing value.
            this.actionButton.setEnabled(actionButtonEnabled);
            this.selectBox.setVisibility(selectBoxVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // mCallback never changes after construction, so it is attached only on a full
            // refresh.
            this.selectBox.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x8c2L) != 0) {
            // The checked state mirrors membership in the model's selected ids, not the tap
            // itself.
            CompoundButtonBindingAdapter.setChecked(this.selectBox, presenceModelSelectedIdsContainsStatusIcon);
        }
        if ((dirtyFlags & 0xd09L) != 0) {
            // Runs on the same 0xd09 mask that built nameText, so the null fallback for nameText
            // is never applied.
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
    }

}
