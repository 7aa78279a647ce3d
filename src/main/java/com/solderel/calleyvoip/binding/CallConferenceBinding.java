package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.viewmodels.CallControlsViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallStatusViewModel;

/**
 * Binding of call_conference, which the call screen (call_controls_fragment) includes.
 * It holds the call's status and controls.
 */
public class CallConferenceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;
    @Nullable
    private CallStatusViewModel mCallStatus;
    @Nullable
    private CallControlsViewModel mCallControls;

    // 0x1: callStatus, 0x2: callControls, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public CallConferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CallConferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setCallStatus((CallStatusViewModel) variable);
        }
        else if (22 == variableId) {
            setCallControls((CallControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallStatus(@Nullable CallStatusViewModel CallStatus) {
        this.mCallStatus = CallStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setCallControls(@Nullable CallControlsViewModel CallControls) {
        this.mCallControls = CallControls;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The layout has no views bound to these variables yet.
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
