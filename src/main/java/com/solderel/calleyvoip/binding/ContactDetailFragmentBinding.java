/*
 * Keeps the contact detail screen in step with a CallItemViewModel and a ContactsListViewModel.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes those bits, re-reads just the values they cover, moves its LiveData
 * observations and writes only the affected views. Four LiveData slots are observed: the contact,
 * the detail cells, the in-progress flag and the header's back-button flag. The included wait
 * layout is a child binding that shares the lifecycle owner, the full rebind and the pending
 * check, and it is executed at the end of each pass.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.contacts.cells.ContactDetailCellItem;
import com.solderel.calleyvoip.activities.main.contacts.detail.CallItemViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.contact.BigContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.solderel.calleyvoip.views.MarqueeTextView;

import java.util.ArrayList;

/**
 * Binds the contact detail screen to a CallItemViewModel for contact data and to a
 * ContactsListViewModel for close button visibility. It also drives an included wait layout.
 */
public class ContactDetailFragmentBinding extends ContactDetailBaseBinding {

    /**
     * Tells mapBindings which slot of the bindings array receives the included wait_layout's
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are looked up by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots. The root in slot 0 includes wait_layout, and that binding lands in
        // slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"wait_layout"}, new int[] {8}, new int[] {R.layout.wait_layout});
        sViewsWithIds = new SparseIntArray();
        // top_bar is found by id into slot 9 and given to the base class.
        sViewsWithIds.put(R.id.top_bar, 9);
    }
    /**
     * Bits: 0x1 contact, 0x2 detailCells, 0x4 isInProgress, 0x8 header isVisible, 0x10 close
     * listener, 0x20 edit listener, 0x40 more listener, 0x80 header view model, 0x100 view model,
     * 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final WaitLayoutBinding waitLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView callButton;
    @NonNull
    private final ImageView messageButton;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final MarqueeTextView titleText;
    @NonNull
    private final LinearLayout cellList;

    /**
     * mapBindings fills ten slots: 0 root, 1 closeButton, 2 callButton, 3 messageButton, 4 avatar,
     * 5 subtitleText, 6 titleText, 7 cellList, 8 the wait layout's binding and 9 topBar.
     */
    public ContactDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves LiveData slots 0 to 3, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
            , (BigContactAvatarView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            );
        // Clearing each view's tag removes the marker the layout used to find it. topBar, found by
        // id, keeps its tag.
        this.avatar.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waitLayout = (WaitLayoutBinding) bindings[8];
        // Registers the included binding as a child, so its pending state and rebinds follow this
        // binding.
        setContainedBinding(this.waitLayout);
        this.callButton = (ImageView) bindings[2];
        this.callButton.setTag(null);
        this.messageButton = (ImageView) bindings[3];
        this.messageButton.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (MarqueeTextView) bindings[6];
        this.titleText.setTag(null);
        this.cellList = (LinearLayout) bindings[7];
        this.cellList.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so that
        // the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the included wait layout has unapplied changes.
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 alone stands for a full rebind: every mask tested in executeBindings includes
            // it, so the next pass rewrites all views. It also replaces any bits set earlier,
            // which 0x200 already covers.
            this.mDirtyFlags = 0x200L;
        }
        // A full rebind is passed on to the included layout as well.
        waitLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 contact, 1 detailCells, 2 isInProgress, 3
        // header isVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeContact((MutableLiveData<ContactInfo>) object, fieldId);
            case 1 :
                return onChangeDetailCells((MutableLiveData<ArrayList<ContactDetailCellItem>>) object, fieldId);
            case 2 :
                return onChangeIsExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIsVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeContact(MutableLiveData<ContactInfo> Contact, int fieldId) {
        // fieldId 0 is what a LiveData observation reports when the value changes. It marks the
        // contact bit, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailCells(MutableLiveData<ArrayList<ContactDetailCellItem>> DetailCells, int fieldId) {
        // Same pattern: a new detailCells value sets 0x2, which leads executeBindings to rebuild
        // only the cell list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsExpanded(MutableLiveData<Boolean> IsExpanded, int fieldId) {
        // Slot 2 holds vm.isInProgress. Its change sets 0x4, which drives waitLayout.setLoading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(MutableLiveData<Boolean> IsVisible, int fieldId) {
        // Slot 3 holds the header's isBackButtonVisible. Its change sets 0x8, which reaches only
        // the close button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so its LiveData bindings observe under that
        // owner too.
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id must match the notifyPropertyChanged call in the matching setter.
        if (10 == variableId) {
            setOnCloseClickListener((View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setOnEditClickListener((View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setOnMoreClickListener((View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setHeaderViewModel((ContactsListViewModel) variable);
        }
        else if (111 == variableId) {
            setViewModel((CallItemViewModel) variable);
        }
        else {
            // An id that none of the setters handles is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener) {
        // Each setter stores the value, marks its own bit under the lock, reports the property
        // change and schedules a rebind. Here 0x10 makes the next pass reattach the close
        // listener.
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClickListener(@Nullable View.OnClickListener OnMoreClickListener) {
        // 0x40 makes the next pass reattach messageButton's listener.
        this.mOnMoreClickListener = OnMoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOnEditClickListener(@Nullable View.OnClickListener OnEditClickListener) {
        // 0x20 makes the next pass reattach callButton's listener.
        this.mOnEditClickListener = OnEditClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHeaderViewModel(@Nullable ContactsListViewModel HeaderViewModel) {
        // 0x80 makes the next pass re-read isBackButtonVisible from the new header view model and
        // move the slot 3 observation to it.
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CallItemViewModel ViewModel) {
        // 0x100 is part of every view-model mask, so replacing the view model re-reads the
        // contact, cells, progress flag and number visibility, and hands the view model to the
        // avatar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass is bound from the same
        // values.
        View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        View.OnClickListener onEditClickListener = mOnEditClickListener;
        View.OnClickListener onMoreClickListener = mOnMoreClickListener;
        ContactsListViewModel headerVm = mHeaderViewModel;
        CallItemViewModel vm = mViewModel;
        // 0x288 covers a header isVisible change, a new header view model or a full rebind.
        long headerVmDirty = dirtyFlags & 0x288L;
        // Written only inside the 0x300 block and applied only under the same mask, so this 0
        // never reaches the view.
        int titleTextVisibility = 0;
        int headerVmIsVisibleGet;

        if (headerVmDirty != 0) {

                LiveData<Boolean> headerVmIsVisible;
                if (headerVm != null) {
                    // read headerVm.isBackButtonVisible
                    headerVmIsVisible = headerVm.isBackButtonVisible();
                }
                else {
                    headerVmIsVisible = null;
                }
            // Moves slot 3 to the current LiveData. With no header view model it is given null,
            // and nothing is observed.
            updateLiveDataRegistration(3, headerVmIsVisible);
            // read headerVm.isBackButtonVisible.get()
            boolean headerVmIsVisibleGet1 = ViewDataBinding.safeUnbox(headerVmIsVisible != null ? headerVmIsVisible.getValue() : null);
            if(headerVmDirty != 0) {
                if(headerVmIsVisibleGet1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value hides the close button with GONE; true shows it.
                if (!headerVmIsVisibleGet1) {
                    headerVmIsVisibleGet = View.GONE;
                }
                else {
                    headerVmIsVisibleGet = View.VISIBLE;
                }
        }
        else {
            // With 0x288 clear this value is never applied, because the visibility write below
            // tests the same mask.
            headerVmIsVisibleGet = 0;
        }
        String contactNumberGet;
        String contactCallerNameGet;
        ArrayList<ContactDetailCellItem> vmDetailCellsGet;
        Boolean vmIsInProgressGet;
        // 0x307 gathers every change that touches values read from vm. Each block below narrows it
        // further.
        if ((dirtyFlags & 0x307L) != 0) {


                // Example: a new detailCells value sets only 0x2. 0x2 & 0x307 enters this block,
                // but 0x2 & 0x301 is 0, so the contact is not re-read and the texts below are not
                // touched.
                if ((dirtyFlags & 0x301L) != 0) {

                        LiveData<ContactInfo> contact;
                        if (vm != null) {
                            // read vm.contact
                            contact = vm.getContact();
                        }
                        else {
                            contact = null;
                        }
                    // Slot 0 follows vm.contact; a null view model unregisters it.
                    updateLiveDataRegistration(0, contact);
                    // read vm.contact.get()
                    ContactInfo contactGet;
                    if (contact != null) {
                        contactGet = contact.getValue();
                    }
                    else {
                        contactGet = null;
                    }

                            // A contact with no value yet gives null for both the name and the
                            // number.
                            if(contactGet != null) {
                                // The number feeds titleText and the name feeds subtitleText.
                                contactNumberGet = contactGet.getNumber();
                                contactCallerNameGet = contactGet.getName();
                            }
                            else {
                                contactCallerNameGet = null;
                                contactNumberGet = null;
                            }
                }
                else {
                    contactCallerNameGet = null;
                    contactNumberGet = null;
                }


                // isNumberVisible is a plain getter, so title visibility refreshes only when the
                // view model is replaced or on a full rebind.
                long numberVisibilityDirty = dirtyFlags & 0x300L;
                // Example: a new view model sets 0x100. 0x100 & 0x300 is nonzero, so
                // isNumberVisible is read and the title becomes VISIBLE or GONE.
                if (numberVisibilityDirty != 0) {

                        boolean vmNumberVisible;
                        if (vm != null) {
                            vmNumberVisible = vm.isNumberVisible();
                        }
                        else {
                            vmNumberVisible = false;
                        }
                    if(numberVisibilityDirty != 0) {
                        if(vmNumberVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    titleTextVisibility = vmNumberVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        LiveData<ArrayList<ContactDetailCellItem>> vmDetailCells;
                        if (vm != null) {
                            // read vm.detailCells
                            vmDetailCells = vm.getDetailCells();
                        }
                        else {
                            vmDetailCells = null;
                        }
                    // Slot 1 follows vm.detailCells, so a new list value sets 0x2 through
                    // onChangeDetailCells.
                    updateLiveDataRegistration(1, vmDetailCells);
                    // read vm.detailCells.get()
                    if (vmDetailCells != null) {
                        vmDetailCellsGet = vmDetailCells.getValue();
                    }
                    else {
                        vmDetailCellsGet = null;
                    }
                }
                else {
                    vmDetailCellsGet = null;
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        LiveData<Boolean> vmIsInProgress;
                        if (vm != null) {
                            // read vm.isInProgress
                            vmIsInProgress = vm.isInProgress();
                        }
                        else {
                            vmIsInProgress = null;
                        }
                    // Slot 2 follows vm.isInProgress, so each change re-runs only the setLoading
                    // step below.
                    updateLiveDataRegistration(2, vmIsInProgress);
                    // read vm.isInProgress.get()
                    if (vmIsInProgress != null) {
                        vmIsInProgressGet = vmIsInProgress.getValue();
                    }
                    else {
                        vmIsInProgressGet = null;
                    }
                }
                else {
                    vmIsInProgressGet = null;
                }
        }
        else {
            // No view-model bit is set, so these nulls are never written: every write that uses
            // them tests a narrower mask inside 0x307.
            vmDetailCellsGet = null;
            contactCallerNameGet = null;
            contactNumberGet = null;
            vmIsInProgressGet = null;
        }
        // Avatar and title visibility follow the view model itself, not any LiveData.
        if ((dirtyFlags & 0x300L) != 0) {

            this.avatar.setViewModel(vm);
            this.titleText.setVisibility(titleTextVisibility);
        }
        // Each listener is reattached only when its own bit or the full-rebind bit is set; 0x210
        // covers the close listener.
        if ((dirtyFlags & 0x210L) != 0) {

                this.closeButton.setOnClickListener(onCloseClickListener);
        }
        // 0x288 is the same mask that computed headerVmIsVisibleGet above, so the value written
        // here is always the one just read.
        if ((dirtyFlags & 0x288L) != 0) {

                this.closeButton.setVisibility(headerVmIsVisibleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // This can pass null when there is no view model or no value yet.
            waitLayout.setLoading(vmIsInProgressGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {

                // The edit listener (variable 35) goes to callButton, and the more listener
                // (variable 32) goes to messageButton.
                this.callButton.setOnClickListener(onEditClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {

                this.messageButton.setOnClickListener(onMoreClickListener);
        }
        // Under 0x301 these texts were read earlier in this same pass, so a null here means there
        // is no view model or no contact value.
        if ((dirtyFlags & 0x301L) != 0) {

                TextViewBindingAdapter.setText(this.subtitleText, contactCallerNameGet);
                TextViewBindingAdapter.setText(this.titleText, contactNumberGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // The cells are rebuilt from detailCells. The list passed here may be null.
                BindingAdapters.inflateEntries(this.cellList, vmDetailCellsGet, R.layout.contact_detail_cell);
        }
        // Runs after setLoading, so the wait layout applies the new value in this same pass.
        executeBindingsOn(waitLayout);
    }
}
