/*
 * Binds the call-control row's views to a CallViewModel and reapplies them whenever a tracked
 * input changes. Each input sets a bit in dirtyFlags: the view model, the two click listeners,
 * four observed LiveData slots, or a full invalidation. executeBindings takes those bits, reads
 * the needed values and updates only the views whose bits are set. Clicks, long clicks and text
 * edits come back through the numbered listener objects made in the constructor, and each is
 * forwarded to the view model when one is set. The included numpad binding is invalidated, rebound
 * and given the lifecycle owner together with this binding.
 */
package com.solderel.calleyvoip.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.dialer.CallInfo;
import com.solderel.calleyvoip.activities.main.dialer.viewmodels.CallViewModel;
import com.solderel.calleyvoip.binding.callback.AfterTextListener;
import com.solderel.calleyvoip.binding.callback.BeforeTextListener;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.binding.callback.LongClickListener;

public class CallControlsBinding extends BaseBinding implements ClickListener.ClickHandler, AfterTextListener.AfterTextHandler, LongClickListener.LongClickHandler, BeforeTextListener.BeforeTextHandler {
    /**
     * Ten bound view slots; the numpad layout is included at slot 7 of the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"numpad"}, new int[]{7}, new int[]{R.layout.numpad});
        // Views that have ids but no binding expressions, mapped to slots 8 and 9 for the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_bar, 8);
        sViewsWithIds.put(R.id.controls, 9);
    }

    // Writes the edited address text back into the view model
    @Nullable
    private InverseBindingListener addressInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the address field's text changes, because it is the inverse listener
            // passed to setTextWatcher in executeBindings.
            String addressTextString = TextViewBindingAdapter.getTextString(CallControlsBinding.this.addressField);
            CallViewModel viewModel = CallControlsBinding.this.viewModel;

            // With no view model, or with getNumber returning null, the typed text is dropped.
            if ((viewModel != null ? true : false)) {
                MutableLiveData<String> addressTextVal = viewModel.getNumber();
                if (addressTextVal != null) {
                    addressTextVal.setValue(addressTextString);
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set until the first invalidateAll; bits 0x1 to 0x8 mark the
     * four LiveData slots, 0x10 and 0x20 the click listeners, 0x40 the view model and 0x80 a full
     * invalidate.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged addressChangedListener;
    @Nullable
    private final View.OnLongClickListener callLongClickListener;
    @Nullable
    private final View.OnClickListener muteClickListener;
    @Nullable
    private final View.OnClickListener hangupClickListener;
    @NonNull
    private final NumpadBinding numpadBinding;
    @Nullable
    private final View.OnClickListener mCallback7;
    @NonNull
    private final ImageView startCallButton;
    @Nullable
    private final TextViewBindingAdapter.BeforeTextChanged keypadClickListener;
    @NonNull
    private final ImageView videoButton;
    @NonNull
    private final ImageView hangupButton;
    @NonNull
    private final ImageView muteButton;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> incomingCallVal;
        LiveData<Boolean> speakerOnVal;
        LiveData<Boolean> videoCallVal;
        LiveData<String> addressBarVal;
        Drawable videoBtnMuteDrawableVal = null;
        CallInfo callInfo = null;
        String addressBarStr = null;
        boolean isIncomingCall = false;
        boolean isVideoCall = false;
        int incomingCallVisibility = 0;
        int speakerOffVisibility = 0;
        int speakerOnVisibility = 0;
        boolean addressBarEnabled = false;
        boolean isSpeakerOn = false;
        boolean isSpeakerOff = false;
        synchronized (this) { //访问dirtyFlags内部成员前需要先同步
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the listener and view-model fields once, so the whole pass uses the same objects
        // even if a setter runs meanwhile.
        View.OnClickListener startClickListener = this.callClickListener;
        View.OnClickListener videoClickListener = this.deleteClickListener;
        CallViewModel viewModel = this.viewModel;

        // 0xcf covers LiveData slots 0 to 3 plus the view-model and invalidate bits; with none of
        // them set, no view-model value is read.
        if ((dirtyFlags & 0xcfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    videoCallVal = viewModel.getIsVideoEnabled();
                } else {
                    videoCallVal = null;
                }
                // Observes this LiveData in slot 0, so a later change to it sets bit 0x1 through
                // onFieldChange and reruns this block.
                updateLiveDataRegistration(0, videoCallVal);
                isVideoCall = ViewDataBinding.safeUnbox(videoCallVal != null ? videoCallVal.getValue() : null);
                // The 0x400 and 0x800 bits set here record which branch was taken, but nothing
                // later in this pass tests them.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (isVideoCall) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }

                // True gives the video start drawable and false or null gives the audio one, since
                // safeUnbox turns null into false.
                videoBtnMuteDrawableVal = AppCompatResources.getDrawable(videoButton.getContext(), isVideoCall ? R.drawable.call_video_start : R.drawable.call_audio_start);
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    addressBarVal = viewModel.getNumber();
                } else {
                    addressBarVal = null;
                }
                // Slot 1 observes the number, so typing or a view-model update sets bit 0x2 and
                // refreshes the field and the start button.
                updateLiveDataRegistration(1, addressBarVal);
                addressBarStr = addressBarVal != null ? addressBarVal.getValue() : null;
                // The start button is enabled only for a non-empty number: null or "" gives length
                // 0 and disables it, while "12" enables it.
                addressBarEnabled = (addressBarStr != null ? addressBarStr.length() : 0) > 0;
            }

            // CallInfo is not observed; it is read again only when the view model changes or
            // everything is invalidated.
            if (((dirtyFlags & 0xc0) != 0)
                    && (viewModel != null)) {
                callInfo = viewModel.getCallInfo();
            }

            // 0xcc means the incoming-call slot (0x4) or the speaker slot (0x8) changed, because
            // speaker visibility depends on both values.
            if ((dirtyFlags & 0xccL) != 0) {
                if (viewModel != null) {
                    incomingCallVal = viewModel.getIncomingCall();
                } else {
                    incomingCallVal = null;
                }
                updateLiveDataRegistration(2, incomingCallVal);
                isIncomingCall = ViewDataBinding.safeUnbox(incomingCallVal != null ? incomingCallVal.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (isIncomingCall) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 0x1000;
                    }
                }
                // An incoming call sets 0x20000 and 0x80000, which is what later allows the
                // speaker LiveData to be read; no incoming call sets bits that the 0xa0000 test
                // ignores.
                if ((dirtyFlags & 0xccL) != 0) {
                    if (isIncomingCall) {
                        dirtyFlags |= 0x20000;
                        dirtyFlags |= 0x80000;
                    } else {
                        dirtyFlags |= 0x10000;
                        dirtyFlags |= 0x40000;
                    }
                }

                // The video button is hidden during an incoming call and shown otherwise.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (isIncomingCall) {
                        incomingCallVisibility = View.GONE;
                    } else {
                        incomingCallVisibility = View.VISIBLE;
                    }
                }
            }
        }

        // Runs only when the block above found an incoming call, so slot 3 is not registered or
        // read when no call is incoming.
        if ((dirtyFlags & 0xa0000L) != 0) {
            if (viewModel != null) {
                speakerOnVal = viewModel.getSpeakerOn();
            } else {
                speakerOnVal = null;
            }
            updateLiveDataRegistration(3, speakerOnVal);
            Boolean speakerOnValue = speakerOnVal != null ? speakerOnVal.getValue() : null;
            isSpeakerOn = ViewDataBinding.safeUnbox(speakerOnValue);
            // 0x80000 is always set together with 0x20000, so isSpeakerOff is computed whenever
            // the speaker value is read.
            if ((dirtyFlags & 0x80000L) != 0) {
                isSpeakerOff = !isSpeakerOn;
            }
        }

        // With no incoming call both speaker flags are forced to false, so both speaker-related
        // buttons become GONE. Example: incoming call with speaker true gives the mute button
        // VISIBLE and the hangup button GONE; speaker false reverses them.
        if ((dirtyFlags & 0xccL) != 0) {
            if (!isIncomingCall) {
                isSpeakerOn = false;
            }
            if (!isIncomingCall) {
                isSpeakerOff = false;
            }
            // The 0x4000, 0x8000, 0x100 and 0x200 bits set here are not tested again in this pass.
            if ((dirtyFlags & 0xccL) != 0) {
                if (isSpeakerOn) {
                    dirtyFlags |= 0x8000;
                } else {
                    dirtyFlags |= 0x4000;
                }
            }
            if ((dirtyFlags & 0xccL) != 0) {
                if (isSpeakerOff) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (isSpeakerOn) {
                speakerOnVisibility = View.VISIBLE;
            } else {
                speakerOnVisibility = View.GONE;
            }
            if (isSpeakerOff) {
                speakerOffVisibility = View.VISIBLE;
            } else {
                speakerOffVisibility = View.GONE;
            }
        }

        // Listeners and the text watcher are attached only on a full invalidate, because the
        // listener objects are final and never change after construction.
        if ((dirtyFlags & 0x80) != 0) {
            this.eraseButton.setOnClickListener(this.muteClickListener);
            this.eraseButton.setOnLongClickListener(this.callLongClickListener);
            this.videoButton.setOnClickListener(this.hangupClickListener);
            this.hangupButton.setOnClickListener(this.mCallback7);
            // Sends the before-change, after-change and inverse callbacks from the address field
            // back through this binding.
            TextViewBindingAdapter.setTextWatcher(this.addressField, this.keypadClickListener, null, this.addressChangedListener, this.addressInverseListener);
        }

        // The numpad gets the current CallInfo, or null when there is no view model, since
        // callInfo keeps its null default.
        if ((dirtyFlags & 0xc0) != 0) {
            this.numpadBinding.setDialerListener(callInfo);
        }

        if ((dirtyFlags & 0x90) != 0) {
            // Attaches whatever listener setCallClickListener stored last, including null.
            this.startCallButton.setOnClickListener(startClickListener);
        }

        // Updates the enabled state and the text together from the one number read above.
        if ((dirtyFlags & 0xc2) != 0) {
            this.startCallButton.setEnabled(addressBarEnabled);
            TextViewBindingAdapter.setText(this.addressField, addressBarStr);
        }

        if ((dirtyFlags & 0xc4) != 0) {
            // incomingCallVisibility keeps its default 0, which is VISIBLE, unless the 0xc4 path
            // computed it.
            this.videoButton.setVisibility(incomingCallVisibility);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.videoButton, videoBtnMuteDrawableVal);
        }
        if ((dirtyFlags & 0xcc) != 0) {
            // The hangup button follows isSpeakerOff and the mute button follows isSpeakerOn.
            this.hangupButton.setVisibility(speakerOffVisibility);
            this.muteButton.setVisibility(speakerOnVisibility);
        }

        if ((dirtyFlags & 0xa0) != 0) {
            // The mute button's click listener is the one set through setDeleteClickListener.
            this.muteButton.setOnClickListener(videoClickListener);
        }
        // Runs the included numpad's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(this.numpadBinding);
    }

    public CallControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array of views using the include and id tables declared
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CallControlsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Four LiveData registration slots; objects[1] and objects[2] go to the base class as the
        // erase button and the address field.
        super(bindingComponent, root, 4, (RelativeLayout) objects[8], (LinearLayout) objects[9], (ImageView) objects[1], (EditText) objects[2], null, null);
        this.eraseButton.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.numpadBinding = (NumpadBinding) objects[7];
        // Registers the numpad as a child binding so it is rebound along with this one.
        setContainedBinding(this.numpadBinding);
        this.startCallButton = (ImageView) objects[3];
        this.startCallButton.setTag(null);
        this.videoButton = (ImageView) objects[4];
        this.videoButton.setTag(null);
        this.hangupButton = (ImageView) objects[5];
        this.hangupButton.setTag(null);
        this.muteButton = (ImageView) objects[6];
        this.muteButton.setTag(null);
        this.addressField.setTag(null);
        setRootTag(root);
        // The number given to each listener is the sourceId that onViewClicked, onViewLongClicked
        // and the text callbacks receive.
        this.mCallback7 = new ClickListener(this, 6);
        this.addressChangedListener = new AfterTextListener(this, 4);
        this.callLongClickListener = new LongClickListener(this, 2);
        this.muteClickListener = new ClickListener(this, 1);
        this.hangupClickListener = new ClickListener(this, 5);
        this.keypadClickListener = new BeforeTextListener(this, 3);
        // Marks everything dirty, so the first pass attaches all the listeners above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in the numpad counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.numpadBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the dirty bits with 0x80, which passes every mask test that executeBindings
            // applies to view changes.
            this.dirtyFlags = 128;
        }
        this.numpadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration indexes in executeBindings, and each
        // handler sets the matching low bit.
        switch (localFieldId) {
            case 0:
                return onChangeIncomingState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAddressText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeVideoState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSpeakerState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the numpad's LiveData is observed with the same lifecycle.
        this.numpadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any unknown variable id so the caller knows it was not handled; the
        // same ids are sent to notifyPropertyChanged by the setters.
        if (63 == variableId) {
            setCallClickListener((View.OnClickListener) variable);
            return true;
        } else if (107 == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
            return true;
        } else if (111 != variableId) {
            return false;
        } else {
            setViewModel((CallViewModel) variable);
            return true;
        }
    }

    private boolean onChangeIncomingState(MutableLiveData<Boolean> incomingStateEvent, int fieldId) {
        // Only a field id of 0 marks the slot dirty; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressText(MutableLiveData<String> addressTextVal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoState(MutableLiveData<Boolean> videoStateEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeakerState(MutableLiveData<Boolean> speakerStateEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCallClickListener(@Nullable View.OnClickListener startClickListener) {
        this.callClickListener = startClickListener;
        synchronized (this) {
            // The bit is set under the lock so it is not lost if executeBindings clears the flags
            // at the same time.
            this.dirtyFlags |= 0x10;
        }
        // Notifies observers of the variable, then schedules a rebind that applies the new
        // listener.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(@Nullable View.OnClickListener videoClickListener) {
        this.deleteClickListener = videoClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public final boolean onViewLongClicked(int sourceId, View callback) {
        boolean result = false;
        CallViewModel viewModel = this.viewModel;
        // Without a view model, the long click is reported as not handled.
        if ((viewModel != null ? true : false)) {
            result = viewModel.onCallLongClick();
        }
        return result;
    }

    @Override
    public void setViewModel(@Nullable CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model sets 0x40, which makes every view-model-dependent block in
            // executeBindings read fresh values and register fresh LiveData.
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callback) {
        CallViewModel viewModel;
        // Source 1 is the erase button, 5 the video button and 6 the hangup button, as set in the
        // constructor and executeBindings.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false)) {
                    viewModel.onCallClick();
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false)) {
                    viewModel.hangUp();
                    return;
                }
                return;
            // Case 6 falls through to the default return after calling hangUp.
            case 6:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false)) {
                    viewModel.hangUp();
                }
            default:
                return;
        }
    }

    @Override
    public final void onTextAboutToChange(int sourceId, CharSequence text, int start, int count, int after) {
        CallViewModel callViewModel = this.viewModel;
        int hasViewModel = 0;
        if (callViewModel != null) {
            hasViewModel = 1;
        }
        // Reports the field and the count and after values, but not the text or start position it
        // received.
        if (hasViewModel != 0) {
            callViewModel.onBeforeTextChanged(this.addressField, count, after);
        }
    }

    @Override
    public final void onTextEdited(int sourceId, Editable editable) {
        CallViewModel callViewModel = this.viewModel;
        int hasViewModel = 0;
        if (callViewModel != null) {
            hasViewModel = 1;
        }
        // Hands the view model the field and the edited text after each change.
        if (hasViewModel != 0) {
            callViewModel.onAfterTextChanged(this.addressField, editable);
        }
    }
}
