/*
 * Holds the two header views, fixed at construction, and three variables that concrete bindings
 * set through the abstract setters; the base itself reads none of them.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.viewmodels.NetworkViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

/**
 * Base for the network settings binding: the back button and the top bar, a click listener, the
 * header state and the network view model.
 */
public abstract class SettingsNetworkBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout topBar;
    protected View.OnClickListener clickListener;
    /**
     * Settable only through setSettingsViewModel; the base assigns none of these three fields.
     */
    protected ContactsListViewModel settingsViewModel;
    protected NetworkViewModel networkViewModel;

    protected SettingsNetworkBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , LinearLayout topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.topBar = topBar;
    }

    /**
     * The three setters are abstract, so each concrete binding decides how a new value is stored
     * and when views are rebound.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSettingsViewModel(ContactsListViewModel settingsViewModel);

    public abstract void setNetworkViewModel(NetworkViewModel networkViewModel);
}
