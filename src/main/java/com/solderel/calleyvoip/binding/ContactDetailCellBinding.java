package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.activities.main.contacts.cells.ContactDetailCellItem;

/**
 * Binding of one cell of the contact detail screen (ContactDetailBinding2's entries): the cell's
 * label and value.
 */
public class ContactDetailCellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;
    @Nullable
    private ContactDetailCellItem mItem;

    // 0x1: item changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ContactDetailCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactDetailCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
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
        // 30 is the id that BindingAdapters.setEntries gives each cell its entry under
        if (30 == variableId) {
            setItem((ContactDetailCellItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ContactDetailCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactDetailCellItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, item != null ? item.getLabel() : null);
            TextViewBindingAdapter.setText(this.valueText, item != null ? item.getValue() : null);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
