/*
 * Abstract binding that holds an icon image view and a linear-layout container, both fixed at
 * construction and never null. It also has three bindable variables: a plain View click listener,
 * a ClickHandler and a ContactsListViewModel. Each variable lives in a protected field written
 * through its own abstract setter, and every setter accepts null.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.binding.callback.ClickListener.ClickHandler;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

public abstract class ButtonListBinding extends ViewDataBinding {


    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;

    protected View.OnClickListener clickListener;
    /**
     * ClickHandler is nested in ClickListener and is a separate type from the View.OnClickListener
     * held above, so the two callbacks are set independently.
     */
    protected ClickHandler clickHandler;
    protected ContactsListViewModel model;

    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setModel(@Nullable ContactsListViewModel model);
    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
