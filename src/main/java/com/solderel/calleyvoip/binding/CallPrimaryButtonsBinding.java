package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.viewmodels.CallStatusViewModel;

/**
 * Binding of call_primary_buttons, which the call screen (call_controls_fragment) includes.
 * It holds the call's status.
 */
public class CallPrimaryButtonsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;
    @Nullable
    private CallStatusViewModel mCallStatus;

    // 0x1: callStatus, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public CallPrimaryButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CallPrimaryButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setCallStatus((CallStatusViewModel) variable);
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
