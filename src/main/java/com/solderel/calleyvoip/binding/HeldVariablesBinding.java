package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that hold their variables and, whenever one changes, bind all their views
 * again from them (none where the layout binds no view).
 */
public abstract class HeldVariablesBinding extends ViewDataBinding {

    private boolean mDirty = true;

    /** bindings: the bound views that mapBindings found; their binding tags are cleared. */
    protected HeldVariablesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    /** Marks the views to be bound again; true, as onFieldChange answers for a change it takes. */
    protected final boolean markDirty() {
        synchronized(this) {
            mDirty = true;
        }
        return true;
    }

    /** What a setter does once it has stored its variable: tells the listeners and asks for a rebind. */
    protected final void variableChanged(int variableId) {
        markDirty();
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirty;
        }
    }

    @Override
    public void invalidateAll() {
        markDirty();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirty = false;
        }
        bindViews();
    }

    /** Shows the variables held in the views; nothing where the layout binds no view. */
    protected void bindViews() {
    }
}
