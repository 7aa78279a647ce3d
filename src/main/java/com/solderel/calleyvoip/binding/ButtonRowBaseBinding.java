/*
 * Abstract data binding for a row layout that exposes an image view and a linear layout container.
 * It has three bound variables: a settings view model, a contacts list view model used as
 * presenter, and a click listener. A concrete subclass implements the three setters and decides
 * how each value reaches the views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.SettingsViewModel;

public abstract class ButtonRowBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout container;
    protected SettingsViewModel mViewModel;
    protected ContactsListViewModel mPresenter;
    protected View.OnClickListener mClickListener;

    /**
     * The two views come from the subclass's view mapping and are kept as public final fields, so
     * callers can reach them without a lookup.
     */
    protected ButtonRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public abstract void setPresenter(ContactsListViewModel presenter);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
