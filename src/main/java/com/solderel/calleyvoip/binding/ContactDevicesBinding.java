/*
 * Binds a contact header row to a ContactDevicesViewModel. It shows the contact's name and status,
 * an avatar, one of two icons, and a list of the contact's devices that is shown only when the row
 * is expanded and there is more than one device. Changes arrive through four observed LiveData
 * slots (expanded state, display name, device list, contact) and through setViewModel; each sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock and recomputes only the views whose inputs are marked dirty. onViewClicked either opens the
 * single device or toggles expansion.
 */
package com.solderel.calleyvoip.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.devices.ContactDevice;
import com.solderel.calleyvoip.activities.main.chat.devices.ContactDevicesViewModel;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.contact.ContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.solderel.calleyvoip.views.MarqueeTextView;

import java.util.ArrayList;

public class ContactDevicesBinding extends ContactDevicesBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only R.id.right is located by id, landing in slot 8 of the bindings array; the other
        // slots are filled from view tags during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right, 8);
    }
    /**
     * Bits: 0x1 expanded, 0x2 display name, 0x4 devices, 0x8 contact, 0x10 view model replaced,
     * 0x20 full refresh. It starts at -1 (every bit set) until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final RelativeLayout toggleRow;
    @NonNull
    private final MarqueeTextView nameText;
    @NonNull
    private final MarqueeTextView statusText;
    @NonNull
    private final ImageView expandIcon;
    @NonNull
    private final ImageView collapseIcon;
    @NonNull
    private final LinearLayout devicesList;
    /**
     * Created once in the constructor and attached to toggleRow on a full-refresh pass.
     */
    @NonNull
    private final View.OnClickListener toggleClickListener;

    public ContactDevicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into an array, and the private constructor casts each slot
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching local field ids 0 to 3
        // in onFieldChange; slots 2 and 8 become the avatar and right views held by the base
        // class.
        super(bindingComponent, root, 4
            , (ContactAvatarView) bindings[2]
            , (LinearLayout) bindings[8]
            );
        // Each captured view has its mapping tag cleared once it is held in a field.
        this.avatar.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.toggleRow = (RelativeLayout) bindings[1];
        this.toggleRow.setTag(null);
        this.nameText = (MarqueeTextView) bindings[3];
        this.nameText.setTag(null);
        this.statusText = (MarqueeTextView) bindings[4];
        this.statusText.setTag(null);
        this.expandIcon = (ImageView) bindings[5];
        this.expandIcon.setTag(null);
        this.collapseIcon = (ImageView) bindings[6];
        this.collapseIcon.setTag(null);
        this.devicesList = (LinearLayout) bindings[7];
        this.devicesList.setTag(null);
        setRootTag(root);
        // Built with this binding as its ClickHandler and source id 1; it is attached to toggleRow
        // in executeBindings.
        toggleClickListener = new ClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial full-refresh bit, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // expanded, 1 display name, 2 devices, 3 contact); returning true tells the base class the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeDisplayName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDevices((MutableLiveData<ArrayList<ContactDevice>>) object, fieldId);
            case 3 :
                return onChangeContact((MutableLiveData<ContactInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsExpanded(MutableLiveData<Boolean> IsExpanded, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
        // false. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayName(MutableLiveData<String> DisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevices(MutableLiveData<ArrayList<ContactDevice>> Devices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(MutableLiveData<ContactInfo> Contact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the variable id this binding answers to for the view model; any other id returns
        // false, so the caller knows nothing was set.
        if (30 == variableId) {
            setViewModel((ContactDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ContactDevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 forces every derived value to be re-read from the new view model, since each
            // mask in executeBindings includes it.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told the view model property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
            // Reads the device list at click time rather than reusing the last binding pass.
            // Exactly one device opens it directly; zero or several toggle expansion, so with 3
            // devices a tap flips the list open or closed. If the view model, its devices LiveData
            // or its value is null, the click does nothing.
            ContactDevicesViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            LiveData<ArrayList<ContactDevice>> devicesGet = null;
            ArrayList<ContactDevice> devicesGetInt2 = null;
            boolean devicesGetInt2Size = false;
            // viewModel.getDevices()
            devicesGet = viewModel.getDevices();
            // viewModel.getDevices() != null
            boolean viewModelGetDevicesJavaLangObjectNull = false;
            viewModelGetDevicesJavaLangObjectNull = (devicesGet) != (null);
            if (viewModelGetDevicesJavaLangObjectNull) {

                devicesGetInt2 = devicesGet.getValue();
                // devicesGetInt2 != null
                boolean devicesGetInt2JavaLangObjectNull = false;
                devicesGetInt2JavaLangObjectNull = (devicesGetInt2) != (null);
                if (devicesGetInt2JavaLangObjectNull) {

                    devicesGetInt2Size = ((devicesGetInt2).size()) == (1);
                    if (devicesGetInt2Size) {
                        viewModel.openSingleDevice();
                    }
                    else {
                        viewModel.toggleExpanded();
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactDevicesViewModel viewModel = mViewModel;
        LiveData<Boolean> expanded;
        Boolean expandedValue;
        boolean isExpanded;
        Drawable chevronDrawable;
        int iconTint;
        int iconResource;
        ArrayList<ContactDevice> devices;
        int expandIconVisibility;
        int collapseIconVisibility;
        boolean hasSeveralDevices;
        String contactName;
        boolean contactNameIsNull;
        String status;

        // 0x3f covers all six input bits; with none set, every derived value keeps its empty
        // default and the later checks see no bit.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 means the expanded state changed, the view model was replaced or a full
                // refresh was requested.
                long expandedDirty = dirtyFlags & 0x31L;
                if (expandedDirty != 0) {

                        if (viewModel != null) {
                            // read vm.isExpanded
                            expanded = viewModel.isExpanded();
                        }
                        else {
                            expanded = null;
                        }
                    // Registering again on each read makes a new view model's LiveData the
                    // observed one in slot 0; a null view model registers null.
                    updateLiveDataRegistration(0, expanded);
                    // read vm.isExpanded.get()
                    if (expanded != null) {
                        expandedValue = expanded.getValue();
                    }
                    else {
                        expandedValue = null;
                    }
                    // safeUnbox turns a null value into false, so a missing or unset expanded
                    // state shows the closed chevron.
                    isExpanded = ViewDataBinding.safeUnbox(expandedValue);
                    if(expandedDirty != 0) {
                        if(isExpanded) {
                                // Bits above 0x20 live only in this local copy and record which
                                // branch was taken; later blocks test 0x800 and 0x20000.
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    chevronDrawable = AppCompatResources.getDrawable(expandIcon.getContext(), isExpanded ? R.drawable.chevron_list_open : R.drawable.chevron_list_close);
                }
                else {
                    isExpanded = false;
                    chevronDrawable = null;
                    expanded = null;
                    expandedValue = null;
                }
                // Tint, icon and status come from plain getters, not LiveData, so they refresh
                // only when the view model is replaced or on a full refresh.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    iconTint = viewModel.getIconTint();
                    iconResource = viewModel.getIconResource();
                    status = viewModel.getStatusText();
                }
                else {
                    iconTint = 0;
                    iconResource = 0;
                    status = null;
                }
                // 0x35 adds the expanded bit to the device bits because list visibility below
                // needs hasSeveralDevices whenever either changes.
                if ((dirtyFlags & 0x35L) != 0) {
                        LiveData<ArrayList<ContactDevice>> devicesData;
                        if (viewModel != null) {
                            // read vm.devices
                            devicesData = viewModel.getDevices();
                        }
                        else {
                            devicesData = null;
                        }
                    updateLiveDataRegistration(2, devicesData);
                    // read vm.devices.get()
                    if (devicesData != null) {
                        devices = devicesData.getValue();
                    }
                    else {
                        devices = null;
                    }

                    // read vm.devices.get().size()
                    int devicesSize;
                    // A null list counts as zero devices.
                    if (devices != null) {
                        devicesSize = devices.size();
                    }
                    else {
                        devicesSize = 0;
                    }
                    // 0x34 leaves out the expanded bit, because icon visibility depends only on
                    // the device count.
                    long visibilityDirty = dirtyFlags & 0x34L;
                    if (visibilityDirty != 0) {
                        // read vm.devices.get().size() == 1
                        boolean singleDevice = devicesSize == 1;
                        if(visibilityDirty != 0) {
                            if(singleDevice) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // Exactly one device hides the expand chevron and shows the view-model
                        // icon instead; 0 or 2+ devices do the opposite, so 0 devices still shows
                        // the chevron.
                        expandIconVisibility = singleDevice ? View.GONE : View.VISIBLE;
                        collapseIconVisibility = singleDevice ? View.VISIBLE : View.GONE;
                    }
                    else {
                        collapseIconVisibility = 0;
                        expandIconVisibility = 0;
                    }
                    // read vm.devices.get().size() > 1
                    hasSeveralDevices = devicesSize > 1;
                    if((dirtyFlags & 0x35L) != 0) {
                        if(hasSeveralDevices) {
                                // 0x800 marks more than one device, which makes the block after
                                // this one re-read the expanded state.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                else {
                    collapseIconVisibility = 0;
                    expandIconVisibility = 0;
                    hasSeveralDevices = false;
                    devices = null;
                }
                // 0x3a covers display name, contact, view model or full refresh. A display-name
                // change re-reads the contact because the name falls back to the display name only
                // when the contact has no name.
                long contactDirty = dirtyFlags & 0x3aL;
                if (contactDirty != 0) {

                        LiveData<ContactInfo> contact;
                        if (viewModel != null) {
                            // read vm.contact
                            contact = viewModel.getContact();
                        }
                        else {
                            contact = null;
                        }
                    updateLiveDataRegistration(3, contact);
                    // read vm.contact.get()
                    ContactInfo contactValue;
                    if (contact != null) {
                        contactValue = contact.getValue();
                    }
                    else {
                        contactValue = null;
                    }

                    // read vm.contact.get().name
                    if (contactValue != null) {
                        contactName = contactValue.getName();
                    }
                    else {
                        contactName = null;
                    }
                    // read vm.contact.get().name == null
                    contactNameIsNull = contactName == null;
                    if(contactDirty != 0) {
                        if(contactNameIsNull) {
                                // 0x20000 marks a missing contact name; only then is the
                                // display-name LiveData read and observed below.
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                else {
                    contactName = null;
                    contactNameIsNull = false;
                }
        }
        else {
            contactName = null;
            contactNameIsNull = false;
            chevronDrawable = null;
            collapseIconVisibility = 0;
            expandIconVisibility = 0;
            devices = null;
            hasSeveralDevices = false;
            iconTint = 0;
            iconResource = 0;
            expanded = null;
            status = null;
            expandedValue = null;
            isExpanded = false;
        }
        // When only the device list changed, the expanded branch above was skipped and isExpanded
        // is still false. With more than one device it is re-read here, so list visibility
        // reflects the current state.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read vm.isExpanded
                    expanded = viewModel.isExpanded();
                }
            updateLiveDataRegistration(0, expanded);
            // read vm.isExpanded.get()
            isExpanded = ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : expandedValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        String displayNameGet;
        // Slot 1 is registered only while the contact has no name; otherwise display-name changes
        // are not observed.
        if ((dirtyFlags & 0x20000L) != 0) {

                LiveData<String> displayName;
                if (viewModel != null) {
                    // read vm.displayName
                    displayName = viewModel.getDisplayName();
                }
                else {
                    displayName = null;
                }
            updateLiveDataRegistration(1, displayName);
            if (displayName != null) {
                displayNameGet = displayName.getValue();
            }
            else {
                displayNameGet = null;
            }
        }
        else {
            displayNameGet = null;
        }
        long listVisibilityDirty = dirtyFlags & 0x35L;
        int devicesListVisibility;
        if (listVisibilityDirty != 0) {

                // the list is only shown when expanded with more than one device
                if (!hasSeveralDevices) {
                    // The list is visible only when both conditions hold. Expanded with 3 devices
                    // shows it; expanded with 1 device, or collapsed with 3, hides it.
                    isExpanded = false;
                }
            if(listVisibilityDirty != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            devicesListVisibility = isExpanded ? View.VISIBLE : View.GONE;
        }
        else {
            devicesListVisibility = 0;
        }
        long nameDirty = 0x3aL & dirtyFlags;
        if (nameDirty != 0) {

                // read vm.contact.get().name == null ? vm.displayName : vm.contact.get().name
                if (contactNameIsNull) {
                    // A null contact name is replaced by the display name, which is itself null if
                    // it was not read above.
                    contactName = displayNameGet;
                }
        }
        else {
            contactName = null;
        }
        // 0x20 is set only by invalidateAll, so the avatar badge and the row click listener are
        // applied on the first pass and on later full refreshes, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setAvatarBadgeVisible(this.avatar, true);
            this.toggleRow.setOnClickListener(toggleClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The avatar receives the whole view model rather than a single value.
                this.avatar.setData(viewModel);
                TextViewBindingAdapter.setText(this.statusText, status);
                BindingAdapters.setImageResource(this.collapseIcon, iconResource);
                BindingAdapters.setImageTint(this.collapseIcon, iconTint);
        }
        if (nameDirty != 0) {

                TextViewBindingAdapter.setText(this.nameText, contactName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.expandIcon.setVisibility(expandIconVisibility);
                this.collapseIcon.setVisibility(collapseIconVisibility);
                // Device rows are rebuilt from chat_room_devices_child_cell whenever the list,
                // view model or full-refresh bit is set; a null list is passed through unchanged.
                BindingAdapters.inflateEntries(this.devicesList, devices, R.layout.chat_room_devices_child_cell);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The chevron swaps between open and closed only when the expanded state, view
                // model or full-refresh bit is set.
                ImageViewBindingAdapter.setImageDrawable(this.expandIcon, chevronDrawable);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                // Applied on the same 0x35 mask that computed devicesListVisibility, so the value
                // is never the unset default here.
                this.devicesList.setVisibility(devicesListVisibility);
        }
    }
}
