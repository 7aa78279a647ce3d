/*
 * Shows one ContactDetailCellItem as a label text and a value text. The item arrives through
 * setVariable under id 30 or through setItem directly. bindViews then copies its label and value
 * into the two TextViews.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.activities.main.contacts.cells.ContactDetailCellItem;

/**
 * Binding of one cell of the contact detail screen (ContactDetailFragmentBinding's entries): the cell's
 * label and value.
 */
public class ContactDetailCellBinding extends HeldVariablesBinding {

    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;
    @Nullable
    private ContactDetailCellItem mItem;

    public ContactDetailCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 and the two TextViews in slots 1 and 2, located without
        // view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ContactDetailCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        this.labelText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        // Called only after both TextView fields are assigned, since bindViews reads them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the id that BindingAdapters.setEntries gives each cell its entry under
        if (30 == variableId) {
            setItem((ContactDetailCellItem) variable);
        }
        else {
            // Any other id is refused with false, so the caller learns that the cell does not take
            // that variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ContactDetailCellItem Item) {
        this.mItem = Item;
        variableChanged(30);
    }

    @Override
    protected void bindViews() {
        // Copied to a local so both texts come from the same item. A null item sets both texts to
        // null.
        ContactDetailCellItem item = mItem;
        TextViewBindingAdapter.setText(this.labelText, item != null ? item.getLabel() : null);
        TextViewBindingAdapter.setText(this.valueText, item != null ? item.getValue() : null);
    }
}
