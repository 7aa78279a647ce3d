/*
 * Declares the views and variables of the contact detail screen's binding, for a subclass that
 * fills them. The constructor takes the three views the subclass has already found, plus the
 * number of observable slots it uses. The abstract setters are where that subclass stores each
 * variable.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.contacts.detail.CallItemViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.contact.BigContactAvatarView;

/**
 * Base of the contact detail screen's binding: the avatar, the close button and the top bar; the
 * close, edit and more listeners, the header view model and the contact's view model.
 */
public abstract class ContactDetailBaseBinding extends ViewDataBinding {

    public final BigContactAvatarView avatar;
    public final ImageView closeButton;
    public final LinearLayout topBar;
    /**
     * The listeners and view models are protected so the subclass's setters can write them and its
     * binding pass can read them.
     */
    protected View.OnClickListener mOnCloseClickListener;
    protected View.OnClickListener mOnEditClickListener;
    protected View.OnClickListener mOnMoreClickListener;
    protected ContactsListViewModel mHeaderViewModel;
    protected CallItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes;
     * ContactDetailFragmentBinding passes 4.
     */
    protected ContactDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BigContactAvatarView avatar, ImageView closeButton, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.closeButton = closeButton;
        this.topBar = topBar;
    }

    public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);

    public abstract void setOnEditClickListener(View.OnClickListener onEditClickListener);

    public abstract void setOnMoreClickListener(View.OnClickListener onMoreClickListener);

    public abstract void setHeaderViewModel(ContactsListViewModel headerViewModel);

    public abstract void setViewModel(CallItemViewModel viewModel);
}
