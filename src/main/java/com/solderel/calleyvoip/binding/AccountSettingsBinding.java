/*
 * Binds an account settings screen to an AccountViewModel, a ContactsListViewModel and a click
 * listener, sending their values into a root layout, a wait overlay and 21 included setting rows.
 * Each observed LiveData owns one bit of dirtyFlags (bits 0–22), the three variables own bits
 * 23–25, and bit 26 forces a full refresh. Setters and onFieldChange only set bits and request a
 * rebind. executeBindings snapshots and clears the bits, re-reads only the LiveData whose section
 * mask matches, applies the results, then flushes every included binding. Eight inverse listeners
 * carry switch toggles back into the view model's MutableLiveData.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.AccountViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

import java.util.ArrayList;

/**
 * imageView, mListener, mSettingsViewModel and mAccountViewModel are inherited fields. The private
 * constructor hands the image view from slot 1 and the LinearLayout from slot 26 to the
 * superclass, and the rest of the class fills and reads them.
 */
public class AccountSettingsBinding extends AccountSettingsBindingBase  {

    /**
     * Tells mapBindings which include tags under which parent become which slots; built once in
     * the static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the top bar's view id to slot 26, so that view is found by id instead of by a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Wait overlay from slot 25; the only value it receives from this binding is the loading flag.
     */
    @NonNull
    private final WaitLayoutBinding mboundView25;
    /**
     * Plain view from slot 2 whose visibility follows the back-button flag, next to the image
     * view.
     */
    @NonNull
    private final View mboundView8;
    /**
     * Container at slot 3 that parents the 21 included rows; it is resolved and untagged, but no
     * value is bound to it.
     */
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Included row bindings. The numeric suffixes do not match the slots, so the constructor's
     * casts are the reliable map; for example mboundView92 is slot 13, the push notification
     * switch.
     */
    @NonNull
    private final InputFieldBaseBinding mboundView91;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView92;
    @NonNull
    private final SpinnerTextBinding mboundView101;
    @NonNull
    private final InputFieldBaseBinding mboundView111;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView112;
    @NonNull
    private final InputFieldBaseBinding mboundView121;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView122;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView13;
    @NonNull
    private final InputFieldBaseBinding mboundView141;
    @NonNull
    private final InputFieldBaseBinding mboundView151;
    @NonNull
    private final InputFieldBaseBinding mboundView161;
    @NonNull
    private final InputFieldBaseBinding mboundView17;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView18;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView19;
    @NonNull
    private final InputFieldBaseBinding mboundView2;
    @NonNull
    private final InputFieldBaseBinding mboundView20;
    @NonNull
    private final InputFieldBaseBinding mboundView21;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView22;
    @NonNull
    private final SettingsWidgetSwitchBinding mboundView23;
    @NonNull
    private final SettingsWidgetBasicBinding mboundView24;
    @NonNull
    private final SettingsWidgetBasicBinding mboundView4;
    /**
     * Last inverse listener attached to each switch row. Each is null until the first full pass
     * stores it, and later full passes hand it to setBindingInverseListener as the old listener.
     */
    private InverseBindingListener pushNotificationWidgetEnabledAttrChanged;
    private InverseBindingListener outboundProxyWidgetEnabledAttrChanged;
    private InverseBindingListener iceWidgetEnabledAttrChanged;
    private InverseBindingListener avpfWidgetEnabledAttrChanged;
    private InverseBindingListener applyAddressPrefixForOutboundWidgetEnabledAttrChanged;
    private InverseBindingListener escapePlusEnabledWidgetEnabledAttrChanged;
    private InverseBindingListener disableEnabledWidgetEnabledAttrChanged;
    private InverseBindingListener defaultEnabledWidgetEnabledAttrChanged;
    /**
     * Carries a user toggle of the push switch (slot 13) back to the view model. It reads the
     * row's checked value and stores it in the MutableLiveData observed at slot 4. It does nothing
     * while the view model or that LiveData is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmPushNotificationEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.pushNotificationEnabled
                    Boolean callbackValue = mboundView92.getChecked();
                    // The view model is read into a local once, because setAccountViewModel can
                    // replace the field while this listener stays attached.
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetPushNotificationEnabled2 = accountVm2.getPushNotificationEnabled();
                        if (accountVmGetPushNotificationEnabled2 != null) {
                            // setValue is LiveData's main-thread setter. The write notifies the
                            // slot 4 observer, which sets bit 0x10, and the next pass sends the
                            // same value back to the switch.
                            accountVmGetPushNotificationEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the outbound proxy switch at slot 16, writing into the LiveData observed
     * at slot 3 (bit 0x8).
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmOutboundProxyEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.outboundProxyEnabled
                    Boolean callbackValue = mboundView112.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetOutboundProxyEnabled2 = accountVm2.getOutboundProxyEnabled();
                        if (accountVmGetOutboundProxyEnabled2 != null) {
                            accountVmGetOutboundProxyEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the ICE switch at slot 18, writing into the LiveData observed at slot 8
     * (bit 0x100).
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmIceEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.iceEnabled
                    Boolean callbackValue = mboundView122.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetIceEnabled2 = accountVm2.getIceEnabled();
                        if (accountVmGetIceEnabled2 != null) {
                            accountVmGetIceEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the AVPF switch at slot 19, writing into slot 16 (bit 0x10000). The next
     * pass also updates the enabled state of the interval row.
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmAvpfEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.avpfEnabled
                    Boolean callbackValue = mboundView13.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetAvpfEnabled2 = accountVm2.getAvpfEnabled();
                        if (accountVmGetAvpfEnabled2 != null) {
                            accountVmGetAvpfEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the address-prefix switch at slot 23, writing into slot 13 (bit 0x2000).
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmAddressPrefixEnabledForOutboundCallsAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.addressPrefixEnabledForOutboundCalls
                    Boolean callbackValue = mboundView18.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetAddressPrefixEnabledForOutboundCalls2 = accountVm2.getAddressPrefixEnabledForOutboundCalls();
                        if (accountVmGetAddressPrefixEnabledForOutboundCalls2 != null) {
                            accountVmGetAddressPrefixEnabledForOutboundCalls2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the escape-plus switch at slot 24, writing into slot 15 (bit 0x8000).
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmEscapePlusEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.escapePlusEnabled
                    Boolean callbackValue = mboundView19.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetEscapePlusEnabled2 = accountVm2.getEscapePlusEnabled();
                        if (accountVmGetEscapePlusEnabled2 != null) {
                            accountVmGetEscapePlusEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the disable switch at slot 9, writing into slot 18 (bit 0x40000).
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmDisableEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.disableEnabled
                    Boolean callbackValue = mboundView22.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetDisableEnabled2 = accountVm2.getDisableEnabled();
                        if (accountVmGetDisableEnabled2 != null) {
                            accountVmGetDisableEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    /**
     * Same round trip for the default switch at slot 10, writing into slot 10 (bit 0x400). A true
     * value then disables this same switch on the next pass.
     */
    private ViewDataBinding.PropertyChangedInverseListener mVmDefaultEnabledAndroidxDatabindingInverseBindingListener =
            new ViewDataBinding.PropertyChangedInverseListener(19) {
                @Override
                public void onChange() {
                    // Inverse of vm.defaultEnabled
                    Boolean callbackValue = mboundView23.getChecked();
                    AccountViewModel accountVm2 = mAccountViewModel;
                    if (accountVm2 != null) {
                        MutableLiveData<Boolean> accountVmGetDefaultEnabled2 = accountVm2.getDefaultEnabled();
                        if (accountVmGetDefaultEnabled2 != null) {
                            accountVmGetDefaultEnabled2.setValue(callbackValue);
                        }
                    }
                }
            };
    // One bit per observed LiveData and variable; all set until the first binding pass
    private long dirtyFlags = -1L;

