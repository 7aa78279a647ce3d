/*
 * Keeps the dialer screen's views in step with a CallViewModel and two click listeners. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags while holding the object lock, then
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Clicks, long clicks and text edits arrive through listener objects built
 * in the constructor, each carrying a numeric id that the handler methods here switch on before
 * forwarding to the view model. Edits in addressField also flow back into the model's number
 * LiveData, so the text and the number stay bound both ways, and the included numpad binding is
 * invalidated, given the lifecycle owner and rebound together with this one.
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

import com.solderel.calleyvoip.activities.main.dialer.CallInfo;
import com.solderel.calleyvoip.activities.main.dialer.viewmodels.CallViewModel;
import com.solderel.calleyvoip.binding.callback.AfterTextListener;
import com.solderel.calleyvoip.binding.callback.BeforeTextListener;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.binding.callback.LongClickListener;

import org.linphone.mediastream.video.capture.CaptureTextureView;

public class DialerBinding extends BaseBinding implements ClickListener.ClickHandler,
        BeforeTextListener.BeforeTextHandler, LongClickListener.LongClickHandler, AfterTextListener.AfterTextHandler {
    /**
     * Together these tell mapBindings how to fill the 14-slot bindings array: which slot holds the
     * included numpad binding, and which slots hold views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 14 matches the slot count passed to mapBindings. The numpad layout included
        // under the view in slot 4 lands in slot 11, which the constructor casts to NumpadBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, new String[] {"numpad"}, new int[] {11},
                new int[] {com.solderel.calleyvoip.R.layout.numpad});
        // address_bar and controls go to slots 12 and 13, which the constructor passes to the
        // superclass as a RelativeLayout and a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solderel.calleyvoip.R.id.address_bar, 12);
        sViewsWithIds.put(com.solderel.calleyvoip.R.id.controls, 13);
    }

    /**
     * setTextWatcher in executeBindings installs this as the inverse hook, so it runs after each
     * edit of addressField. Storing the text in number fires that LiveData, which sets bit 0x8 and
     * pushes the same text back through TextViewBindingAdapter.setText. That call leaves the view
     * alone when the text already matches, which ends the round trip.
     */
    private InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.number: the edited text is written back into it
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressField);
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel.number
            MutableLiveData<java.lang.String> viewModelNumber = null;
            // viewModel
            CallViewModel viewModel = DialerBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // With no view model, or a null number LiveData, the edit is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNumber = viewModel.getNumber();

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {
                    viewModelNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per input that must be re-read, always read and written under synchronized(this). It
     * starts as all ones, but the constructor's invalidateAll call replaces that with 0x100.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView controls;
    private final ImageView mboundView3;
    /**
     * Binding of the included numpad. Its pending state, invalidation, lifecycle owner and
     * rebinding all follow this binding's.
     */
    private final NumpadBinding mboundView11;
    private final ImageView mboundView5;
    private final ImageView acceptCallButton;
    private final ImageView mboundView6;
    /**
     * Each listener holds the id given in the constructor, and onViewClicked switches on that id.
     * Ids 1, 2, 6 and 7 must therefore match the cases there.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final TextViewBindingAdapter.BeforeTextChanged mCallback4;
    private final View.OnLongClickListener mCallback3;
    private final TextViewBindingAdapter.AfterTextChanged mCallback5;
    private final View.OnClickListener mCallback1;

    public DialerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root and fills 14 slots as sIncludes and sViewsWithIds describe. The
        // private constructor then picks the views out by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots. It matches localFieldId 0 to 4 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (org.linphone.mediastream.video.capture.CaptureTextureView) bindings[2]
                );
        // Clearing the tags the bound views carried for mapBindings leaves those tags free.
        this.eraseButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.controls = (android.widget.ImageView) bindings[10];
        this.controls.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView11 = (com.solderel.calleyvoip.binding.NumpadBinding) bindings[11];
        // Registering the numpad as a contained binding links its rebinding to this one.
        setContainedBinding(this.mboundView11);
        // The field names do not follow slot numbers: mboundView5 comes from slot 7, mboundView6
        // from slot 9 and controls from slot 10. The index in each cast decides which view a field
        // really is.
        this.mboundView5 = (android.widget.ImageView) bindings[7];
        this.mboundView5.setTag(null);
        this.acceptCallButton = (android.widget.ImageView) bindings[8];
        this.acceptCallButton.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[9];
        this.mboundView6.setTag(null);
        this.addressField.setTag(null);
        this.numpadLayout.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new BeforeTextListener(this, 4);
        mCallback3 = new LongClickListener(this, 3);
        mCallback5 = new AfterTextListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        // This sets bit 0x100, so the first executeBindings pass attaches every listener and reads
        // every value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only the own flags need the lock. The numpad keeps its own flags and is asked
        // separately, so pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 lies inside every mask that executeBindings tests, from 0x19f down to
                // 0x120, so every branch runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 63, 107 and 111 are the binding variable ids, and the setters pass the same numbers to
        // notifyPropertyChanged. An unknown id returns false. A value of the wrong type fails at
        // the cast.
        if (63 == variableId) {
            setCallClickListener((android.view.View.OnClickListener) variable);
        }
        else if (107 == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (111 == variableId) {
            setViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallClickListener(View.OnClickListener addressBackClickListener) {
        this.callClickListener = addressBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(View.OnClickListener addressCallClickListener) {
        this.deleteClickListener = addressCallClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsVideoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsDeleteVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsCallEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIsMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five handlers sets its own bit only for fieldId 0 and then returns true so a
     * rebind follows. Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeIsVideoVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsVideoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDeleteVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsDeleteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCallEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsCallEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> Number, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onViewClicked(int flag, android.view.View callbackArg_0) {
        // viewModel
        CallViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Id 1 comes from mboundView3, id 2 from eraseButton, id 6 from acceptCallButton and id 7
        // from mboundView6. Ids 6 and 7 both call onCallClick. Without a view model the click is
        // ignored.
        switch(flag) {
            case 1: {

                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPreviewButtonClicked();
                }
                break;
            }
            case 2: {

                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEraseClick();
                }
                break;
            }
            case 6: {

                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCallClick();
                }
                break;
            }
            case 7: {

                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCallClick();
                }
                break;
            }
        }
    }
    @Override
    public final boolean onViewLongClicked(int flag, android.view.View callbackArg_0) {
        // viewModel
        CallViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            return viewModel.onEraseLongClick();
        }
        return false;
    }
    @Override
    public final void onTextEdited(int flag, android.text.Editable callbackArg_0) {
        // viewModel
        CallViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAfterTextChanged(addressField, callbackArg_0);
        }
    }
    @Override
    public final void onTextAboutToChange(int flag, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        CallViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBeforeTextChanged(addressField, callbackArg_2, callbackArg_3);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once, so the whole pass works from one consistent set of values.
        View.OnClickListener addressBackClickListener = callClickListener;
        View.OnClickListener addressCallClickListener = deleteClickListener;
        CallViewModel viewModel = this.viewModel;
        boolean videoVisible;
        boolean deleteVisible;
        String numberValue;
        CallInfo numpadListener;
        int acceptCallButtonVisibility;
        int localPreviewVisibility;
        int mboundView1Visibility;
        boolean hasNumber;

        // Dirty bits: 0x1 callStateAvailable, 0x2 isDeleteVisible, 0x4 isCallEnabled, 0x8 number,
        // 0x10 isVideoEnabled, 0x20 back listener, 0x40 call listener, 0x80 viewModel, 0x100 full
        // rebind.
        // 0x19f covers every LiveData bit plus 0x80 and 0x100. For example, if only number changed
        // (0x8), just the 0x188 branch runs, and only mboundView5's enabled state and the text are
        // updated.
        if ((dirtyFlags & 0x19fL) != 0) {
            // Example: after setViewModel, bit 0x80 matches. If callStateAvailable is true, bits
            // 0x1000, 0x10000 and 0x4000000 are added, and acceptCallButton is set to GONE.
            if ((dirtyFlags & 0x191L) != 0) {
                // read viewModel.getCallStateAvailable()
                LiveData<Boolean> viewModelIsVideoVisible = viewModel != null ? viewModel.getCallStateAvailable() : null;
                updateLiveDataRegistration(0, viewModelIsVideoVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as false.
                videoVisible = ViewDataBinding.safeUnbox(viewModelIsVideoVisible != null ? viewModelIsVideoVisible.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= videoVisible ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x191L) != 0) {
                    if (videoVisible) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L;
                    }
                }
                // If only bit 0x10 is dirty this branch yields VISIBLE, but the value is applied
                // only under mask 0x181 at the end, so acceptCallButton is left alone.
                if ((dirtyFlags & 0x181L) != 0 && videoVisible) {
                    acceptCallButtonVisibility = View.GONE;
                } else {
                    acceptCallButtonVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are never written to a view, because each view update below is
                // guarded by the same mask that skipped the read.
                videoVisible = false;
                acceptCallButtonVisibility = 0;
            }
            // Mask 0x186 includes isCallEnabled's bit 0x4, because isCallEnabled is only read when
            // deleteVisible is true, so that read needs deleteVisible recomputed first.
            if ((dirtyFlags & 0x186L) != 0) {
                // read viewModel.isDeleteVisible()
                LiveData<Boolean> viewModelIsDeleteVisible = viewModel != null ? viewModel.isDeleteVisible() : null;
                updateLiveDataRegistration(1, viewModelIsDeleteVisible);
                deleteVisible = ViewDataBinding.safeUnbox(viewModelIsDeleteVisible != null ? viewModelIsDeleteVisible.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (deleteVisible) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x186L) != 0) {
                    // Bit 0x400000 is set only when deleteVisible is true, and it is the only way
                    // the isCallEnabled read below runs.
                    dirtyFlags |= deleteVisible ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    // When deleteVisible is true, videoPreview is shown and mboundView1 hidden.
                    // When it is false, the reverse.
                    localPreviewVisibility = deleteVisible ? View.VISIBLE : View.GONE;
                    mboundView1Visibility = deleteVisible ? View.GONE : View.VISIBLE;
                } else {
                    localPreviewVisibility = 0;
                    mboundView1Visibility = 0;
                }
            } else {
                deleteVisible = false;
                localPreviewVisibility = 0;
                mboundView1Visibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.number
                LiveData<String> viewModelNumber = viewModel != null ? viewModel.getNumber() : null;
                updateLiveDataRegistration(3, viewModelNumber);
                numberValue = viewModelNumber != null ? viewModelNumber.getValue() : null;
                // Example: a null or empty number gives hasNumber false, which disables
                // mboundView5, while "12" gives true.
                hasNumber = (numberValue != null ? numberValue.length() : 0) > 0;
            } else {
                numberValue = null;
                hasNumber = false;
            }
            // callInfo is a plain value, not LiveData. It is re-read only on a new model or a full
            // rebind, so a later change inside the model is not seen until then.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.callInfo
                numpadListener = viewModel.getCallInfo();
            } else {
                numpadListener = null;
            }
        } else {
            // Reaching here means only the listener bits 0x20 or 0x40 changed.
            videoVisible = false;
            deleteVisible = false;
            numberValue = null;
            numpadListener = null;
            acceptCallButtonVisibility = 0;
            localPreviewVisibility = 0;
            mboundView1Visibility = 0;
            hasNumber = false;
        }

        boolean callEnabled;
        // The bit tested here comes only from the deleteVisible branch above. If delete is hidden,
        // callEnabled stays false.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read viewModel.isCallEnabled()
            LiveData<Boolean> viewModelIsCallEnabled = viewModel != null ? viewModel.isCallEnabled() : null;
            updateLiveDataRegistration(2, viewModelIsCallEnabled);
            callEnabled = ViewDataBinding.safeUnbox(viewModelIsCallEnabled != null ? viewModelIsCallEnabled.getValue() : null);
        } else {
            callEnabled = false;
        }

        boolean muted;
        boolean notMuted;
        // isVideoEnabled is read and observed only while callStateAvailable is true, because the
        // bits 0x10000 and 0x4000000 are set only on that path.
        if ((dirtyFlags & 0x4010000L) != 0) {
            // read viewModel.getIsVideoEnabled()
            LiveData<Boolean> viewModelIsMuted = viewModel != null ? viewModel.getIsVideoEnabled() : null;
            updateLiveDataRegistration(4, viewModelIsMuted);
            // muted holds the isVideoEnabled value and notMuted its negation. Both bits are set
            // together earlier, so whenever this block runs, notMuted equals !muted.
            muted = ViewDataBinding.safeUnbox(viewModelIsMuted != null ? viewModelIsMuted.getValue() : null);
            if ((dirtyFlags & 0x10000L) != 0) {
                notMuted = !muted;
            } else {
                notMuted = false;
            }
        } else {
            muted = false;
            notMuted = false;
        }

        long videoFlags = dirtyFlags & 0x191L;
        int mboundView6Visibility;
        int controlsVisibility;
        if (videoFlags != 0) {
            // While callStateAvailable is false, both values are forced to false, hiding controls
            // and mboundView6. Example: callStateAvailable true and isVideoEnabled false give
            // controls GONE and mboundView6 VISIBLE.
            if (!videoVisible) {
                notMuted = false;
            }
            if (!videoVisible) {
                muted = false;
            }
            if (videoFlags != 0) {
                dirtyFlags |= notMuted ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x191L) != 0) {
                dirtyFlags |= muted ? 0x1000000L : 0x800000L;
            }
            mboundView6Visibility = notMuted ? View.VISIBLE : View.GONE;
            controlsVisibility = muted ? View.VISIBLE : View.GONE;
        } else {
            controlsVisibility = 0;
            mboundView6Visibility = 0;
        }

        long deleteFlags = dirtyFlags & 0x186L;
        int mboundView3Visibility;
        if (deleteFlags != 0) {
            // mboundView3 is shown only when deleteVisible and isCallEnabled are both true.
            if (!deleteVisible) {
                callEnabled = false;
            }
            if (deleteFlags != 0) {
                dirtyFlags |= callEnabled ? 0x4000L : 0x2000L;
            }
            mboundView3Visibility = callEnabled ? View.VISIBLE : View.GONE;
        } else {
            mboundView3Visibility = 0;
        }

        // Listeners are attached only on a full rebind. The text watcher gets the before and after
        // callbacks plus the inverse listener, and no on-change callback.
        if ((dirtyFlags & 0x100L) != 0) {
            this.eraseButton.setOnClickListener(mCallback2);
            this.eraseButton.setOnLongClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback1);
            this.acceptCallButton.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.addressField, mCallback4, null, mCallback5, numberandroidTextAttrChanged);
        }
        // From here on, each view is updated under the same mask that computed its value, so only
        // views with changed inputs are touched.
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.videoPreview.setVisibility(localPreviewVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The local is named addressCallClickListener, but it holds deleteClickListener.
            this.controls.setOnClickListener(addressCallClickListener);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            this.controls.setVisibility(controlsVisibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The numpad gets the model's callInfo as its dialer listener, or null when there is
            // no model.
            this.mboundView11.setDialerListener(numpadListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The local is named addressBackClickListener, but it holds callClickListener.
            this.mboundView5.setOnClickListener(addressBackClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The enabled state is set before the text, so both change in the same pass.
            this.mboundView5.setEnabled(hasNumber);
            TextViewBindingAdapter.setText(this.addressField, numberValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.acceptCallButton.setVisibility(acceptCallButtonVisibility);
        }
        // The numpad rebinds at the end of every pass, even when none of this binding's own bits
        // were set.
        executeBindingsOn(mboundView11);
    }
}
