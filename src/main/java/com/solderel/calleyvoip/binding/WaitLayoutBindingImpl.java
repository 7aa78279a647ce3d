/*
 * Concrete binding that shows or hides a RelativeLayout container according to a nullable loading
 * flag. setLoading stores the value, marks a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under a lock and sets the container to VISIBLE for true, or GONE for
 * false or null.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.R;

public class WaitLayoutBindingImpl extends WaitLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.progress to slot 1 of the array mapBindings returns, and the private constructor
     * casts slot 0 to the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress, 1);
    }
    // views
    @NonNull
    private final RelativeLayout progressContainer;

    // 0x1: loading changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public WaitLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WaitLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]
        );
        this.progressContainer = (RelativeLayout) bindings[0];
        this.progressContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 so the first executeBindings applies
        // visibility; with loading still null, that gives GONE.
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
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        boolean variableSet = true;
        // 112 is the id of the loading variable
        if (112 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new value.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
        
    /**
     * Executes pending data binding PendingBindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock means a setLoading that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        Boolean loading = this.loading;

        int loadingViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Read loading; null counts as false
            dirtyFlags |= (ViewDataBinding.safeUnbox(loading)) ? (0x8L) : (0x4L);
            loadingViewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(loading)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setLoading(true) leaves the flags at 0x1, which passes the 0x3 test, so the
            // container becomes VISIBLE; setLoading(null) gives GONE.
            this.progressContainer.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId , Object object , int fieldId)  {
        // No observable fields are registered, since the local field count passed to super is 0,
        // so there is never a change to handle here.
        return false;
    }
}
