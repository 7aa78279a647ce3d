/*
 * Binds the paused-call screen layout to three view models (call controls, call status and call
 * header) and keeps its views in step with their LiveData values. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and clears them, then re-reads only the LiveData whose bits are set. It
 * derives visibilities and enabled states, writes the affected views, and finally runs the
 * bindings of the five included layouts. Clicks on the hold, pause icon, mute and speaker views
 * reach onViewClicked through ClickListener objects, which call into whichever view model is set
 * at that moment. After construction, mDirtyFlags is only read or changed inside
 * synchronized(this) blocks.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.call.viewmodels.CallControlsViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallHeaderViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallStatusViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallViewModel;
import com.solderel.calleyvoip.activities.main.dialer.CallInfo;
import com.solderel.calleyvoip.contact.BigContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.utils.DataBindingUtils;

import java.util.ArrayList;

/**
 * Extends CallScreenBinding, from which it inherits the shared views and the callControls,
 * callStatus and callHeader fields it assigns. As a ClickListener.ClickHandler it receives the
 * clicks of its four button listeners.
 */
public class CallPausedBinding extends CallScreenBinding implements ClickListener.ClickHandler {

    /**
     * Describes the included layouts: the root at slot 0 embeds five layouts, whose bindings land
     * in slots 11 to 15 of the 17-slot array that mapBindings fills. The name, slot and layout
     * arrays must stay index-aligned.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots. Only the call timer is listed, at slot 16, which the
     * constructor passes to the superclass as the Chronometer.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Built once in the constructor and attached only during a full rebind. Each one forwards to
     * onViewClicked with its own source id.
     */
    private final View.OnClickListener onPauseClickListener;
    private final View.OnClickListener onMuteClickListener;
    private final View.OnClickListener onSpeakerClickListener;
    private final View.OnClickListener onHoldClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with the
     * single full-rebind bit 0x20000 before any binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"call_conference", "conference_paused", "call_primary_buttons", "numpad", "call_secondary_buttons"},
                new int[]{11, 12, 13, 14, 15}, new int[]{R.layout.call_conference, R.layout.conference_paused, R.layout.call_primary_buttons, R.layout.numpad, R.layout.call_secondary_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.active_call_timer, 16);
    }

    /**
     * Included layout bindings. Each one is registered with setContainedBinding and gets
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn calls from this
     * class, so it stays in step with the parent.
     */
    @NonNull
    private final CallConferenceBinding callConferenceLayout;
    @NonNull
    private final ConferencePausedBinding conferencePausedLayout;
    @NonNull
    private final NumpadBinding numpadLayout;
    @NonNull
    private final CallSecondaryButtonsBinding callSecondaryButtonsLayout;
    @NonNull
    private final View callSecondaryDivider;
    @NonNull
    private final ImageView speakerButton;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout pausedContainer;
    @NonNull
    private final ImageView holdButton;
    @NonNull
    private final ImageView muteButton;

    /**
     * mapBindings walks the inflated root and returns the 17-slot array that the private
     * constructor unpacks. Slot indices must match sIncludes and sViewsWithIds.
     */
    public CallPausedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CallPausedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed to the superclass is the number of local LiveData field ids, 0 to 13, that
        // onFieldChange dispatches on. The remaining arguments fill the views shared through
        // CallScreenBinding.
        super(bindingComponent, root, 14,
                (LinearLayout) bindings[2],
                (Chronometer) bindings[16],
                (BigContactAvatarView) bindings[4],
                (LinearLayout) bindings[6],
                (CallPrimaryButtonsBinding) bindings[13],
                (ImageView) bindings[8]);
        // Clears the binding tags that mapBindings matched on, now that each view is held in a
        // field.
        this.controlsLayout.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callConferenceLayout = (CallConferenceBinding) bindings[11];
        // Registers each included binding as contained in this one.
        setContainedBinding(this.callConferenceLayout);
        this.conferencePausedLayout = (ConferencePausedBinding) bindings[12];
        setContainedBinding(this.conferencePausedLayout);
        this.numpadLayout = (NumpadBinding) bindings[14];
        setContainedBinding(this.numpadLayout);
        this.callSecondaryButtonsLayout = (CallSecondaryButtonsBinding) bindings[15];
        setContainedBinding(this.callSecondaryButtonsLayout);
        this.callSecondaryDivider = (View) bindings[1];
        this.callSecondaryDivider.setTag(null);
        this.speakerButton = (ImageView) bindings[10];
        this.speakerButton.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.pausedContainer = (LinearLayout) bindings[5];
        this.pausedContainer.setTag(null);
        this.holdButton = (ImageView) bindings[7];
        this.holdButton.setTag(null);
        this.muteButton = (ImageView) bindings[9];
        this.muteButton.setTag(null);
        this.infoLayout.setTag(null);
        setContainedBinding(this.statusBar);
        this.iconView.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        this.onPauseClickListener = new ClickListener(this, 2);
        this.onMuteClickListener = new ClickListener(this, 3);
        this.onSpeakerClickListener = new ClickListener(this, 4);
        this.onHoldClickListener = new ClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings pass sets every view and attaches
        // these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-rebind bit rather than ORing it in. Every mask that writes a view
            // in executeBindings includes 0x20000, so that pass recomputes everything and any
            // earlier bits add nothing.
            mDirtyFlags = 0x20000L;
        }
        // Included layouts are invalidated before requestRebind, so their own pass runs fully when
        // executeBindingsOn reaches them.
        callConferenceLayout.invalidateAll();
        conferencePausedLayout.invalidateAll();
        statusBar.invalidateAll();
        numpadLayout.invalidateAll();
        callSecondaryButtonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any included one has work. The own flags are
        // checked under the lock, and the children are checked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (callConferenceLayout.hasPendingBindings()) {
            return true;
        }
        if (conferencePausedLayout.hasPendingBindings()) {
            return true;
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        if (numpadLayout.hasPendingBindings()) {
            return true;
        }
        if (callSecondaryButtonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each onChange helper handles one local field id. Only fieldId 0, the id reported when the
     * observed LiveData emits, sets the dirty bit and returns true so that a rebind is scheduled;
     * any other id returns false. Here bit 0x1 tracks field 0, the status view model's
     * hold-enabled LiveData.
     */
    private boolean onChangeConferenceFlag(MutableLiveData<Boolean> ConferenceFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 tracks field 1, which executeBindings registers for the status view model's
     * speaker-button visibility.
     */
    private boolean onChangeMutedFlag(MutableLiveData<Boolean> MutedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 tracks field 2, the header's isSecondary LiveData.
     */
    private boolean onChangeSecondaryFlag(MutableLiveData<Boolean> SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 tracks field 3, the status view model's icon-visible LiveData.
     */
    private boolean onChangeSpeakerFlag(MutableLiveData<Boolean> SpeakerFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 tracks field 4, the current call's contact LiveData.
     */
    private boolean onChangeContactState(MutableLiveData<ContactInfo> contactState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModel(CallPrimaryButtonsBinding CallViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 tracks field 6, the status view model's mute-visible LiveData.
     */
    private boolean onChangePausedFlag(MutableLiveData<Boolean> PausedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 tracks field 7, the controls-hidden LiveData as read for the controls layout.
     */
    private boolean onChangeCallPausedPrimaryFlag(MutableLiveData<Boolean> CallPausedPrimaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 tracks field 8, the status view model's expanded LiveData.
     */
    private boolean onChangeHoldFlag(MutableLiveData<Boolean> HoldFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 tracks field 9, the header's paused-visible LiveData.
     */
    private boolean onChangeEnabledFlag(MutableLiveData<Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 tracks field 10, the controls-hidden LiveData as read for the hold button, avatar,
     * icon and mute.
     */
    private boolean onChangeCallPausedSecondaryFlag(MutableLiveData<Boolean> CallPausedSecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 tracks field 11, the current call's display-name LiveData.
     */
    private boolean onChangeDisplayName(MutableLiveData<String> displayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 tracks field 12, the header's current-call LiveData.
     */
    private boolean onChangePausedItemState(MutableLiveData<CallViewModel> PausedItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 tracks field 13, the header's paused call list.
     */
    private boolean onChangePausedCallList(MutableLiveData<ArrayList<CallViewModel>> PausedCallList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConferenceFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMutedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSecondaryFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSpeakerFlag((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeContactState((MutableLiveData<ContactInfo>) object, fieldId);
            case 5 :
                return onChangeCallViewModel((CallPrimaryButtonsBinding) object, fieldId);
            case 6 :
                return onChangePausedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeCallPausedPrimaryFlag((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeHoldFlag((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeEnabledFlag((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeCallPausedSecondaryFlag((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeDisplayName((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangePausedItemState((MutableLiveData<CallViewModel>) object, fieldId);
            case 13 :
                return onChangePausedCallList((MutableLiveData<ArrayList<CallViewModel>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        callConferenceLayout.setLifecycleOwner(lifecycleOwner);
        conferencePausedLayout.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
        numpadLayout.setLifecycleOwner(lifecycleOwner);
        callSecondaryButtonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setCallControls((CallControlsViewModel) variable);
        }
        else if (26 == variableId) {
            setCallStatus((CallStatusViewModel) variable);
        }
        else if (111 == variableId) {
            setCallHeader((CallHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallControls(@Nullable CallControlsViewModel CallControls) {
        this.callControls = CallControls;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCallStatus(@Nullable CallStatusViewModel CallStatus) {
        this.callStatus = CallStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCallHeader(@Nullable CallHeaderViewModel CallHeader) {
        this.callHeader = CallHeader;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // Hold button: pauses whichever call the header's current-call LiveData holds now.
                // Each level is null-checked.
                CallHeaderViewModel callHeader = this.callHeader;
                if (callHeader != null) {
                    LiveData currentCallData = callHeader.getCurrentCall();
                    if (currentCallData != null) {
                        CallViewModel currentCall = (CallViewModel) currentCallData.getValue();
                        if (currentCall != null) {
                            currentCall.pause();
                        }
                    }
                }
                break;
            }
            // Pause icon (iconView) forwards to the status view model.
            case 2: {
                CallStatusViewModel callStatus = this.callStatus;
                if (callStatus != null) {
                    callStatus.onIconClicked();
                }
                break;
            }
            case 3: {
                CallHeaderViewModel callHeader = this.callHeader;
                if (callHeader != null) {
                    callHeader.onMuteClicked();
                }
                break;
            }
            // Speaker button: the AudioManager is fetched from the clicked view's context and
            // handed to toggleSpeaker.
            case 4: {
                CallStatusViewModel callStatus = this.callStatus;
                if (callStatus != null) {
                    callStatus.toggleSpeaker((AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE));
                }
                break;
            }
        }
    }

    // Dirty bits 0-13 mark changed LiveData fields, 14-16 the variables and 17 a full rebind;
    // the higher bits record which branch of a conditional expression has to be evaluated.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears the flags under the lock, so changes that arrive while
        // this pass runs set fresh bits for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the view model fields to locals, so one pass works against a single set of view
        // models.
        CallControlsViewModel callControls = this.callControls;
        CallStatusViewModel callStatus = this.callStatus;
        CallHeaderViewModel callHeader = this.callHeader;
        // The text given to nameText when neither a contact name nor a display name exists.
        String noText = null;
        int speakerButtonVisibility;
        Boolean expandedValue;
        boolean expanded;
        int dividerVisibility;
        CallInfo numpadViewModel;
        LiveData expandedData;
        // 0x2c54a gathers every bit that a status-driven value below depends on. Example: a
        // speaker-only change (0x2) enters here and passes only the speaker check, so only the
        // speaker button's visibility is written later.
        if ((0x2c54aL & dirtyFlags) != 0L) {
            long speakerFlags = dirtyFlags & 0x28002L;
            if (speakerFlags != 0L) {
                LiveData speakerVisibleData;
                if (callStatus != null) {
                    speakerVisibleData = callStatus.getSpeakerButtonVisible();
                } else {
                    speakerVisibleData = null;
                }
                // Re-points local field 1 to the current LiveData, or to none when it is null, so
                // that later emissions reach onFieldChange with id 1.
                updateLiveDataRegistration(1, speakerVisibleData);
                // safeUnbox turns a missing value into false, so a missing view model or value
                // hides the speaker button.
                boolean speakerVisible = ViewDataBinding.safeUnbox(speakerVisibleData != null ? (Boolean) speakerVisibleData.getValue() : null);
                if (speakerFlags != 0L) {
                    dirtyFlags |= speakerVisible ? 36028797018963968L : 18014398509481984L;
                }
                if (!speakerVisible) {
                    speakerButtonVisibility = View.GONE;
                } else {
                    speakerButtonVisibility = View.VISIBLE;
                }
            } else {
                speakerButtonVisibility = 0;
            }
            // The expanded state feeds the mute, icon, avatar and divider rules, so it is read
            // whenever any of their inputs changed.
            if ((dirtyFlags & 0x2c548L) != 0L) {
                if (callStatus != null) {
                    expandedData = callStatus.getExpanded();
                } else {
                    expandedData = null;
                }
                updateLiveDataRegistration(8, expandedData);
                if (expandedData != null) {
                    expandedValue = (Boolean) expandedData.getValue();
                } else {
                    expandedValue = null;
                }
                expanded = ViewDataBinding.safeUnbox(expandedValue);
                // The expanded branch bit 0x8000000 later allows the mute-visible LiveData to be
                // read. The other bit marks the collapsed branch.
                if ((dirtyFlags & 0x2c540L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // The expanded branch bit 0x80000000 later allows the icon-visible LiveData to be
                // read.
                if ((dirtyFlags & 0x2c508L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x28100L) != 0L) {
                    dirtyFlags |= expanded ? 35184372088832L : 17592186044416L;
                }
                // The secondary divider is hidden while expanded: true gives GONE, and false or
                // unset gives VISIBLE.
                if ((dirtyFlags & 0x28100L) != 0L) {
                    if (expanded) {
                        dividerVisibility = View.GONE;
                    } else {
                        dividerVisibility = View.VISIBLE;
                    }
                } else {
                    dividerVisibility = 0;
                }
            } else {
                expandedData = null;
                expandedValue = null;
                expanded = false;
                dividerVisibility = 0;
            }
            // The numpad view model is fetched only when the status view model changed or on a
            // full rebind (0x28000).
            if ((dirtyFlags & 0x28000L) != 0L && callStatus != null) {
                numpadViewModel = callStatus.getNumpadViewModel();
            } else {
                numpadViewModel = null;
            }
        } else {
            numpadViewModel = null;
            expandedData = null;
            expandedValue = null;
            speakerButtonVisibility = 0;
            dividerVisibility = 0;
            expanded = false;
        }
        int contactNameMissing;
        String contactName;
        LiveData currentCallData;
        int pausedContainerVisibility;
        boolean notPaused;
        boolean secondary;
        boolean buttonsEnabled;
        LiveData contactData;
        ContactInfo contact;
        CallViewModel currentCall;
        ArrayList pausedCalls;
        // 0x3ff95 covers the header-driven values: the secondary flag, paused visibility, the
        // current call and its contact, and the paused call list.
        if ((dirtyFlags & 0x3ff95L) != 0L) {
            if ((dirtyFlags & 0x3c584L) != 0L) {
                LiveData secondaryData;
                if (callHeader != null) {
                    secondaryData = callHeader.isSecondary();
                } else {
                    secondaryData = null;
                }
                updateLiveDataRegistration(2, secondaryData);
                secondary = ViewDataBinding.safeUnbox(secondaryData != null ? (Boolean) secondaryData.getValue() : null);
                // When the call is not secondary, 0x100000 allows the controls-hidden LiveData to
                // be read. A secondary call hides the controls without reading it.
                if ((dirtyFlags & 0x34084L) != 0L) {
                    if (secondary) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3c504L) != 0L) {
                    // The not-secondary branch bit is what allows the expanded state to be re-read
                    // in the hold block below, for the avatar rule.
                    dirtyFlags |= secondary ? 137438953472L : 68719476736L;
                }
                // When not secondary, 0x10000000000000 allows the buttons-hidden LiveData (field
                // 10) to be read for the hold button.
                if ((dirtyFlags & 0x34404L) != 0L) {
                    if (secondary) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
            } else {
                secondary = false;
            }
            if ((dirtyFlags & 0x38201L) != 0L) {
                LiveData pausedData;
                if (callHeader != null) {
                    pausedData = callHeader.getPausedVisible();
                } else {
                    pausedData = null;
                }
                updateLiveDataRegistration(9, pausedData);
                boolean paused = ViewDataBinding.safeUnbox(pausedData != null ? (Boolean) pausedData.getValue() : null);
                // pausedContainer shows while the paused flag is true, and the mute and pause-icon
                // buttons are enabled only while it is false. A missing value counts as false,
                // which hides the container and enables the buttons.
                if ((dirtyFlags & 0x30200L) != 0L) {
                    dirtyFlags |= paused ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x30200L) != 0L && !paused) {
                    pausedContainerVisibility = View.GONE;
                } else {
                    pausedContainerVisibility = View.VISIBLE;
                }
                notPaused = !paused;
                if ((dirtyFlags & 0x38201L) != 0L) {
                    // The notPaused branch sets 0x8000000000000, which allows the hold-enabled
                    // LiveData to be read below. While paused it is not read, and hold ends up
                    // disabled.
                    if (notPaused) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x30200L) != 0L) {
                    buttonsEnabled = ViewDataBinding.safeUnbox(notPaused);
                } else {
                    buttonsEnabled = false;
                }
            } else {
                notPaused = false;
                pausedContainerVisibility = 0;
                buttonsEnabled = false;
            }
            // Follows two LiveData levels, the header's current call and then that call's contact.
            // Both are re-registered, so a change at either level refreshes the name.
            if ((dirtyFlags & 0x31810L) != 0L) {
                if (callHeader != null) {
                    currentCallData = callHeader.getCurrentCall();
                } else {
                    currentCallData = null;
                }
                updateLiveDataRegistration(12, currentCallData);
                if (currentCallData != null) {
                    currentCall = (CallViewModel) currentCallData.getValue();
                } else {
                    currentCall = null;
                }
                if (currentCall != null) {
                    contactData = currentCall.getContact();
                } else {
                    contactData = null;
                }
                updateLiveDataRegistration(4, contactData);
                if (contactData != null) {
                    contact = (ContactInfo) contactData.getValue();
                } else {
                    contact = null;
                }
                if (contact != null) {
                    contactName = contact.getName();
                } else {
                    contactName = null;
                }
                // A missing contact name selects the branch that loads the call's display name
                // below. A present name selects the branch that re-reads the contact.
                if (contactName == null) {
                    contactNameMissing = 1;
                } else {
                    contactNameMissing = 0;
                }
                if ((dirtyFlags & 0x10000031810L) != 0L) {
                    dirtyFlags |= contactNameMissing != 0 ? 8796093022208L : 4398046511104L;
                }
            } else {
                currentCall = null;
                contact = null;
                contactData = null;
                currentCallData = null;
                contactName = null;
                contactNameMissing = 0;
            }
            // The paused call list feeds the infoLayout rows. A null view model or value leaves
            // pausedCalls null.
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData pausedCallsData;
                if (callHeader != null) {
                    pausedCallsData = callHeader.getPausedCalls();
                } else {
                    pausedCallsData = null;
                }
                updateLiveDataRegistration(13, pausedCallsData);
                if (pausedCallsData != null) {
                    pausedCalls = (ArrayList) pausedCallsData.getValue();
                } else {
                    pausedCalls = null;
                }
            } else {
                pausedCalls = null;
            }
        } else {
            pausedCalls = null;
            contactData = null;
            currentCall = null;
            contact = null;
            currentCallData = null;
            contactName = null;
            pausedContainerVisibility = 0;
            buttonsEnabled = false;
            secondary = false;
            notPaused = false;
            contactNameMissing = 0;
        }
        boolean buttonsHidden;
        boolean controlsHidden;
        LiveData buttonsHiddenData;
        Boolean buttonsHiddenValue;
        // Reads controls-hidden only for the branches that need it: 0x100000 for the controls
        // layout and 0x10000000000000 for the hold button. Both apply only to a call that is not
        // secondary.
        if ((dirtyFlags & 0x10000000100000L) != 0L) {
            if ((dirtyFlags & 0x100000L) != 0L) {
                LiveData controlsHiddenData;
                if (callControls != null) {
                    controlsHiddenData = callControls.getControlsHidden();
                } else {
                    controlsHiddenData = null;
                }
                updateLiveDataRegistration(7, controlsHiddenData);
                controlsHidden = ViewDataBinding.safeUnbox(controlsHiddenData != null ? (Boolean) controlsHiddenData.getValue() : null);
            } else {
                controlsHidden = false;
            }
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                if (callControls != null) {
                    buttonsHiddenData = callControls.getControlsHidden();
                } else {
                    buttonsHiddenData = null;
                }
                updateLiveDataRegistration(10, buttonsHiddenData);
                if (buttonsHiddenData != null) {
                    buttonsHiddenValue = (Boolean) buttonsHiddenData.getValue();
                } else {
                    buttonsHiddenValue = null;
                }
                buttonsHidden = ViewDataBinding.safeUnbox(buttonsHiddenValue);
            } else {
                buttonsHiddenValue = null;
                buttonsHidden = false;
                buttonsHiddenData = null;
            }
        } else {
            buttonsHiddenValue = null;
            buttonsHiddenData = null;
            controlsHidden = false;
            buttonsHidden = false;
        }
        boolean holdEnabled;
        // Hold-enabled is read only when not paused. The second part re-reads expanded for the
        // avatar rule and falls back to the earlier value when no status view model is set.
        if ((dirtyFlags & 0x8001000000000L) != 0L) {
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                LiveData holdEnabledData;
                if (callStatus != null) {
                    holdEnabledData = callStatus.getHoldEnabled();
                } else {
                    holdEnabledData = null;
                }
                updateLiveDataRegistration(0, holdEnabledData);
                holdEnabled = ViewDataBinding.safeUnbox(holdEnabledData != null ? (Boolean) holdEnabledData.getValue() : null);
            } else {
                holdEnabled = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (callStatus != null) {
                    expandedData = callStatus.getExpanded();
                }
                updateLiveDataRegistration(8, expandedData);
                expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : expandedValue);
                if ((dirtyFlags & 0x2c540L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x2c508L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x28100L) != 0L) {
                    dirtyFlags |= expanded ? 35184372088832L : 17592186044416L;
                }
            }
        } else {
            holdEnabled = false;
        }
        String displayName;
        // Resolves the name source chosen by the contact-name branch bits: with a name it re-reads
        // the contact, and without one it loads the current call's display name.
        if ((dirtyFlags & 0xc0000000000L) != 0L) {
            LiveData callData = callHeader != null ? callHeader.getCurrentCall() : currentCallData;
            updateLiveDataRegistration(12, callData);
            if (callData != null) {
                currentCall = (CallViewModel) callData.getValue();
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                if (currentCall != null) {
                    contactData = currentCall.getContact();
                }
                updateLiveDataRegistration(4, contactData);
                if (contactData != null) {
                    contact = (ContactInfo) contactData.getValue();
                }
                if (contact != null) {
                    contactName = contact.getName();
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                LiveData displayNameData;
                if (currentCall != null) {
                    displayNameData = currentCall.getDisplayName();
                } else {
                    displayNameData = null;
                }
                updateLiveDataRegistration(11, displayNameData);
                if (displayNameData != null) {
                    displayName = (String) displayNameData.getValue();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        // Controls layout: GONE if the call is secondary or the controls are hidden, otherwise
        // VISIBLE.
        long controlsFlags = dirtyFlags & 0x34084L;
        int controlsVisibility;
        if (controlsFlags != 0L) {
            if (secondary) {
                controlsHidden = true;
            }
            if (controlsFlags != 0L) {
                dirtyFlags |= controlsHidden ? 33554432L : 16777216L;
            }
            controlsVisibility = controlsHidden ? View.GONE : View.VISIBLE;
        } else {
            controlsVisibility = 0;
        }
        long avatarFlags = dirtyFlags & 0x3c504L;
        boolean avatarHidden;
        // The avatar is hidden outright for a secondary or expanded call. Otherwise it follows the
        // controls-hidden value resolved below.
        if (avatarFlags != 0L) {
            if (secondary) {
                avatarHidden = true;
            } else {
                avatarHidden = expanded;
            }
            if (avatarFlags != 0L) {
                dirtyFlags |= avatarHidden ? 562949953421312L : 281474976710656L;
            }
        } else {
            avatarHidden = false;
        }
        long nameFlags = dirtyFlags & 0x31810L;
        int nameMissing;
        // The contact name wins when present; otherwise the call's display name is used. Example:
        // a contact with no name and a display name of "Front desk" gives nameText "Front desk",
        // and when both are missing nameText gets noText.
        if (nameFlags != 0L) {
            if (contactNameMissing == 0) {
                displayName = contactName;
            }
            if (displayName == null) {
                nameMissing = 1;
            } else {
                nameMissing = 0;
            }
            if (nameFlags != 0L) {
                dirtyFlags |= nameMissing != 0 ? 2199023255552L : 1099511627776L;
            }
        } else {
            displayName = null;
            nameMissing = 0;
        }
        boolean holdButtonEnabled;
        if ((dirtyFlags & 0x38201L) != 0L) {
            // Hold is enabled only when not paused and the status view model's hold-enabled value
            // is true.
            holdButtonEnabled = !notPaused ? false : holdEnabled;
        } else {
            holdButtonEnabled = false;
        }
        long holdFlags = dirtyFlags & 0x34404L;
        int holdButtonVisibility;
        // Hold button: GONE for a secondary call or when the controls are hidden, otherwise
        // VISIBLE.
        if (holdFlags != 0L) {
            boolean holdHidden;
            if (secondary) {
                holdHidden = true;
            } else {
                holdHidden = buttonsHidden;
            }
            if (holdFlags != 0L) {
                dirtyFlags |= holdHidden ? 34359738368L : 17179869184L;
            }
            if (holdHidden) {
                holdButtonVisibility = View.GONE;
            } else {
                holdButtonVisibility = View.VISIBLE;
            }
        } else {
            holdButtonVisibility = 0;
        }
        boolean iconVisible;
        // The icon-visible and mute-visible LiveData are read only on the expanded branch, because
        // a collapsed view hides both either way.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData iconVisibleData;
            if (callStatus != null) {
                iconVisibleData = callStatus.getIconVisible();
            } else {
                iconVisibleData = null;
            }
            updateLiveDataRegistration(3, iconVisibleData);
            iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? (Boolean) iconVisibleData.getValue() : null);
        } else {
            iconVisible = false;
        }
        boolean muteVisible;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData muteVisibleData;
            if (callStatus != null) {
                muteVisibleData = callStatus.getMuteVisible();
            } else {
                muteVisibleData = null;
            }
            updateLiveDataRegistration(6, muteVisibleData);
            muteVisible = ViewDataBinding.safeUnbox(muteVisibleData != null ? (Boolean) muteVisibleData.getValue() : null);
        } else {
            muteVisible = false;
        }
        // When the avatar is not hidden outright, controls-hidden is read here so the avatar can
        // follow it.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (callControls != null) {
                buttonsHiddenData = callControls.getControlsHidden();
            }
            updateLiveDataRegistration(10, buttonsHiddenData);
            if (buttonsHiddenData != null) {
                buttonsHiddenValue = (Boolean) buttonsHiddenData.getValue();
            }
            buttonsHidden = ViewDataBinding.safeUnbox(buttonsHiddenValue);
        }
        // nameMissing of 0 means displayName now holds the chosen name. Otherwise nameText gets
        // noText.
        String nameValue = (dirtyFlags & 0x31810L) != 0L && nameMissing == 0 ? displayName : noText;
        long muteFlags = dirtyFlags & 0x2c540L;
        // Mute and the icon can only be visible while expanded. The remaining value selects the
        // branch bit that decides whether controls-hidden is read next.
        if (muteFlags != 0L) {
            if (!expanded) {
                muteVisible = false;
            }
            if (muteFlags != 0L) {
                dirtyFlags |= muteVisible ? 140737488355328L : 70368744177664L;
            }
        } else {
            muteVisible = false;
        }
        long iconFlags = dirtyFlags & 0x2c508L;
        if (iconFlags != 0L) {
            if (!expanded) {
                iconVisible = false;
            }
            if (iconFlags != 0L) {
                dirtyFlags |= iconVisible ? 8388608L : 4194304L;
            }
        } else {
            iconVisible = false;
        }
        long avatarVisibilityFlags = dirtyFlags & 0x3c504L;
        int avatarVisibility;
        if (avatarVisibilityFlags != 0L) {
            // A hidden avatar forces GONE. Otherwise the avatar is GONE only when the controls are
            // hidden.
            if (avatarHidden) {
                buttonsHidden = true;
            }
            if (avatarVisibilityFlags != 0L) {
                dirtyFlags |= buttonsHidden ? 549755813888L : 274877906944L;
            }
            avatarVisibility = buttonsHidden ? View.GONE : View.VISIBLE;
        } else {
            avatarVisibility = 0;
        }
        boolean buttonsShown;
        // buttonsShown is the inverse of controls-hidden. It is read only if mute or the icon may
        // still be shown, and otherwise it is false.
        if ((dirtyFlags & 0x800000800000L) != 0L) {
            LiveData shownData = callControls != null ? callControls.getControlsHidden() : buttonsHiddenData;
            updateLiveDataRegistration(10, shownData);
            buttonsShown = !ViewDataBinding.safeUnbox(shownData != null ? (Boolean) shownData.getValue() : buttonsHiddenValue);
        } else {
            buttonsShown = false;
        }
        long iconVisibilityFlags = dirtyFlags & 0x2c508L;
        int iconVisibility;
        // The icon must be computed before the mute step, because that step overwrites
        // buttonsShown with false when mute is not visible. Swapping the two steps would hide the
        // icon whenever mute is hidden.
        if (iconVisibilityFlags != 0L) {
            boolean iconShown;
            if (iconVisible) {
                iconShown = buttonsShown;
            } else {
                iconShown = false;
            }
            if (iconVisibilityFlags != 0L) {
                dirtyFlags |= iconShown ? 8589934592L : 4294967296L;
            }
            if (!iconShown) {
                iconVisibility = View.GONE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            iconVisibility = 0;
        }
        long muteVisibilityFlags = dirtyFlags & 0x2c540L;
        int muteVisibility;
        // Mute shows only when expanded, its own visible flag is true and the controls are not
        // hidden. Example: expanded true, mute visible true and controls hidden false give
        // VISIBLE.
        if (muteVisibilityFlags != 0L) {
            if (!muteVisible) {
                buttonsShown = false;
            }
            if (muteVisibilityFlags != 0L) {
                dirtyFlags |= buttonsShown ? 536870912L : 268435456L;
            }
            muteVisibility = buttonsShown ? View.VISIBLE : View.GONE;
        } else {
            muteVisibility = 0;
        }
        // Each view is written only if its mask meets the snapshot, and its value was computed
        // under that mask or a wider one. So the zero or false defaults from skipped branches
        // never reach a view.
        if ((dirtyFlags & 0x34084L) != 0L) {
            this.controlsLayout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x3c504L) != 0L) {
            this.avatar.setVisibility(avatarVisibility);
        }
        // The avatar view gets the current call itself. It is refreshed when the header or its
        // current call changes, or on a full rebind.
        if ((0x31000L & dirtyFlags) != 0L) {
            this.avatar.setViewModel(currentCall);
        }
        // Hands the status view model down to the included layouts. The numpad receives the status
        // view model's numpad model as its dialer listener.
        if ((0x28000L & dirtyFlags) != 0L) {
            this.callConferenceLayout.setCallStatus(callStatus);
            this.numpadLayout.setDialerListener(numpadViewModel);
            this.callSecondaryButtonsLayout.setCallStatus(callStatus);
            this.statusBar.setCallStatus(callStatus);
        }
        if ((0x24000L & dirtyFlags) != 0L) {
            this.callConferenceLayout.setCallControls(callControls);
            this.conferencePausedLayout.setCallControls(callControls);
        }
        if ((dirtyFlags & 0x28100L) != 0L) {
            this.callSecondaryDivider.setVisibility(dividerVisibility);
        }
        // The listeners are attached only on a full rebind, and the constructor's invalidateAll
        // ensures one takes place.
        if ((0x20000L & dirtyFlags) != 0L) {
            this.speakerButton.setOnClickListener(onSpeakerClickListener);
            this.holdButton.setOnClickListener(onHoldClickListener);
            this.muteButton.setOnClickListener(onMuteClickListener);
            this.iconView.setOnClickListener(onPauseClickListener);
        }
        if ((0x28002L & dirtyFlags) != 0L) {
            this.speakerButton.setVisibility(speakerButtonVisibility);
        }
        if ((dirtyFlags & 0x31810L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        // The paused container's visibility and the enabled state of mute and the pause icon share
        // one mask, because all three come from the same paused flag.
        if ((dirtyFlags & 0x30200L) != 0L) {
            this.pausedContainer.setVisibility(pausedContainerVisibility);
            this.muteButton.setEnabled(buttonsEnabled);
            this.iconView.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x34404L) != 0L) {
            this.holdButton.setVisibility(holdButtonVisibility);
        }
        if ((dirtyFlags & 0x38201L) != 0L) {
            this.holdButton.setEnabled(holdButtonEnabled);
        }
        if ((dirtyFlags & 0x2c540L) != 0L) {
            this.muteButton.setVisibility(muteVisibility);
        }
        if ((0x32000L & dirtyFlags) != 0L) {
            // Passes the paused call list and the paused cell layout id to
            // DataBindingUtils.setEntries for infoLayout.
            DataBindingUtils.setEntries(this.infoLayout, pausedCalls, R.layout.call_paused_cell);
        }
        if ((dirtyFlags & 0x2c508L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        // The included bindings run after their variables were set above, so their own pass sees
        // the new view models.
        ViewDataBinding.executeBindingsOn(callConferenceLayout);
        ViewDataBinding.executeBindingsOn(conferencePausedLayout);
        ViewDataBinding.executeBindingsOn(statusBar);
        ViewDataBinding.executeBindingsOn(numpadLayout);
        ViewDataBinding.executeBindingsOn(callSecondaryButtonsLayout);
    }
}
