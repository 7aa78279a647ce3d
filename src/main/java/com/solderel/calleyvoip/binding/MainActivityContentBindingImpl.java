/*
 * Wraps the main screen's content layout: the constructor maps its three views once, hands them to
 * the base class and schedules a first pass. With no variables and no observed fields, each pass
 * only clears the dirty flags, so the class tracks whether a pass is pending but no pass ever
 * writes to a view.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.R;

/**
 * Binding of the main screen's content: its coordinator and the status and side menu fragment
 * containers, found by id. It has no variables.
 */
public class MainActivityContentBindingImpl extends MainActivityContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 of the array that mapBindings fills are the views with these ids; slot 0
        // holds the coordinator passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_fragment, 1);
        sViewsWithIds.put(R.id.side_menu_fragment, 2);
    }

    /**
     * Starts with every bit set, so a pass is reported pending from construction; invalidateAll
     * narrows it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MainActivityContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            , (FragmentContainerView) bindings[2]
            );
        this.drawerLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
