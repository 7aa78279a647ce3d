/*
 * Shows or hides the root view from a nullable Boolean flag. setLoading, or setVariable with id
 * 112, stores the flag, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the lock and, if either bit is set,
 * maps true to GONE and false or null to VISIBLE. No observable field is registered, so
 * onFieldChange always returns false.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the call overlay that the main screen includes. Its flag is the main screen's
 * drawer-open value: the overlay is hidden while the side menu drawer is open.
 */
public class CallOverlayBinding extends LoadingFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View overlay;

    // 0x1: flag changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public CallOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no include or id tables, slot 0 of the bindings is the root view
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CallOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.overlay = (View) bindings[0];
        this.overlay.setTag(null);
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
            // Plain assignment rather than OR: a pending 0x1 is dropped, which is harmless because
            // 0x2 alone passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 112 is the same id setVariable matches, so property observers of this binding hear of
        // the new flag.
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing in one synchronized block means a setLoading that arrives during
            // the bind sets a fresh bit and requests its own pass.
            this.mDirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        // Example: after setLoading(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the overlay
        // becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // null counts as a closed drawer
            this.overlay.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
