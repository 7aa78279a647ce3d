/*
 * Abstract data-binding base for a call screen holding a ContactAvatarView and a Chronometer. A
 * subclass supplies both views through the constructor and implements setCallViewModel.
 * mCallViewModel is never assigned here, so it stays null until a subclass sets it.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.viewmodels.CallViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;

public abstract class CallFragmentBinding extends ViewDataBinding  {

    protected CallViewModel mCallViewModel;
    public final ContactAvatarView contactAvatar;
    public final Chronometer durationTimer;

    protected CallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContactAvatarView contactAvatar
        , Chronometer durationTimer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactAvatar = contactAvatar;
        this.durationTimer = durationTimer;
    }

    public abstract void setCallViewModel(CallViewModel CallViewModel);

}
