/*
 * Abstract binding for a layout whose only tracked view is a FragmentContainerView, passed in at
 * construction and never reassigned. It binds one MainPanelState variable, kept in the protected
 * item field and written through setItem, which accepts null.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.main.panel.viewmodels.MainPanelState;

public abstract class FragmentHostBinding extends ViewDataBinding {


    @NonNull
    public final FragmentContainerView container;

    protected MainPanelState item;

    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setItem(@Nullable MainPanelState item);
}
