/*
 * Abstract binding for a call contact row that exposes the avatar and chevron icon views and holds
 * the call view model; CallContactBinding is the concrete subclass that stores the model, marks it
 * dirty and refreshes the row from it.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.viewmodels.CallViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;

public abstract class CallContactBaseBinding extends ViewDataBinding {

    public final ContactAvatarView contactAvatar;
    public final ImageView chevronIcon;
    protected CallViewModel mCallViewModel;

    protected CallContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ContactAvatarView contactAvatar
            , ImageView chevronIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactAvatar = contactAvatar;
        this.chevronIcon = chevronIcon;
    }

    public abstract void setCallViewModel(CallViewModel callViewModel);

}
