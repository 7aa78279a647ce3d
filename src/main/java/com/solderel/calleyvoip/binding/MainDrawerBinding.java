package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.MenuState;

/**
 * Two state objects, each replaced only through its abstract setter, and either may be null.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {


    /**
     * drawerState is typed ContactsListViewModel, the same type ButtonListBinding binds as model.
     */
    protected ContactsListViewModel drawerState;
    protected MenuState menuState;

    /**
     * toolbarBinding and navigationBinding are nested bindings rather than views, so their own
     * variables are set through them.
     */
    @NonNull
    public final LoadingFlagBinding  toolbarBinding;
    @NonNull
    public final MainActivityContentBinding navigationBinding;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final FragmentContainerView topFragment;
    @NonNull
    public final FragmentContainerView bottomFragment;

    /**
     * Arguments are stored as given. Swapping the two FragmentContainerViews still compiles but
     * binds the wrong view.
     */
    protected MainDrawerBinding(Object _bindindComponent, View _root, int _localFieldCount
        , com.solderel.calleyvoip.binding.LoadingFlagBinding toolbarBinding, com.solderel.calleyvoip.binding.MainActivityContentBinding navigationBinding
        , CoordinatorLayout coordinator, DrawerLayout drawer, RelativeLayout contentContainer, FragmentContainerView topFragment, FragmentContainerView bottomFragment) {
        super(_bindindComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.navigationBinding = navigationBinding;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.contentContainer = contentContainer;
        this.topFragment = topFragment;
        this.bottomFragment = bottomFragment;
    }
    public abstract void setMenuState(@Nullable MenuState menuState);
    public abstract void setDrawerState(@Nullable ContactsListViewModel drawerState);
}
