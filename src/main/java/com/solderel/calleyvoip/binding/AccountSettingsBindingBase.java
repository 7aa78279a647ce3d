/*
 * Holds what the account settings binding subclasses share: two public final views fixed in the
 * constructor, plus a click listener and two view models. Callers hand those three in through the
 * abstract setters, and subclasses keep them in the protected fields.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.viewmodels.AccountViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

/**
 * Base for the account settings binding: the back image and the top bar, a click listener, the
 * header state and the account's view model.
 */
public abstract class AccountSettingsBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout topBar;
    protected View.OnClickListener mListener;
    protected ContactsListViewModel mSettingsViewModel;
    protected AccountViewModel mAccountViewModel;

    protected AccountSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout topBar
    ) {
        // The local field count goes to ViewDataBinding unchanged; it sizes the observable fields
        // a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.topBar = topBar;
    }

    /**
     * Each setter accepts null, and the subclass decides how a null value is bound.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setSettingsViewModel(@Nullable ContactsListViewModel settingsViewModel);

    public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);
}
