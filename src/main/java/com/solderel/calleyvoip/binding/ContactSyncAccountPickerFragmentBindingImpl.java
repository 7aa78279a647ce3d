package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of contact_sync_account_picker_fragment, whose root is the account list: it binds
 * nothing to it and keeps the click listener it is given.
 */
public class ContactSyncAccountPickerFragmentBindingImpl extends ContactSyncAccountPickerFragmentBinding {

    public ContactSyncAccountPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ListView) root);
        setRootTag(root);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
