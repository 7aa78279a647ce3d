package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of contact_avatar_big: it binds no view. */
public class ContactAvatarBigBinding extends RootOnlyBinding {

    public ContactAvatarBigBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
