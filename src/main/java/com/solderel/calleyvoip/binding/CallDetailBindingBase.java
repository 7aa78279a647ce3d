package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.contact.BigContactAvatarView;

/**
 * Base of the call history detail screen's binding: the avatar, the back button and the top bar;
 * the back, left icon and history listeners, the header's detail model and the call's view model.
 */
public abstract class CallDetailBindingBase extends ViewDataBinding {

    public final BigContactAvatarView contactAvatar;
    public final ImageView backButton;
    public final LinearLayout topBar;
    protected View.OnClickListener backListener;
    protected View.OnClickListener leftIconListener;
    protected View.OnClickListener historyListener;
    protected ContactsListViewModel detailModel;
    protected CallViewModel viewModel;

    protected CallDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , BigContactAvatarView contactAvatar, ImageView backButton, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactAvatar = contactAvatar;
        this.backButton = backButton;
        this.topBar = topBar;
    }

    public abstract void setBackListener(View.OnClickListener backListener);

    public abstract void setLeftIconListener(View.OnClickListener leftIconListener);

    public abstract void setHistoryListener(View.OnClickListener historyListener);

    public abstract void setDetailModel(ContactsListViewModel detailModel);

    public abstract void setViewModel(CallViewModel viewModel);
}
