/*
 * Binds the main activity layout, which includes a main content layout and a call overlay, to a
 * MainViewModel. Setting the main view model marks a dirty bit and requests a rebind.
 * executeBindings then reads the model's drawer-open LiveData, observes it as local field 2 and
 * hands its value to the call overlay's setLoading. Invalidation, pending-work checks, the
 * lifecycle owner and binding execution are all forwarded to both included bindings, so they
 * refresh together with this one.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.MainViewModel;

public class MainActivityBinding extends MainDrawerBinding  {

    /**
     * mapBindings fills an 8-slot array. View slot 1 hosts call_overlay, stored at slot 4, and
     * view slot 2 hosts main_activity_content, stored at slot 3. sViewsWithIds puts the status
     * fragment, the side menu content and the side menu fragment at slots 5, 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"call_overlay"}, new int[]{4}, new int[]{R.layout.call_overlay});
        sIncludes.setIncludes(2, new String[]{"main_activity_content"}, new int[]{3}, new int[]{R.layout.main_activity_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_fragment, 5);
        sViewsWithIds.put(R.id.side_menu_content, 6);
        sViewsWithIds.put(R.id.side_menu_fragment, 7);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark local fields 0 to 2, 0x8 marks a new main view model and 0x20
     * marks a full invalidation. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView1;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three cases in
        // onFieldChange. Slot 0 is the root CoordinatorLayout and slot 2 the DrawerLayout.
        super(bindingComponent, root, 3
            , (CallOverlayBinding) bindings[4]
            , (MainActivityContentBinding) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (DrawerLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (FragmentContainerView) bindings[7]
            , (FragmentContainerView) bindings[5]
            );
        // setContainedBinding links each include to this binding, so a rebind the include requests
        // is routed through here.
        setContainedBinding(this.callOverlay);
        setContainedBinding(this.mainActivityContent);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The id passed to notifyPropertyChanged is the same one setVariable maps to this setter. Bit
     * 0x8 falls inside the 0x2c mask, so a new model makes the next pass re-read its drawer-open
     * LiveData.
     */
    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only stores the model: it sets no dirty bit, notifies nothing and requests no rebind, and
     * executeBindings never reads it.
     */
    @Override
    public void setSideMenuViewModel(ContactsListViewModel SideMenuViewModel) {
        this.sideMenuViewModel = SideMenuViewModel;
    }

    /**
     * Assigning exactly 0x20 replaces any pending bits; since 0x20 is in the 0x2c mask, the next
     * pass re-reads the drawer state. Both includes are invalidated as well, so they rebind
     * everything too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mainActivityContent.invalidateAll();
        callOverlay.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if any own bit is set or either include has pending bindings, checking its own
     * flags first under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainActivityContent.hasPendingBindings()) {
            return true;
        }
        if (callOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids with no matching setter return false and change no state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (111 == variableId) {
            setSideMenuViewModel((ContactsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwarding the owner lets LiveData observed inside the includes follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainActivityContent.setLifecycleOwner(lifecycleOwner);
        callOverlay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when the object registered under localFieldId changes. A true
     * return makes it request a rebind. Local field 2 is the drawer-open LiveData that
     * executeBindings registers.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((MainActivityContentBinding) object, fieldId);
            case 1 :
                return onChangeSideMenu((CallOverlayBinding) object, fieldId);
            case 2 :
                return onChangeDrawerOpen((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit; any other id returns false, so no rebind follows. The lock is the
     * one executeBindings uses to read and clear the flags.
     */
    private boolean onChangeContentBinding(MainActivityContentBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSideMenu(CallOverlayBinding SideMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerOpen(androidx.lifecycle.MutableLiveData<Boolean> DrawerOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change flagged during this pass is
        // kept for the next one rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        Boolean drawerOpenGetValue = null;
        LiveData<Boolean> drawerOpenAndroidxLifecycleLiveDataObjectNull = null;

        // 0x2c is full rebind 0x20, model 0x8 and drawer LiveData 0x4. With a null model,
        // registering null at local field 2 drops the old observer and the overlay receives null.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (mainViewModel != null) {
                    drawerOpenAndroidxLifecycleLiveDataObjectNull = mainViewModel.getDrawerOpen();
                }
                updateLiveDataRegistration(2, drawerOpenAndroidxLifecycleLiveDataObjectNull);
                if (drawerOpenAndroidxLifecycleLiveDataObjectNull != null) {
                    drawerOpenGetValue = drawerOpenAndroidxLifecycleLiveDataObjectNull.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.callOverlay.setLoading(drawerOpenGetValue);
        }
        // Includes bind after this binding has pushed its value into the call overlay.
        ViewDataBinding.executeBindingsOn(this.mainActivityContent);
        ViewDataBinding.executeBindingsOn(this.callOverlay);
    }
}
