package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.devices.ContactDevicesViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;

/**
 * Base of a peer's devices group binding (chat_room_devices_group_cell): the avatar and the right
 * column, with the devices view model.
 */
public abstract class ContactDevicesBaseBinding extends ViewDataBinding {

    public final ContactAvatarView avatar;

    public final LinearLayout right;

    protected ContactDevicesViewModel mViewModel;

    protected ContactDevicesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContactAvatarView avatar
        , LinearLayout right
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.right = right;
    }

    public abstract void setViewModel(ContactDevicesViewModel viewModel);
}
