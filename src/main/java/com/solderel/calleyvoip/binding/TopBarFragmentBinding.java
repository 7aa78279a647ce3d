/*
 * Binds a layout whose root RelativeLayout holds a fragment container found by its view id rather
 * than by a binding tag. The assistant model can be set directly or through setVariable, but it is
 * only stored. No dirty bit, property notification or rebind follows, and executeBindings writes
 * nothing to the views; it only clears the pending state.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;

public class TopBarFragmentBinding extends AssistantFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 of the mapped bindings is the view with this id, which the constructor casts to
        // FragmentContainerView.
        sViewsWithIds.put(R.id.top_bar_fragment, 1);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public TopBarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopBarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh sets only this bit, and the next executeBindings simply clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; anything else returns false.
        if (111 == variableId) {
            setAssistant((AssistantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssistant(AssistantViewModel assistantModel) {
        this.assistant = assistantModel;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
