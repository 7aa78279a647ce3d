/*
 * Abstract binding base holding a CoordinatorLayout stored as drawerLayout, plus status and side
 * menu fragment containers. It declares no variables or setters, so it binds no data. Its three
 * view fields are fixed when a subclass calls the constructor.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainActivityContentBinding extends ViewDataBinding  {

    public final CoordinatorLayout drawerLayout;
    public final FragmentContainerView statusFragment;
    public final FragmentContainerView sideMenuFragment;

    protected MainActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout drawerLayout
        , FragmentContainerView statusFragment
        , FragmentContainerView sideMenuFragment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.statusFragment = statusFragment;
        this.sideMenuFragment = sideMenuFragment;
    }

}
