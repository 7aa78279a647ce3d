/*
 * Looks up the avatar and its two icons in the contact_avatar layout and hands them to
 * ContactAvatarBinding, then only stores what its setters receive. No variable id is accepted,
 * nothing is ever reported as pending and executeBindings does nothing, so the contact and
 * listener never reach the views from here.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.contact.data.ContactItem;
import com.solderel.calleyvoip.contact.ContactAvatarView;

/**
 * The binding of contact_avatar: its avatar and two icons, found by id; it binds nothing to them
 * and keeps the contact and click listener it is given.
 */
public class ContactAvatarBindingImpl extends ContactAvatarBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the three views
     * take slots 1 to 3 and mapBindings is given 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.primary_icon, 2);
        sViewsWithIds.put(R.id.secondary_icon, 3);
    }

    public ContactAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContactAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContactAvatarView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        setRootTag(root);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setContact(ContactItem contact) {
        this.contactItem = contact;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means a contact passed through the generic variable path is
        // refused; only setContact stores one.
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
