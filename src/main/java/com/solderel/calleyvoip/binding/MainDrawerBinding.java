/*
 * Abstract binding for a screen that combines two nested bindings with a coordinator layout, a
 * drawer layout, a relative-layout content area and two fragment containers. The constructor takes
 * all seven and stores each in a final, non-null field, so none of them can be swapped after
 * construction. Two variables are bound, a MainViewModel and a ContactsListViewModel for the side
 * menu. Each has its own abstract setter, and both setters accept null.
 */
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
import com.solderel.calleyvoip.activities.main.viewmodels.MainViewModel;

public abstract class MainDrawerBinding extends ViewDataBinding {


    /**
     * sideMenuViewModel is typed ContactsListViewModel, the same type ButtonListBinding binds as model.
     */
    protected ContactsListViewModel sideMenuViewModel;
    /**
     * Written only through setMainViewModel. It may hold null, so implementations reading it must
     * tolerate that.
     */
    protected MainViewModel mainViewModel;

    /**
     * callOverlay and mainActivityContent are nested bindings rather than views, so their own
     * variables are set through them.
     */
    @NonNull
    public final LoadingFlagBinding  callOverlay;
    @NonNull
    public final MainActivityContentBinding mainActivityContent;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final FragmentContainerView topFragment;
    @NonNull
    public final FragmentContainerView bottomFragment;

    /**
     * The parameter names differ from the fields: toolbarBinding is stored as callOverlay and
     * navigationBinding as mainActivityContent. Match arguments by position, not by name, when
     * calling this.
     */
    protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solderel.calleyvoip.binding.LoadingFlagBinding toolbarBinding, com.solderel.calleyvoip.binding.MainActivityContentBinding navigationBinding
        , CoordinatorLayout coordinator, DrawerLayout drawer, RelativeLayout contentContainer, FragmentContainerView topFragment, FragmentContainerView bottomFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callOverlay = toolbarBinding;
        this.mainActivityContent = navigationBinding;
        this.coordinatorLayout = coordinator;
        this.drawerLayout = drawer;
        this.contentContainer = contentContainer;
        this.topFragment = topFragment;
        this.bottomFragment = bottomFragment;
    }
    /**
     * Declared on this class so a caller can set either view model without knowing the concrete
     * subclass.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
    public abstract void setSideMenuViewModel(@Nullable ContactsListViewModel sideMenuViewModel);
}
