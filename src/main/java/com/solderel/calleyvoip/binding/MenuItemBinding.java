/*
 * Base for a menu item binding. It holds the container and icon views, set once by the
 * constructor, and leaves the three setters for a click listener and two models to a concrete
 * subclass, which stores the values in the protected fields.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.viewmodels.CallSettingsViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

public abstract class MenuItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    protected View.OnClickListener mMenuClickListener;
    protected ContactsListViewModel mMenuItemModel;
    protected CallSettingsViewModel mMenuViewModel;

    public abstract void setMenuClickListener(View.OnClickListener menuClickListener);

    public abstract void setMenuItemModel(ContactsListViewModel menuItemModel);

    public abstract void setMenuViewModel(CallSettingsViewModel menuViewModel);

    /**
     * The local field count is passed to ViewDataBinding unchanged, and the views are stored as
     * given.
     */
    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
    }
}
