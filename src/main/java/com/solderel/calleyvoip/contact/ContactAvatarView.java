/*
 * Draws a contact's initials in white on a primary-colour circle and keeps them current. setData
 * switches which LiveData is watched, shows its current value at once, and subscribes to later
 * changes only when the enclosing data binding has a lifecycle owner.
 */
package com.solderel.calleyvoip.contact;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.solderel.calleyvoip.R;

/**
 * A round avatar showing the initials of the contact's name; empty when there is no contact.
 */
public class ContactAvatarView extends AppCompatTextView {

    private LiveData<ContactInfo> contact;
    /**
     * One fixed observer instance, so removeObserver in setData detaches exactly the observer
     * added earlier.
     */
    private final Observer<ContactInfo> observer = this::show;

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setBackground(circle);
    }

    /**
     * Shows the contact of data; while the binding that holds this view has a lifecycle owner, a
     * later change of the contact is shown too.
     */
    public void setData(ContactDataInterface data) {
        // Detach from the previous contact first, or its later updates would overwrite the new
        // contact's initials.
        if (contact != null) {
            contact.removeObserver(observer);
        }
        contact = data != null ? data.getContact() : null;
        // Shown at once because LiveData delivers only to a started owner, and with no owner
        // nothing would be delivered.
        show(contact != null ? contact.getValue() : null);
        ViewDataBinding binding = DataBindingUtil.findBinding(this);
        LifecycleOwner owner = binding != null ? binding.getLifecycleOwner() : null;
        if (contact != null && owner != null) {
            contact.observe(owner, observer);
        }
    }

    private void show(ContactInfo info) {
        StringBuilder initials = new StringBuilder();
        if (info != null && info.getName() != null) {
            // Takes the first letters of up to two whitespace-separated words: "  ada  lovelace
            // king" gives "AL", while a blank or null name gives empty text.
            for (String word : info.getName().trim().split("\\s+")) {
                if (!word.isEmpty() && initials.length() < 2) {
                    initials.append(Character.toUpperCase(word.charAt(0)));
                }
            }
        }
        setText(initials);
    }
}
