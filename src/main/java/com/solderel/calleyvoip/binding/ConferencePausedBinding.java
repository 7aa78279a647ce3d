/*
 * Binds the paused-conference layout to a CallControlsViewModel through the generic variable path.
 * setVariable routes variable id 22 to setCallControls, which stores the view model and reports
 * variable 22 as changed. Any other id is refused.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solderel.calleyvoip.activities.call.viewmodels.CallControlsViewModel;

/**
 * Binding of conference_paused, which the call screen (call_controls_fragment) includes.
 * It holds the call's controls.
 */
public class ConferencePausedBinding extends HeldVariablesBinding {

    @Nullable
    private CallControlsViewModel mCallControls;

    public ConferencePausedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given one slot, for the root, and no includes or view ids. A local field
        // count of 0 means no LiveData is observed.
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 1, null, null));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setCallControls((CallControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallControls(@Nullable CallControlsViewModel CallControls) {
        this.mCallControls = CallControls;
        variableChanged(22);
    }
}
