/*
 * Binds the dialer layout to a CallViewModel and to two click listeners supplied from outside, and
 * forwards clicks, long clicks and address-field edits back to the view model. The setters and
 * five observed LiveData values OR bits into mDirtyFlags. executeBindings snapshots those bits,
 * reads only the LiveData whose bits are set, derives visibilities and writes just the affected
 * views. Some LiveData are read only when another value allows it, through extra bits added during
 * the pass. The included numpad is a child binding: it receives the view model's CallInfo and is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.solderel.calleyvoip.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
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

import org.linphone.mediastream.video.capture.CaptureTextureView;

public class DialpadBinding extends BaseBinding implements ClickListener.ClickHandler, BeforeTextListener.BeforeTextHandler,
        AfterTextListener.AfterTextHandler, LongClickListener.LongClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener addressTextListener;
    // Bit set of the bindings that still have to be evaluated
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView3;
    private final NumpadBinding numpad;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;
    private final View.OnClickListener mCallback5;
    private final TextViewBindingAdapter.BeforeTextChanged mCallback9;
    private final View.OnClickListener mCallback7;
    private final TextViewBindingAdapter.AfterTextChanged mCallback6;
    private final View.OnLongClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    /**
     * Local field 0, flag 1. Like the other four handlers, it marks the binding dirty only for
     * fieldId 0; other ids return false and request nothing.
     */
    private boolean onChangeCallStateAvailable(MutableLiveData<Boolean> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 3 maps to flag 8, and executeBindings tests the address through mask 0x188, so
     * the two must agree.
     */
    private boolean onChangeDialpadViewModelCallAddress(MutableLiveData<String> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 1 is registered with the isDeleteVisible LiveData and maps to flag 2.
     */
    private boolean onChangeDialpadViewModelIsSpeakerOn(MutableLiveData<Boolean> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2 is registered with the isCallEnabled LiveData and maps to flag 4.
     */
    private boolean onChangeDialpadViewModelIsSpeakerphoneOn(MutableLiveData<Boolean> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 4 is registered with getIsVideoEnabled and maps to flag 16.
     */
    private boolean onChangeDialpadViewModelIsVideoEnabled(MutableLiveData<Boolean> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    static {
        // The numpad layout is included under the view in slot 4 and lands in slot 11, which the
        // constructor reads as a NumpadBinding.
        sIncludes.setIncludes(4, new String[]{"numpad"}, new int[]{11}, new int[]{R.layout.numpad});
        sViewsWithIds = new SparseIntArray();
        // address_bar and controls have ids but no expressions; slots 12 and 13 go straight to the
        // superclass.
        sViewsWithIds.put(R.id.address_bar, 12);
        sViewsWithIds.put(R.id.controls, 13);
    }

    public DialpadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialpadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves observer slots 0 to 4 for the LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 5, (RelativeLayout) bindings[12], (LinearLayout) bindings[13], (ImageView) bindings[5], (EditText) bindings[6], (RelativeLayout) bindings[4], (CaptureTextureView) bindings[2]);
        // Write-back half of the address field: user edits are stored into number. If the
        // view model or its LiveData is null, the edit is dropped.
        this.addressTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String address = TextViewBindingAdapter.getTextString(DialpadBinding.this.addressField);
                CallViewModel callViewModel = DialpadBinding.this.viewModel;
                if (callViewModel != null) {
                    MutableLiveData<String> callAddress = callViewModel.getNumber();
                    if (callAddress != null) {
                        callAddress.setValue(address);
                    }
                }
            }
        };
        // All bits are set until invalidateAll at the end of the constructor narrows the flags to
        // the full-rebind bit.
        this.mDirtyFlags = -1;
        this.eraseButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.numpad = (NumpadBinding) bindings[11];
        setContainedBinding(this.numpad);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.addressField.setTag(null);
        this.numpadLayout.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root);
        // Each callback carries the id its handler reads: 1 for mboundView3, 2 and 3 for the erase
        // click and long click, 4 and 5 for before-text and after-text, and 6 and 7 for the clicks
        // on mboundView8 and mboundView9.
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback9 = new BeforeTextListener(this, 4);
        this.mCallback7 = new ClickListener(this, 2);
        this.mCallback6 = new AfterTextListener(this, 5);
        this.mCallback8 = new LongClickListener(this, 3);
        this.mCallback10 = new ClickListener(this, 6);
        this.mCallback11 = new ClickListener(this, 7);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit, and every mask that writes a view in executeBindings
            // includes it, so each view is written.
            this.mDirtyFlags = 256;
        }
        this.numpad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the numpad also counts as pending here.
        if (this.numpad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 63, 107 and 111 select the three setters; any other id returns false.
        if (63 == variableId) {
            setCallClickListener((View.OnClickListener) variable);
        } else if (107 == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
        } else if (111 == variableId) {
            setViewModel((CallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallClickListener(View.OnClickListener callClickListener) {
        this.callClickListener = callClickListener;
        synchronized (this) {
            // Flag 32 only affects mboundView7's click listener, through mask 0x120.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        synchronized (this) {
            // Flag 64 only affects mboundView10's click listener, through mask 0x140.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CallViewModel dialpadViewModel) {
        this.viewModel = dialpadViewModel;
        synchronized (this) {
            // Flag 128 is in every data mask, so a new view model makes the pass re-read all
            // LiveData and the CallInfo.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void onTextAboutToChange(int n, CharSequence s, int start, int count, int after) {
        // Passes count and after to the view model, ignoring the id, start and text; with no view
        // model the change is not reported.
        CallViewModel callViewModel = this.viewModel;
        if (callViewModel != null) {
            callViewModel.onBeforeTextChanged(this.addressField, count, after);
        }
    }

    @Override
    public final void onTextEdited(int n, Editable editable) {
        // Passes the edited text to the view model after the change; with no view model nothing
        // happens.
        CallViewModel callViewModel = this.viewModel;
        if (callViewModel != null) {
            callViewModel.onAfterTextChanged(this.addressField, editable);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the numpad observe its own LiveData under the same lifecycle.
        this.numpad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 call state, 1
        // isDeleteVisible, 2 isCallEnabled, 3 number, 4 video enabled.
        switch (localFieldId) {
            case 0:
                return onChangeCallStateAvailable((MutableLiveData) variable, fieldId);
            case 1:
                return onChangeDialpadViewModelIsSpeakerOn((MutableLiveData) variable, fieldId);
            case 2:
                return onChangeDialpadViewModelIsSpeakerphoneOn((MutableLiveData) variable, fieldId);
            case 3:
                return onChangeDialpadViewModelCallAddress((MutableLiveData) variable, fieldId);
            case 4:
                return onChangeDialpadViewModelIsVideoEnabled((MutableLiveData) variable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean onViewLongClicked(int n, View view) {
        // The view model's return value decides whether the long click is consumed; with no view
        // model it returns false and the view's default handling continues.
        CallViewModel callViewModel = this.viewModel;
        if (callViewModel != null) {
            return callViewModel.onEraseLongClick();
        }
        return false;
    }

    @Override
    public final void onViewClicked(int n, View view) {
        CallViewModel dialpadViewModel;
        switch (n) {
            case 1:
                dialpadViewModel = this.viewModel;
                if (dialpadViewModel != null) {
                    dialpadViewModel.onPreviewButtonClicked();
                }
                return;
            case 2:
                dialpadViewModel = this.viewModel;
                if (dialpadViewModel != null) {
                    dialpadViewModel.onEraseClick();
                }
                return;
            case 6:
                dialpadViewModel = this.viewModel;
                if (dialpadViewModel != null) {
                    dialpadViewModel.onCallClick();
                }
                return;
            case 7:
                dialpadViewModel = this.viewModel;
                if (dialpadViewModel != null) {
                    dialpadViewModel.onCallClick();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener callClickListener = this.callClickListener;
        View.OnClickListener deleteClickListener = this.deleteClickListener;
        CallViewModel dialpadViewModel = this.viewModel;
        boolean callStateAvailable;
        boolean isSpeakerOn;
        String callAddress;
        CallInfo callInfo;
        int mboundView8Visibility;
        int videoPreviewVisibility;
        int mboundView1Visibility;
        boolean callAddressNotEmpty;
        // 0x19f covers the five LiveData bits, the view model (0x80) and the full rebind (0x100),
        // so only changes to the two outside click listeners skip this block.
        if ((dirtyFlags & 0x19fL) != 0L) {
            if ((dirtyFlags & 0x191L) != 0L) {
                LiveData<Boolean> callStateAvailableData;
                if (dialpadViewModel != null) {
                    callStateAvailableData = dialpadViewModel.getCallStateAvailable();
                } else {
                    callStateAvailableData = null;
                }
                updateLiveDataRegistration(0, callStateAvailableData);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // LiveData reads as call state not available.
                callStateAvailable = ViewDataBinding.safeUnbox(callStateAvailableData != null ? callStateAvailableData.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= callStateAvailable ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x191L) != 0L) {
                    // When the call state is available, 0x10000 and 0x4000000 are added so the
                    // video LiveData is read further down; when it is not, that LiveData is not
                    // fetched in this pass.
                    if (callStateAvailable) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // mboundView8 is hidden while the call state is available and shown otherwise.
                // Example: a null view model gives false, and so VISIBLE.
                if ((dirtyFlags & 0x181L) != 0L && callStateAvailable) {
                    mboundView8Visibility = View.GONE;
                } else {
                    mboundView8Visibility = View.VISIBLE;
                }
            } else {
                callStateAvailable = false;
                mboundView8Visibility = 0;
            }
            if ((dirtyFlags & 0x186L) != 0L) {
                LiveData<Boolean> isSpeakerOnData;
                if (dialpadViewModel != null) {
                    // Local field 1 observes isDeleteVisible. Its value drives videoPreview and
                    // mboundView1 and gates the isCallEnabled read.
                    isSpeakerOnData = dialpadViewModel.isDeleteVisible();
                } else {
                    isSpeakerOnData = null;
                }
                updateLiveDataRegistration(1, isSpeakerOnData);
                isSpeakerOn = ViewDataBinding.safeUnbox(isSpeakerOnData != null ? isSpeakerOnData.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0L) {
                    if (isSpeakerOn) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x186L) != 0L) {
                    // A true value adds 0x400000 so isCallEnabled is fetched below; false leaves
                    // it unread.
                    if (isSpeakerOn) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // videoPreview and mboundView1 are exact opposites: true shows the preview and
                // hides mboundView1.
                if ((dirtyFlags & 0x182L) != 0L) {
                    if (isSpeakerOn) {
                        videoPreviewVisibility = View.VISIBLE;
                    } else {
                        videoPreviewVisibility = View.GONE;
                    }
                    if (isSpeakerOn) {
                        mboundView1Visibility = View.GONE;
                    } else {
                        mboundView1Visibility = View.VISIBLE;
                    }
                } else {
                    videoPreviewVisibility = 0;
                    mboundView1Visibility = 0;
                }
            } else {
                isSpeakerOn = false;
                videoPreviewVisibility = 0;
                mboundView1Visibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<String> callAddressData;
                if (dialpadViewModel != null) {
                    callAddressData = dialpadViewModel.getNumber();
                } else {
                    callAddressData = null;
                }
                updateLiveDataRegistration(3, callAddressData);
                if (callAddressData != null) {
                    callAddress = callAddressData.getValue();
                } else {
                    callAddress = null;
                }
                // The length test treats null like empty. An empty or null number gives false and
                // disables mboundView7; a number such as 12 gives true.
                if ((callAddress != null ? callAddress.length() : 0) > 0) {
                    callAddressNotEmpty = true;
                } else {
                    callAddressNotEmpty = false;
                }
            } else {
                callAddress = null;
                callAddressNotEmpty = false;
            }
            // CallInfo is read directly rather than registered as an observed field, so it is
            // refreshed only when the view model changes or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0L && dialpadViewModel != null) {
                callInfo = dialpadViewModel.getCallInfo();
            } else {
                callInfo = null;
            }
        } else {
            callStateAvailable = false;
            isSpeakerOn = false;
            callAddress = null;
            callInfo = null;
            mboundView8Visibility = 0;
            videoPreviewVisibility = 0;
            mboundView1Visibility = 0;
            callAddressNotEmpty = false;
        }
        boolean isSpeakerphoneOn;
        // Reached only through the 0x400000 bit, that is, when isDeleteVisible was true in this
        // pass.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData<Boolean> isSpeakerphoneOnData;
            if (dialpadViewModel != null) {
                isSpeakerphoneOnData = dialpadViewModel.isCallEnabled();
            } else {
                isSpeakerphoneOnData = null;
            }
            updateLiveDataRegistration(2, isSpeakerphoneOnData);
            isSpeakerphoneOn = ViewDataBinding.safeUnbox(isSpeakerphoneOnData != null ? isSpeakerphoneOnData.getValue() : null);
        } else {
            isSpeakerphoneOn = false;
        }
        boolean isVideoEnabled;
        boolean isVideoDisabled;
        // Reached only through 0x10000 or 0x4000000, which are set exactly when the call state is
        // available.
        if ((dirtyFlags & 0x4010000L) != 0L) {
            LiveData<Boolean> isVideoEnabledData;
            if (dialpadViewModel != null) {
                isVideoEnabledData = dialpadViewModel.getIsVideoEnabled();
            } else {
                isVideoEnabledData = null;
            }
            updateLiveDataRegistration(4, isVideoEnabledData);
            isVideoEnabled = ViewDataBinding.safeUnbox(isVideoEnabledData != null ? isVideoEnabledData.getValue() : null);
            if ((dirtyFlags & 0x10000L) != 0L) {
                isVideoDisabled = !isVideoEnabled;
            } else {
                isVideoDisabled = false;
            }
        } else {
            isVideoEnabled = false;
            isVideoDisabled = false;
        }
        long callStateFlags = dirtyFlags & 0x191L;
        int mboundView9Visibility;
        int mboundView10Visibility;
        if (callStateFlags != 0L) {
            // Both video flags are forced false when the call state is unavailable, so mboundView9
            // and mboundView10 are then both GONE. With the call state available, exactly one of
            // them is VISIBLE: mboundView10 when video is enabled, mboundView9 when it is not.
            if (!callStateAvailable) {
                isVideoDisabled = false;
            }
            if (!callStateAvailable) {
                isVideoEnabled = false;
            }
            if (callStateFlags != 0L) {
                dirtyFlags |= isVideoDisabled ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x191L) != 0L) {
                dirtyFlags |= isVideoEnabled ? 0x1000000L : 0x800000L;
            }
            mboundView9Visibility = isVideoDisabled ? View.VISIBLE : View.GONE;
            mboundView10Visibility = isVideoEnabled ? View.VISIBLE : View.GONE;
        } else {
            mboundView10Visibility = 0;
            mboundView9Visibility = 0;
        }
        long speakerFlags = dirtyFlags & 0x186L;
        int mboundView3Visibility;
        if (speakerFlags != 0L) {
            // mboundView3 is visible only when both isDeleteVisible and isCallEnabled are true. A
            // false first value skips the second read and hides the view.
            if (!isSpeakerOn) {
                isSpeakerphoneOn = false;
            }
            if (speakerFlags != 0L) {
                dirtyFlags |= isSpeakerphoneOn ? 0x4000L : 0x2000L;
            }
            mboundView3Visibility = isSpeakerphoneOn ? View.VISIBLE : View.GONE;
        } else {
            mboundView3Visibility = 0;
        }
        // The fixed callbacks are attached only on a full rebind because they never change.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.eraseButton.setOnClickListener(this.mCallback7);
            this.eraseButton.setOnLongClickListener(this.mCallback8);
            this.mboundView3.setOnClickListener(this.mCallback5);
            this.mboundView8.setOnClickListener(this.mCallback10);
            this.mboundView9.setOnClickListener(this.mCallback11);
            // A single watcher carries the before and after hooks plus the inverse listener that
            // writes edits back to number.
            TextViewBindingAdapter.setTextWatcher(this.addressField, this.mCallback9, null, this.mCallback6, this.addressTextListener);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.videoPreview.setVisibility(videoPreviewVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // The outside delete listener is attached to mboundView10 on its own flag, independent
            // of the view model.
            this.mboundView10.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x191L) != 0L) {
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x186L) != 0L) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // Passes the view model's CallInfo to the numpad, or null when there is no view model.
            this.numpad.setDialerListener(callInfo);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            this.mboundView7.setOnClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // mboundView7 is enabled only while the number is non-empty. setText leaves the field
            // alone when its contents already match, so the inverse listener's write-back does not
            // trigger another replacement.
            this.mboundView7.setEnabled(callAddressNotEmpty);
            TextViewBindingAdapter.setText(this.addressField, callAddress);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // The numpad is executed after setDialerListener, so it binds with the CallInfo just
        // passed.
        ViewDataBinding.executeBindingsOn(this.numpad);
    }
}
