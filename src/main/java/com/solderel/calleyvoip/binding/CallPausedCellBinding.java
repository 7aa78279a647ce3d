/*
 * Shows a paused call's display name in the root TextView. setData, variable id 30, stores the
 * CallViewModel and calls variableChanged. bindViews reads getDisplayName, registers it as local
 * field 0 so later changes reach onFieldChange, and sets the text. The text is null when the model
 * or its LiveData is null.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.activities.call.viewmodels.CallViewModel;

/**
 * Binding of call_paused_cell, one row of the call screen's list of calls on hold: the call's
 * display name.
 */
public class CallPausedCellBinding extends HeldVariablesBinding {

    @NonNull
    private final TextView mboundView0;
    @Nullable
    private CallViewModel mData;

    public CallPausedCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CallPausedCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single LiveData that bindViews registers at index 0.
        super(bindingComponent, root, 1, bindings);
        // The only mapped slot is the root, which is itself the TextView.
        this.mboundView0 = (TextView) bindings[0];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setData((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable CallViewModel Data) {
        this.mData = Data;
        variableChanged(30);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // data.displayName changed
        return localFieldId == 0 && fieldId == 0 && markDirty();
    }

    @Override
    protected void bindViews() {
        CallViewModel data = mData;
        LiveData<String> displayName = data != null ? data.getDisplayName() : null;
        // Registering null drops any earlier observation, so a cell given a new model or none
        // stops following the old name.
        updateLiveDataRegistration(0, displayName);
        TextViewBindingAdapter.setText(this.mboundView0, displayName != null ? displayName.getValue() : null);
    }
}
