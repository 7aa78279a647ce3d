/*
 * Stores the two view models that data binding hands in by variable id: 26 for the call status and
 * 22 for the call controls. Each setter passes the same id to variableChanged. The root is the
 * only mapped view, and no observable field is registered, so the local field count is 0.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solderel.calleyvoip.activities.call.viewmodels.CallControlsViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallStatusViewModel;

/**
 * Binding of call_conference, which the call screen (call_controls_fragment) includes.
 * It holds the call's status and controls.
 */
public class CallConferenceBinding extends HeldVariablesBinding {

    @Nullable
    private CallStatusViewModel mCallStatus;
    @Nullable
    private CallControlsViewModel mCallControls;

    public CallConferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 1 bound view with no includes and no id table, so the bindings
        // hold only the root.
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 1, null, null));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 26 or 22 returns false, so the caller knows this binding does not take
        // that variable.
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
        variableChanged(26);
    }

    public void setCallControls(@Nullable CallControlsViewModel CallControls) {
        this.mCallControls = CallControls;
        variableChanged(22);
    }
}