    static {
        // 27 matches the slot count given to mapBindings. Slot 0 (the root) includes the wait
        // layout at slot 25, and slot 3 includes 21 rows at slots 4 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
            0, new String[] {"wait_layout"}, new int[] {25}, new int[] {R.layout.wait_layout});
        // The three arrays are parallel: position i pairs a tag, a slot and a layout. For example,
        // the eleventh entry is the only settings_widget_list, at slot 14, which is why that slot
        // is cast to SpinnerTextBinding.
        sIncludes.setIncludes(
            3
            , new String[] {"settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_switch", "settings_widget_switch", "settings_widget_basic", "settings_widget_basic", "settings_widget_switch", "settings_widget_list", "settings_widget_text", "settings_widget_switch", "settings_widget_text", "settings_widget_switch", "settings_widget_switch", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_switch", "settings_widget_switch"}
            , new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24}
            , new int[] {R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_basic, R.layout.settings_widget_basic, R.layout.settings_widget_switch, R.layout.settings_widget_list, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 26);
    }

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 27-slot array with
     * the root, the tagged views, the 22 included bindings and the top bar, which the private
     * constructor then unpacks.
     */
    public AccountSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 handed to the superclass is the number of observable slots, 0 to 22, matching the
     * cases in onFieldChange and the updateLiveDataRegistration calls in executeBindings.
     */
    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[26]
            );
        // Binding tags are cleared once each view has been resolved to its slot.
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView25 = (WaitLayoutBinding) bindings[25];
        // setContainedBinding links each included binding to this one, so a rebind a row requests
        // is forwarded here and runs within this binding's pass.
        setContainedBinding(this.mboundView25);
        this.mboundView8 = (View) bindings[2];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[3];
        this.mboundView9.setTag(null);
        this.mboundView91 = (InputFieldBaseBinding) bindings[4];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (SettingsWidgetSwitchBinding) bindings[13];
        setContainedBinding(this.mboundView92);
        this.mboundView101 = (SpinnerTextBinding) bindings[14];
        setContainedBinding(this.mboundView101);
        this.mboundView111 = (InputFieldBaseBinding) bindings[15];
        setContainedBinding(this.mboundView111);
        this.mboundView112 = (SettingsWidgetSwitchBinding) bindings[16];
        setContainedBinding(this.mboundView112);
        this.mboundView121 = (InputFieldBaseBinding) bindings[17];
        setContainedBinding(this.mboundView121);
        this.mboundView122 = (SettingsWidgetSwitchBinding) bindings[18];
        setContainedBinding(this.mboundView122);
        this.mboundView13 = (SettingsWidgetSwitchBinding) bindings[19];
        setContainedBinding(this.mboundView13);
        this.mboundView141 = (InputFieldBaseBinding) bindings[20];
        setContainedBinding(this.mboundView141);
        this.mboundView151 = (InputFieldBaseBinding) bindings[21];
        setContainedBinding(this.mboundView151);
        this.mboundView161 = (InputFieldBaseBinding) bindings[22];
        setContainedBinding(this.mboundView161);
        this.mboundView17 = (InputFieldBaseBinding) bindings[5];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (SettingsWidgetSwitchBinding) bindings[23];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (SettingsWidgetSwitchBinding) bindings[24];
        setContainedBinding(this.mboundView19);
        this.mboundView2 = (InputFieldBaseBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView20 = (InputFieldBaseBinding) bindings[7];
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (InputFieldBaseBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (SettingsWidgetSwitchBinding) bindings[9];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (SettingsWidgetSwitchBinding) bindings[10];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (SettingsWidgetBasicBinding) bindings[11];
        setContainedBinding(this.mboundView24);
        this.mboundView4 = (SettingsWidgetBasicBinding) bindings[12];
        setContainedBinding(this.mboundView4);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings sends titles, presenters,
        // inverse listeners and current values to every row.
        invalidateAll();
    }

    /**
     * Returns true when this binding has any dirty bit or any of the 22 included bindings still
     * has work, stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers take, so a bit set by another thread
        // is not missed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Included rows keep their own dirty state, so a clean parent can still have pending work
        // below it.
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView112.hasPendingBindings()) {
            return true;
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        if (mboundView122.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces a complete rebind of this binding and of every included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing. Earlier bits can be dropped because bit 26 is part of
                // every section mask in executeBindings (for example 0x6000001 for the proxy
                // address), so the next pass recomputes everything anyway.
                dirtyFlags = 0x4000000L;
        }
        // Each included row is invalidated too, so it redraws its own views when it is flushed at
        // the end of executeBindings.
        mboundView91.invalidateAll();
        mboundView17.invalidateAll();
        mboundView2.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView4.invalidateAll();
        mboundView92.invalidateAll();
        mboundView101.invalidateAll();
        mboundView111.invalidateAll();
        mboundView112.invalidateAll();
        mboundView121.invalidateAll();
        mboundView122.invalidateAll();
        mboundView13.invalidateAll();
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        mboundView161.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView25.invalidateAll();
        // Only schedules executeBindings; no view changes until that pass runs.
        requestRebind();
    }

    /**
     * The library calls this when an object registered with updateLiveDataRegistration changes.
     * fcn is the slot given at registration, so each cast is valid only while its case matches the
     * slot used in executeBindings; slot 14 is the ContactsListViewModel LiveData, every other
     * slot belongs to the AccountViewModel. A true result is what makes the library schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int fcn, @Nullable Object object, int fieldId) {
        switch (fcn) {
            case 0 :
                return onChangeVmProxyAddress((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmTransportType((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmOutboundProxyEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmPushNotificationEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmUserName((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeVmDisplayName((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmUserIdValue((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeVmIceEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeVmDomain((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeVmDefaultEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeVmPrefix((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeVmAvpfRrInterval((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeVmAddressPrefixEnabledForOutboundCalls((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeSettingsViewModelSettingsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeVmEscapePlusEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeVmAvpfEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeVmPushNotificationVisible((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeVmDisableEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeVmPasswordText((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeVmStunServer((MutableLiveData<String>) object, fieldId);
            case 21 :
                return onChangeVmExpires((MutableLiveData<Integer>) object, fieldId);
            case 22 :
                return onChangeVmTransportOptions((MutableLiveData<ArrayList<String>>) object, fieldId);
        }
        // An unknown slot is ignored and triggers no rebind.
        return false;
    }
    /**
     * Each handler below sets exactly one bit, 1 << slot, and only for fieldId 0, the id LiveData
     * changes arrive with. Slot 0 gives 0x1, which re-sends the proxy address hint to the slot 15
     * row.
     */
    private boolean onChangeVmProxyAddress(MutableLiveData<String> VmProxyAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 re-sends only the spinner's selected index; the option list has its own bit,
     * 0x400000.
     */
    private boolean onChangeVmTransportType(MutableLiveData<Integer> VmTransportType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the wait overlay's loading flag.
     */
    private boolean onChangeVmLoading(MutableLiveData<Boolean> VmLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 re-sends the checked state of the outbound proxy switch at slot 16.
     */
    private boolean onChangeVmOutboundProxyEnabled(MutableLiveData<Boolean> VmOutboundProxyEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 re-sends the push switch's checked state; its visibility uses bit 0x20000 instead.
     */
    private boolean onChangeVmPushNotificationEnabled(MutableLiveData<Boolean> VmPushNotificationEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 re-sends the user name hint to the slot 4 row.
     */
    private boolean onChangeVmUserName(MutableLiveData<String> VmUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 re-sends the display name hint to the slot 8 row.
     */
    private boolean onChangeVmDisplayName(MutableLiveData<String> VmDisplayName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 re-sends the user id hint to the slot 5 row.
     */
    private boolean onChangeVmUserIdValue(MutableLiveData<String> VmUserIdValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 re-sends the ICE switch's checked state. Its enabled state depends on the STUN bit
     * 0x100000, not on this one.
     */
    private boolean onChangeVmIceEnabled(MutableLiveData<Boolean> VmIceEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 re-sends the domain hint to the slot 7 row.
     */
    private boolean onChangeVmDomain(MutableLiveData<String> VmDomain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 updates both the checked and the enabled state of the default switch at slot 10.
     */
    private boolean onChangeVmDefaultEnabled(MutableLiveData<Boolean> VmDefaultEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 re-sends the prefix hint to the slot 22 row.
     */
    private boolean onChangeVmPrefix(MutableLiveData<String> VmPrefix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 re-sends the interval text to the slot 20 row after converting the Integer to a
     * string.
     */
    private boolean onChangeVmAvpfRrInterval(MutableLiveData<Integer> VmAvpfRrInterval, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 re-sends the checked state of the address-prefix switch at slot 23.
     */
    private boolean onChangeVmAddressPrefixEnabledForOutboundCalls(MutableLiveData<Boolean> VmAddressPrefixEnabledForOutboundCalls, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 is the only slot fed by the ContactsListViewModel. Its bit 0x4000 belongs to the
     * visibility mask 0x5004000 and is outside the account mask 0x67fbfff.
     */
    private boolean onChangeSettingsViewModelSettingsVisible(MutableLiveData<Boolean> SettingsViewModelSettingsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8000 re-sends the checked state of the escape-plus switch at slot 24.
     */
    private boolean onChangeVmEscapePlusEnabled(MutableLiveData<Boolean> VmEscapePlusEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10000 updates the AVPF switch and whether the interval row at slot 20 is enabled.
     */
    private boolean onChangeVmAvpfEnabled(MutableLiveData<Boolean> VmAvpfEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20000 drives only the push row's visibility, not its checked state.
     */
    private boolean onChangeVmPushNotificationVisible(MutableLiveData<Boolean> VmPushNotificationVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40000 re-sends the checked state of the disable switch at slot 9.
     */
    private boolean onChangeVmDisableEnabled(MutableLiveData<Boolean> VmDisableEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80000 re-sends the password text to the slot 6 row as its hint.
     */
    private boolean onChangeVmPasswordText(MutableLiveData<String> VmPasswordText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100000 refreshes both the STUN hint and the ICE switch's enabled state, keeping the
     * two in step.
     */
    private boolean onChangeVmStunServer(MutableLiveData<String> VmStunServer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200000 re-sends the expires text to the slot 21 row.
     */
    private boolean onChangeVmExpires(MutableLiveData<Integer> VmExpires, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400000 is the highest LiveData bit; the next one up, 0x800000, belongs to the click
     * listener variable.
     */
    private boolean onChangeVmTransportOptions(MutableLiveData<ArrayList<String>> VmTransportOptions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The super call applies the owner to this binding's own LiveData slots, and each included
     * binding gets the same owner. Without an owner, LiveData changes would not reach
     * onFieldChange, so no dirty bit would be set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView91.setLifecycleOwner(lifecycleOwner);
        this.mboundView17.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
        this.mboundView24.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.mboundView92.setLifecycleOwner(lifecycleOwner);
        this.mboundView101.setLifecycleOwner(lifecycleOwner);
        this.mboundView111.setLifecycleOwner(lifecycleOwner);
        this.mboundView112.setLifecycleOwner(lifecycleOwner);
        this.mboundView121.setLifecycleOwner(lifecycleOwner);
        this.mboundView122.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView141.setLifecycleOwner(lifecycleOwner);
        this.mboundView151.setLifecycleOwner(lifecycleOwner);
        this.mboundView161.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
        this.mboundView19.setLifecycleOwner(lifecycleOwner);
        this.mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter. 10, 95 and 111 are the only ids accepted here; any
     * other id returns false so callers can tell the variable was not taken. A value of the wrong
     * type fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setSettingsViewModel((ContactsListViewModel) variable);
        }
        else if (111 == variableId) {
            setAccountViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the three setters stores its value, sets its own variable bit, notifies property
     * observers with the id setVariable uses, then requests a rebind. A null is accepted and
     * clears the bound state on the next pass.
     */
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
                // Bit 0x800000 is tested only by the image view's click section (mask 0x4800000).
                dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable ContactsListViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
                // Bit 0x1000000 reaches only the back-button visibility section, mask 0x5004000.
                dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setAccountViewModel(@Nullable AccountViewModel accountViewModel) {
        this.mAccountViewModel = accountViewModel;
        synchronized(this) {
                // Bit 0x2000000 is in every account mask. A new view model therefore re-reads all
                // 22 account LiveData slots and the 21 presenters, and moves each registration to
                // the new model's objects.
                dirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Applies pending changes: it computes only the sections whose mask intersects the snapshot,
     * writes values to the affected rows, then flushes each included binding so the whole tree is
     * current before it returns.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared as one step, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once, so one pass works with a single consistent set even if a
        // setter replaces one meanwhile.
        View.OnClickListener Listener = mListener;
        ContactsListViewModel SettingsViewModel = mSettingsViewModel;
        AccountViewModel AccountVm = mAccountViewModel;
        // Back-button section: it runs on a full refresh (0x4000000), a new settings view model
        // (0x1000000) or a change of its LiveData (0x4000).
        long settingsVisibleFlags = dirtyFlags & 0x5004000L;
        int imageViewVisibility;
        int mboundView8Visibility;
        if (settingsVisibleFlags != 0L) {
            LiveData<Boolean> settingsVisible;
            if (SettingsViewModel != null) {
                settingsVisible = SettingsViewModel.isBackButtonVisible();
            } else {
                settingsVisible = null;
            }
            // A null view model gives a null LiveData here, which unregisters slot 14 instead of
            // leaving the old model observed.
            updateLiveDataRegistration(14, settingsVisible);
            // safeUnbox turns a missing value into false, so a null model or an unset LiveData
            // hides the image view.
            boolean isSettingsVisible = ViewDataBinding.safeUnbox(settingsVisible != null ? settingsVisible.getValue() : null);
            if (settingsVisibleFlags != 0L) {
                long flags;
                long branchFlags;
                if (isSettingsVisible) {
                    flags = dirtyFlags | 0x10000000L;
                    branchFlags = 4294967296L;
                } else {
                    flags = dirtyFlags | 0x8000000L;
                    branchFlags = 2147483648L;
                }
                dirtyFlags = flags | branchFlags;
            }
            // Worked case: true gives VISIBLE for the image view and INVISIBLE for the plain view,
            // which still keeps its space; false gives GONE for both.
            imageViewVisibility = isSettingsVisible ? View.VISIBLE : View.GONE;
            mboundView8Visibility = isSettingsVisible ? View.INVISIBLE : View.GONE;
        } else {
            // Zero placeholders satisfy definite assignment. They are never applied, because the
            // setter block below uses the same 0x5004000 mask.
            mboundView8Visibility = 0;
            imageViewVisibility = 0;
        }
        Boolean loading;
        boolean stunServerNotEmpty;
        boolean notDefault;
        String expiresText;
        String passwordText;
        ArrayList<String> transportOptions;
        String proxyAddress;
        Boolean pushNotificationEnabled;
        String userName;
        Boolean iceEnabled;
        Integer transportType;
        String stunServer;
        SpinnerViewModel defaultListener;
        SpinnerViewModel prefixListener;
        SpinnerViewModel addressPrefixListener;
        SpinnerViewModel userIdListener;
        SpinnerViewModel linkPhoneNumberListener;
        SpinnerViewModel expiresListener;
        SpinnerViewModel outboundProxyListener;
        SpinnerViewModel deleteListener;
        SpinnerViewModel disableListener;
        SpinnerViewModel userNameListener;
        SpinnerViewModel avpfListener;
        SpinnerViewModel iceListener;
        SpinnerViewModel displayNameListener;
        SpinnerViewModel stunServerListener;
        SpinnerViewModel proxyListener;
        SpinnerViewModel passwordListener;
        SpinnerViewModel domainListener;
        SpinnerViewModel escapePlusListener;
        SpinnerViewModel transportListener;
        SpinnerViewModel pushNotificationListener;
        String displayName;
        int pushNotificationVisibility;
        String userIdValue;
        String domain;
        Boolean defaultEnabled;
        String prefix;
        String avpfRrIntervalText;
        Boolean addressPrefixEnabled;
        Boolean escapePlusEnabled;
        Boolean outboundProxyEnabled;
        Boolean disableEnabled;
        SpinnerViewModel avpfRrIntervalListener;
        Boolean avpfEnabled;
        // Account section: 0x67fbfff covers LiveData bits 0 to 22 except bit 14, plus the account
        // view model bit and the full-refresh bit. If none of these is set, every account local
        // gets a placeholder and no account setter block fires.
        if ((0x67fbfffL & dirtyFlags) != 0L) {
            // Pattern for each LiveData: re-fetch it when its own bit, the view model bit or the
            // full-refresh bit is set, re-register it at its slot, then read its current value.
            // For example, a proxy change sets only 0x1, so 0x6000001 matches and the proxy hint
            // is re-sent while the other field setters stay idle.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getProxyAddress();
                } else {
                    data = null;
                }
                // This slot number is the fcn that onFieldChange receives later, so it must stay
                // paired with case 0 there and with the bit 0x1 tested here.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    proxyAddress = data.getValue();
                } else {
                    proxyAddress = null;
                }
            } else {
                proxyAddress = null;
            }
            // Slot 1 holds the selected transport index; a null value is passed on to
            // setSelectedIndex as null.
            if ((dirtyFlags & 0x6000002L) != 0L) {
                LiveData<Integer> data;
                if (AccountVm != null) {
                    data = AccountVm.getTransportType();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    transportType = data.getValue();
                } else {
                    transportType = null;
                }
            } else {
                transportType = null;
            }
            // The loading value goes only to the wait overlay; a null stays null instead of being
            // unboxed.
            if ((dirtyFlags & 0x6000004L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getLoading();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    loading = data.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            // Presenters come from plain getters, not LiveData, so they are fetched only when the
            // view model changes or on a full refresh. With a null view model all 21 become null,
            // which detaches each row from its previous presenter.
            if ((dirtyFlags & 0x6000000L) != 0L && AccountVm != null) {
                defaultListener = AccountVm.getDefaultListener();
                prefixListener = AccountVm.getPrefixListener();
                addressPrefixListener = AccountVm.getAddressPrefixListener();
                userIdListener = AccountVm.getUserIdListener();
                linkPhoneNumberListener = AccountVm.getLinkPhoneNumberListener();
                expiresListener = AccountVm.getExpiresListener();
                outboundProxyListener = AccountVm.getOutboundProxyListener();
                deleteListener = AccountVm.getDeleteListener();
                disableListener = AccountVm.getDisableListener();
                userNameListener = AccountVm.getUserNameListener();
                avpfListener = AccountVm.getAvpfListener();
                iceListener = AccountVm.getIceListener();
                displayNameListener = AccountVm.getDisplayNameListener();
                stunServerListener = AccountVm.getStunServerListener();
                proxyListener = AccountVm.getProxyListener();
                passwordListener = AccountVm.getPasswordListener();
                avpfRrIntervalListener = AccountVm.getAvpfRrIntervalListener();
                domainListener = AccountVm.getDomainListener();
                escapePlusListener = AccountVm.getEscapePlusListener();
                transportListener = AccountVm.getTransportListener();
                pushNotificationListener = AccountVm.getPushNotificationListener();
            } else {
                defaultListener = null;
                prefixListener = null;
                addressPrefixListener = null;
                userIdListener = null;
                linkPhoneNumberListener = null;
                expiresListener = null;
                outboundProxyListener = null;
                deleteListener = null;
                disableListener = null;
                userNameListener = null;
                avpfListener = null;
                iceListener = null;
                displayNameListener = null;
                stunServerListener = null;
                proxyListener = null;
                passwordListener = null;
                avpfRrIntervalListener = null;
                domainListener = null;
                escapePlusListener = null;
                transportListener = null;
                pushNotificationListener = null;
            }
            // Boolean values stay boxed here, so a null LiveData value reaches setChecked as null.
            if ((dirtyFlags & 0x6000008L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getOutboundProxyEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    outboundProxyEnabled = data.getValue();
                } else {
                    outboundProxyEnabled = null;
                }
            } else {
                outboundProxyEnabled = null;
            }
            if ((dirtyFlags & 0x6000010L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getPushNotificationEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    pushNotificationEnabled = data.getValue();
                } else {
                    pushNotificationEnabled = null;
                }
            } else {
                pushNotificationEnabled = null;
            }
            if ((dirtyFlags & 0x6000020L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getUserName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    userName = data.getValue();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
            if ((dirtyFlags & 0x6000040L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getDisplayName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    displayName = data.getValue();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            if ((dirtyFlags & 0x6000080L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getUserIdValue();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    userIdValue = data.getValue();
                } else {
                    userIdValue = null;
                }
            } else {
                userIdValue = null;
            }
            if ((dirtyFlags & 0x6000100L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getIceEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    iceEnabled = data.getValue();
                } else {
                    iceEnabled = null;
                }
            } else {
                iceEnabled = null;
            }
            if ((dirtyFlags & 0x6000200L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getDomain();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    domain = data.getValue();
                } else {
                    domain = null;
                }
            } else {
                domain = null;
            }
            // Slot 10 feeds two outputs: the default switch's checked value and notDefault, its
            // enabled state.
            if ((dirtyFlags & 0x6000400L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getDefaultEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    defaultEnabled = data.getValue();
                } else {
                    defaultEnabled = null;
                }
                // safeUnbox treats null as false. So true gives notDefault false and disables the
                // switch, while null or false keeps it enabled.
                boolean isDefault = ViewDataBinding.safeUnbox(defaultEnabled);
                // stunServerNotEmpty starts as true here and the STUN block below can only lower
                // it, so that block must stay after this one.
                stunServerNotEmpty = true;
                notDefault = !isDefault;
            } else {
                stunServerNotEmpty = true;
                defaultEnabled = null;
                notDefault = false;
            }
            if ((dirtyFlags & 0x6000800L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getPrefix();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    prefix = data.getValue();
                } else {
                    prefix = null;
                }
            } else {
                prefix = null;
            }
            // Slot 12 holds an Integer that the row shows as text.
            if ((dirtyFlags & 0x6001000L) != 0L) {
                LiveData<Integer> data;
                if (AccountVm != null) {
                    data = AccountVm.getAvpfRrInterval();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                Integer avpfRrInterval;
                if (data != null) {
                    avpfRrInterval = data.getValue();
                } else {
                    avpfRrInterval = null;
                }
                // An Integer becomes its decimal text, e.g. 5 becomes "5"; a null value leaves the
                // hint null.
                if (avpfRrInterval != null) {
                    avpfRrIntervalText = avpfRrInterval.toString();
                } else {
                    avpfRrIntervalText = null;
                }
            } else {
                avpfRrIntervalText = null;
            }
            if ((dirtyFlags & 0x6002000L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getAddressPrefixEnabledForOutboundCalls();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    addressPrefixEnabled = data.getValue();
                } else {
                    addressPrefixEnabled = null;
                }
            } else {
                addressPrefixEnabled = null;
            }
            if ((dirtyFlags & 0x6008000L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getEscapePlusEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    escapePlusEnabled = data.getValue();
                } else {
                    escapePlusEnabled = null;
                }
            } else {
                escapePlusEnabled = null;
            }
            if ((dirtyFlags & 0x6010000L) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getAvpfEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                if (data != null) {
                    avpfEnabled = data.getValue();
                } else {
                    avpfEnabled = null;
                }
            } else {
                avpfEnabled = null;
            }
            // Push row visibility: a null or false value hides the row with GONE, and true shows
            // it.
            long pushVisibleFlags = dirtyFlags & 0x6020000L;
            if (pushVisibleFlags != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getPushNotificationVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                // safeUnbox again maps a missing value to false, so the row stays hidden until the
                // LiveData holds true.
                boolean pushNotificationVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (pushVisibleFlags != 0L) {
                    dirtyFlags |= pushNotificationVisible ? 1073741824L : 536870912L;
                }
                if (!pushNotificationVisible) {
                    pushNotificationVisibility = View.GONE;
                } else {
                    pushNotificationVisibility = View.VISIBLE;
                }
            } else {
                pushNotificationVisibility = 0;
            }
            if ((0x6040000L & dirtyFlags) != 0L) {
                LiveData<Boolean> data;
                if (AccountVm != null) {
                    data = AccountVm.getDisableEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    disableEnabled = data.getValue();
                } else {
                    disableEnabled = null;
                }
            } else {
                disableEnabled = null;
            }
            // The password text is handled like every other string slot and is sent unchanged to
            // the slot 6 row.
            if ((dirtyFlags & 0x6080000L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getPasswordText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    passwordText = data.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            // Slot 20 drives both the STUN hint and the ICE switch's enabled flag set up earlier.
            if ((dirtyFlags & 0x6100000L) != 0L) {
                LiveData<String> data;
                if (AccountVm != null) {
                    data = AccountVm.getStunServer();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    stunServer = data.getValue();
                } else {
                    stunServer = null;
                }
                // ICE can only be turned on once a STUN server is set
                if ((stunServer != null ? stunServer.length() : 0) <= 0) {
                    // Reached for null as well as the empty string, since a null server is
                    // measured as length 0; a one-character string keeps the switch enabled.
                    stunServerNotEmpty = false;
                }
            } else {
                // Placeholder only: the ICE enabled state is applied solely under 0x6100000, the
                // same condition as this block.
                stunServer = null;
                stunServerNotEmpty = false;
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                LiveData<Integer> data;
                if (AccountVm != null) {
                    data = AccountVm.getExpires();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                Integer expires;
                if (data != null) {
                    expires = data.getValue();
                } else {
                    expires = null;
                }
                // For example, 3600 becomes "3600"; a null value leaves the hint null.
                if (expires != null) {
                    expiresText = expires.toString();
                } else {
                    expiresText = null;
                }
            } else {
                expiresText = null;
            }
            // Slot 22 holds the spinner's options; a null list is passed to setItems as null.
            if ((dirtyFlags & 0x6400000L) != 0L) {
                LiveData<ArrayList<String>> data;
                if (AccountVm != null) {
                    data = AccountVm.getTransportOptions();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    transportOptions = data.getValue();
                } else {
                    transportOptions = null;
                }
            } else {
                transportOptions = null;
            }
        } else {
            userNameListener = null;
            pushNotificationListener = null;
            transportListener = null;
            proxyListener = null;
            outboundProxyListener = null;
            stunServerListener = null;
            iceListener = null;
            avpfRrIntervalListener = null;
            loading = null;
            avpfListener = null;
            pushNotificationVisibility = 0;
            stunServerNotEmpty = false;
            notDefault = false;
            expiresListener = null;
            prefixListener = null;
            userIdListener = null;
            addressPrefixListener = null;
            escapePlusListener = null;
            passwordListener = null;
            domainListener = null;
            displayNameListener = null;
            disableListener = null;
            defaultListener = null;
            linkPhoneNumberListener = null;
            deleteListener = null;
            userName = null;
            pushNotificationEnabled = null;
            transportType = null;
            transportOptions = null;
            proxyAddress = null;
            outboundProxyEnabled = null;
            stunServer = null;
            iceEnabled = null;
            avpfEnabled = null;
            avpfRrIntervalText = null;
            expiresText = null;
            prefix = null;
            userIdValue = null;
            addressPrefixEnabled = null;
            escapePlusEnabled = null;
            passwordText = null;
            domain = null;
            displayName = null;
            disableEnabled = null;
            defaultEnabled = null;
        }
        // The image view gets the click listener on a full refresh or after setListener; a null
        // listener clears it.
        if ((dirtyFlags & 0x4800000L) != 0L) {
            imageView.setOnClickListener(Listener);
        }
        // Applied under the same mask that computed the two values, so the zero placeholders never
        // reach the views.
        if ((dirtyFlags & 0x5004000L) != 0L) {
            imageView.setVisibility(imageViewVisibility);
            mboundView8.setVisibility(mboundView8Visibility);
        }
        // Sent to the wait overlay's binding, which renders it in its own pass at the end of this
        // method.
        if ((dirtyFlags & 0x6000004L) != 0L) {
            mboundView25.setLoading(loading);
        }
        // Bit 0x4000000 is set only by invalidateAll. Titles, subtitles, input types and inverse
        // listeners are therefore sent after construction or an explicit invalidateAll, not on
        // every change.
        long initialFlags = 0x4000000L & dirtyFlags;
        if (initialFlags != 0L) {
            // Strings are looked up through the root view's Resources at this pass, so they follow
            // the configuration current at that moment.
            mboundView91.setTitle(getRoot().getResources().getString(R.string.account_settings_user_name_title));
            mboundView91.setSubtitle(getRoot().getResources().getString(R.string.account_settings_user_name_summary));
            // The integer input types (96, 16, 2, 129 and 32 across the rows) are handed to the
            // rows unchanged and kept until the next full refresh.
            mboundView91.setInputType(96);
            mboundView92.setTitle(getRoot().getResources()
                    .getString(R.string.account_settings_push_notification_title));
            mboundView92.setSubtitle(getRoot().getResources()
                    .getString(R.string.account_settings_push_notification_summary));
            // The first pass passes null as the old listener. Later full refreshes pass the same
            // instance as both old and new, which keeps a single registration on the row instead
            // of adding a second copy.
            ViewDataBinding.setBindingInverseListener(mboundView92, pushNotificationWidgetEnabledAttrChanged, mVmPushNotificationEnabledAndroidxDatabindingInverseBindingListener);
            mboundView101.setTitle(getRoot().getResources().getString(R.string.account_settings_transport_title));
            mboundView111.setTitle(getRoot().getResources().getString(R.string.account_settings_proxy_title));
            mboundView111.setInputType(16);
            mboundView112.setTitle(getRoot().getResources().getString(R.string.account_settings_outbound_proxy_title));
            mboundView112.setSubtitle(getRoot().getResources().getString(R.string.account_settings_outbound_proxy_summary));
            ViewDataBinding.setBindingInverseListener(mboundView112, outboundProxyWidgetEnabledAttrChanged, mVmOutboundProxyEnabledAndroidxDatabindingInverseBindingListener);
            mboundView121.setTitle(getRoot().getResources().getString(R.string.account_settings_stun_server_title));
            mboundView121.setInputType(16);
            mboundView122.setTitle(getRoot().getResources().getString(R.string.account_settings_ice_title));
            ViewDataBinding.setBindingInverseListener(mboundView122, iceWidgetEnabledAttrChanged, mVmIceEnabledAndroidxDatabindingInverseBindingListener);
            mboundView13.setTitle(getRoot().getResources().getString(R.string.account_settings_avpf_title));
            ViewDataBinding.setBindingInverseListener(mboundView13, avpfWidgetEnabledAttrChanged, mVmAvpfEnabledAndroidxDatabindingInverseBindingListener);
            mboundView141.setTitle(getRoot().getResources().getString(R.string.account_settings_avpf_rr_interval_title));
            mboundView141.setSubtitle(getRoot().getResources()
                    .getString(R.string.account_settings_avpf_rr_interval_summary));
            mboundView141.setInputType(2);
            mboundView151.setTitle(getRoot().getResources().getString(R.string.account_settings_expires_title));
            mboundView151.setSubtitle(getRoot().getResources().getString(R.string.account_settings_expires_summary));
            mboundView151.setInputType(2);
            mboundView161.setTitle(getRoot().getResources().getString(R.string.account_settings_prefix_title));
            mboundView161.setSubtitle(getRoot().getResources().getString(R.string.account_settings_prefix_summary));
            mboundView161.setInputType(2);
            mboundView17.setTitle(getRoot().getResources().getString(R.string.account_settings_user_id_title));
            mboundView17.setSubtitle(getRoot().getResources().getString(R.string.account_settings_user_id_summary));
            mboundView17.setInputType(96);
            mboundView18.setTitle(getRoot().getResources()
                    .getString(R.string.account_settings_apply_prefix_for_calls_title));
            mboundView18.setSubtitle(getRoot().getResources()
                    .getString(R.string.account_settings_apply_prefix_for_calls_summary));
            ViewDataBinding.setBindingInverseListener(mboundView18, applyAddressPrefixForOutboundWidgetEnabledAttrChanged, mVmAddressPrefixEnabledForOutboundCallsAndroidxDatabindingInverseBindingListener);
            mboundView19.setTitle(getRoot().getResources().getString(R.string.account_settings_escape_plus_title));
            ViewDataBinding.setBindingInverseListener(mboundView19, escapePlusEnabledWidgetEnabledAttrChanged, mVmEscapePlusEnabledAndroidxDatabindingInverseBindingListener);
            mboundView2.setTitle(getRoot().getResources().getString(R.string.account_settings_password_title));
            mboundView2.setSubtitle(getRoot().getResources().getString(R.string.account_settings_password_summary));
            mboundView2.setInputType(129);
            mboundView20.setTitle(getRoot().getResources().getString(R.string.account_settings_domain_title));
            mboundView20.setSubtitle(getRoot().getResources().getString(R.string.account_settings_domain_summary));
            mboundView20.setInputType(32);
            mboundView21.setTitle(getRoot().getResources().getString(R.string.account_settings_display_name_title));
            mboundView21.setInputType(96);
            mboundView22.setTitle(getRoot().getResources().getString(R.string.account_settings_disable_title));
            ViewDataBinding.setBindingInverseListener(mboundView22, disableEnabledWidgetEnabledAttrChanged, mVmDisableEnabledAndroidxDatabindingInverseBindingListener);
            mboundView23.setTitle(getRoot().getResources().getString(R.string.account_settings_default_title));
            ViewDataBinding.setBindingInverseListener(mboundView23, defaultEnabledWidgetEnabledAttrChanged, mVmDefaultEnabledAndroidxDatabindingInverseBindingListener);
            mboundView24.setTitle(getRoot().getResources()
                    .getString(R.string.account_settings_link_phone_number_title));
            mboundView4.setTitle(getRoot().getResources().getString(R.string.account_settings_delete_title));
        }
        // All 21 presenters are replaced together. The transport spinner takes its presenter
        // through setViewModel rather than setPresenter.
        if ((dirtyFlags & 0x6000000L) != 0L) {
            mboundView91.setPresenter(userNameListener);
            mboundView92.setPresenter(pushNotificationListener);
            mboundView101.setViewModel(transportListener);
            mboundView111.setPresenter(proxyListener);
            mboundView112.setPresenter(outboundProxyListener);
            mboundView121.setPresenter(stunServerListener);
            mboundView122.setPresenter(iceListener);
            mboundView13.setPresenter(avpfListener);
            mboundView141.setPresenter(avpfRrIntervalListener);
            mboundView151.setPresenter(expiresListener);
            mboundView161.setPresenter(prefixListener);
            mboundView17.setPresenter(userIdListener);
            mboundView18.setPresenter(addressPrefixListener);
            mboundView19.setPresenter(escapePlusListener);
            mboundView2.setPresenter(passwordListener);
            mboundView20.setPresenter(domainListener);
            mboundView21.setPresenter(displayNameListener);
            mboundView22.setPresenter(disableListener);
            mboundView23.setPresenter(defaultListener);
            mboundView24.setPresenter(linkPhoneNumberListener);
            mboundView4.setPresenter(deleteListener);
        }
        // Each text row receives the stored value through setHint.
        if ((dirtyFlags & 0x6000020L) != 0L) {
            mboundView91.setHint(userName);
        }
        // The switch gets its checked value here. The inverse listener attached above writes user
        // toggles back into the same LiveData, whose change sets bit 0x10 and brings the value
        // here again on the next pass.
        if ((dirtyFlags & 0x6000010L) != 0L) {
            mboundView92.setChecked(pushNotificationEnabled);
        }
        // Visibility is set on the included row's root view, so a hidden push row takes no space.
        if ((dirtyFlags & 0x6020000L) != 0L) {
            mboundView92.getRoot().setVisibility(pushNotificationVisibility);
        }
        // The selected index and the option list are updated separately: a transport type change
        // (0x2) alone re-sends only the index.
        if ((dirtyFlags & 0x6000002L) != 0L) {
            mboundView101.setSelectedIndex(transportType);
        }
        if ((dirtyFlags & 0x6400000L) != 0L) {
            mboundView101.setItems(transportOptions);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            mboundView111.setHint(proxyAddress);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            mboundView112.setChecked(outboundProxyEnabled);
        }
        // Both outputs depend on bit 0x100000, so clearing the server disables the ICE switch in
        // the same pass that updates the hint.
        if ((0x6100000L & dirtyFlags) != 0L) {
            mboundView121.setHint(stunServer);
            mboundView122.setEnabled(stunServerNotEmpty);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            mboundView122.setChecked(iceEnabled);
        }
        // One AVPF value drives two rows: the switch's checked state and whether the interval row
        // accepts input. A null is passed through unchanged to both.
        if ((0x6010000L & dirtyFlags) != 0L) {
            mboundView13.setChecked(avpfEnabled);
            mboundView141.setEnabled(avpfEnabled);
        }
        if ((0x6001000L & dirtyFlags) != 0L) {
            mboundView141.setHint(avpfRrIntervalText);
        }
        if ((0x6200000L & dirtyFlags) != 0L) {
            mboundView151.setHint(expiresText);
        }
        if ((0x6000800L & dirtyFlags) != 0L) {
            mboundView161.setHint(prefix);
        }
        if ((dirtyFlags & 0x6000080L) != 0L) {
            mboundView17.setHint(userIdValue);
        }
        if ((0x6002000L & dirtyFlags) != 0L) {
            mboundView18.setChecked(addressPrefixEnabled);
        }
        if ((0x6008000L & dirtyFlags) != 0L) {
            mboundView19.setChecked(escapePlusEnabled);
        }
        if ((0x6080000L & dirtyFlags) != 0L) {
            mboundView2.setHint(passwordText);
        }
        if ((0x6000200L & dirtyFlags) != 0L) {
            mboundView20.setHint(domain);
        }
        if ((dirtyFlags & 0x6000040L) != 0L) {
            mboundView21.setHint(displayName);
        }
        if ((0x6040000L & dirtyFlags) != 0L) {
            mboundView22.setChecked(disableEnabled);
        }
        // The default switch receives its value and notDefault together, so once defaultEnabled is
        // true the switch can no longer be toggled from this row.
        if ((dirtyFlags & 0x6000400L) != 0L) {
            mboundView23.setChecked(defaultEnabled);
            mboundView23.setEnabled(notDefault);
        }
        // Remembers the listeners just attached, so the next full refresh passes them as the old
        // ones; this must come after the setBindingInverseListener calls above.
        if (initialFlags != 0L) {
            pushNotificationWidgetEnabledAttrChanged = mVmPushNotificationEnabledAndroidxDatabindingInverseBindingListener;
            outboundProxyWidgetEnabledAttrChanged = mVmOutboundProxyEnabledAndroidxDatabindingInverseBindingListener;
            iceWidgetEnabledAttrChanged = mVmIceEnabledAndroidxDatabindingInverseBindingListener;
            avpfWidgetEnabledAttrChanged = mVmAvpfEnabledAndroidxDatabindingInverseBindingListener;
            applyAddressPrefixForOutboundWidgetEnabledAttrChanged = mVmAddressPrefixEnabledForOutboundCallsAndroidxDatabindingInverseBindingListener;
            escapePlusEnabledWidgetEnabledAttrChanged = mVmEscapePlusEnabledAndroidxDatabindingInverseBindingListener;
            disableEnabledWidgetEnabledAttrChanged = mVmDisableEnabledAndroidxDatabindingInverseBindingListener;
            defaultEnabledWidgetEnabledAttrChanged = mVmDefaultEnabledAndroidxDatabindingInverseBindingListener;
        }
        // Flushes each included binding synchronously after its inputs were set above, so every
        // row reflects this pass before executeBindings returns.
        ViewDataBinding.executeBindingsOn(mboundView91);
        ViewDataBinding.executeBindingsOn(mboundView17);
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(mboundView20);
        ViewDataBinding.executeBindingsOn(mboundView21);
        ViewDataBinding.executeBindingsOn(mboundView22);
        ViewDataBinding.executeBindingsOn(mboundView23);
        ViewDataBinding.executeBindingsOn(mboundView24);
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(mboundView92);
        ViewDataBinding.executeBindingsOn(mboundView101);
        ViewDataBinding.executeBindingsOn(mboundView111);
        ViewDataBinding.executeBindingsOn(mboundView112);
        ViewDataBinding.executeBindingsOn(mboundView121);
        ViewDataBinding.executeBindingsOn(mboundView122);
        ViewDataBinding.executeBindingsOn(mboundView13);
        ViewDataBinding.executeBindingsOn(mboundView141);
        ViewDataBinding.executeBindingsOn(mboundView151);
        ViewDataBinding.executeBindingsOn(mboundView161);
        ViewDataBinding.executeBindingsOn(mboundView18);
        ViewDataBinding.executeBindingsOn(mboundView19);
        ViewDataBinding.executeBindingsOn(mboundView25);
    }
}
