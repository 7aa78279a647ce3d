/*
 * Binds the network settings screen, which has four switch includes, one text include, a back
 * button and a divider, to a NetworkViewModel and a ContactsListViewModel. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. LiveData observed during executeBindings
 * set their own bits through onFieldChange. executeBindings snapshots and clears the flags, reads
 * only the LiveData whose bits are set, pushes the values into the includes and then runs each
 * include's pending bindings. Four inverse listeners carry switch toggles back into the view
 * model's MutableLiveData, closing a two-way loop.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.NetworkViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

public class SettingsNetworkBinding extends SettingsNetworkBindingBase  {

    /**
     * View slot 3, the section layout, hosts four switch includes stored at slots 4 to 7 and one
     * text include at slot 8. 10 is the total slot count, matching the value passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[]{"settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_text"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_text});
        // The top bar is found by id, stored at slot 9 and handed to the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 9);
    }
    /**
     * Bits 0x1 to 0x40 mark the seven observed local fields 0 to 6. 0x80 marks the click listener,
     * 0x100 the settings view model, 0x200 the network view model and 0x400 a full invalidation.
     * The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout sectionLayout;
    private final View divider;
    private final RelativeLayout rootLayout;
    /**
     * Included bindings, registered with setContainedBinding so their rebind requests route
     * through this binding.
     */
    private final SettingsWidgetSwitchBinding wifiOnlySwitch;
    private final SettingsWidgetSwitchBinding allowIpv6Switch;
    private final SettingsWidgetSwitchBinding pushNotificationsSwitch;
    private final SettingsWidgetSwitchBinding randomPortsSwitch;
    private final SettingsWidgetTextBinding sipPortInput;
    // Writes the switch states back into the network view model
    private ViewDataBinding.PropertyChangedInverseListener wifiOnlyInverse = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // The checked value is written into the LiveData as it comes, null included. A null
            // network view model or LiveData drops the change. The write fires the observer at
            // local field 1, which sets bit 0x2 and pushes the same value back into the switch on
            // the next pass.
            Boolean callback = SettingsNetworkBinding.this.wifiOnlySwitch.getChecked();
            NetworkViewModel networkViewModel = SettingsNetworkBinding.this.networkViewModel;
            if (networkViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> networkViewModelWifiOnly = networkViewModel.getWifiOnly();
                if (networkViewModelWifiOnly != null) {
                    networkViewModelWifiOnly.setValue(callback);
                }
            }
        }
    };
    /**
     * Same write-back into getAllowIpv6(). That LiveData is observed as local field 0, so the
     * write marks bit 0x1.
     */
    private ViewDataBinding.PropertyChangedInverseListener allowIpv6Inverse = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            Boolean callback = SettingsNetworkBinding.this.allowIpv6Switch.getChecked();
            NetworkViewModel networkViewModel = SettingsNetworkBinding.this.networkViewModel;
            if (networkViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> networkViewModelAllowIpv6 = networkViewModel.getAllowIpv6();
                if (networkViewModelAllowIpv6 != null) {
                    networkViewModelAllowIpv6.setValue(callback);
                }
            }
        }
    };
    /**
     * Same write-back into getPushNotifications(). That LiveData is observed as local field 5, so
     * the write marks bit 0x20.
     */
    private ViewDataBinding.PropertyChangedInverseListener pushNotificationsInverse = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            Boolean callback = SettingsNetworkBinding.this.pushNotificationsSwitch.getChecked();
            NetworkViewModel networkViewModel = SettingsNetworkBinding.this.networkViewModel;
            if (networkViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> networkViewModelPushNotifications = networkViewModel.getPushNotifications();
                if (networkViewModelPushNotifications != null) {
                    networkViewModelPushNotifications.setValue(callback);
                }
            }
        }
    };
    /**
     * Same write-back into getRandomPorts(). Local field 2 then marks bit 0x4, which also
     * re-derives the SIP port input's visibility and enabled state.
     */
    private ViewDataBinding.PropertyChangedInverseListener randomPortsInverse = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            Boolean callback = SettingsNetworkBinding.this.randomPortsSwitch.getChecked();
            NetworkViewModel networkViewModel = SettingsNetworkBinding.this.networkViewModel;
            if (networkViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> networkViewModelRandomPorts = networkViewModel.getRandomPorts();
                if (networkViewModelRandomPorts != null) {
                    networkViewModelRandomPorts.setValue(callback);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once, filling a 10-slot array from view tags and the two
     * static tables; the private constructor then unpacks that array.
     */
    public SettingsNetworkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, matching the seven cases in
        // onFieldChange. bindings[1] is the back button and bindings[9] the top bar.
        super(bindingComponent, root, 7
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            );
        this.backButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[3];
        this.sectionLayout.setTag(null);
        // Each include is linked as a contained binding right after it is unpacked, so its rebind
        // requests reach this binding.
        this.wifiOnlySwitch = (SettingsWidgetSwitchBinding) bindings[4];
        setContainedBinding(this.wifiOnlySwitch);
        this.allowIpv6Switch = (SettingsWidgetSwitchBinding) bindings[5];
        setContainedBinding(this.allowIpv6Switch);
        this.pushNotificationsSwitch = (SettingsWidgetSwitchBinding) bindings[6];
        setContainedBinding(this.pushNotificationsSwitch);
        this.randomPortsSwitch = (SettingsWidgetSwitchBinding) bindings[7];
        setContainedBinding(this.randomPortsSwitch);
        this.sipPortInput = (SettingsWidgetTextBinding) bindings[8];
        setContainedBinding(this.sipPortInput);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first, full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x80 is tested only by the 0x480 mask, so a new listener re-applies the back button's
     * click listener and re-reads no LiveData.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is only in the 0x540 mask. A new settings model therefore re-reads only its
     * back-button-visible LiveData and moves the local field 6 registration to it.
     */
    @Override
    public void setSettingsViewModel(ContactsListViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every network mask (0x601, 0x602, 0x604, 0x608, 0x610, 0x620 and 0x600).
     * Swapping the model therefore re-reads all six network LiveData, re-registers local fields 0
     * to 5 and refreshes the five presenters.
     */
    @Override
    public void setNetworkViewModel(NetworkViewModel NetworkViewModel) {
        this.networkViewModel = NetworkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Assigning exactly 0x400 replaces pending bits. Every mask in executeBindings includes 0x400,
     * so the next pass redoes everything, including titles and inverse-listener wiring. The five
     * includes are invalidated too, so their own views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        wifiOnlySwitch.invalidateAll();
        allowIpv6Switch.invalidateAll();
        pushNotificationsSwitch.invalidateAll();
        randomPortsSwitch.invalidateAll();
        sipPortInput.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true on the first source of work it finds: this binding's flags, checked under the
     * lock, and then each include in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wifiOnlySwitch.hasPendingBindings()) {
            return true;
        }
        if (allowIpv6Switch.hasPendingBindings()) {
            return true;
        }
        if (pushNotificationsSwitch.hasPendingBindings()) {
            return true;
        }
        if (randomPortsSwitch.hasPendingBindings()) {
            return true;
        }
        if (sipPortInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
     * false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setSettingsViewModel((ContactsListViewModel) variable);
        }
        else if (111 == variableId) {
            setNetworkViewModel((NetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwarding the owner lets LiveData observed inside the includes follow the same lifecycle as
     * this binding's own observers.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        wifiOnlySwitch.setLifecycleOwner(lifecycleOwner);
        allowIpv6Switch.setLifecycleOwner(lifecycleOwner);
        pushNotificationsSwitch.setLifecycleOwner(lifecycleOwner);
        randomPortsSwitch.setLifecycleOwner(lifecycleOwner);
        sipPortInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when the object registered under localFieldId changes, and a true
     * return makes it request a rebind. Field 3 is the push-available LiveData and field 5 the
     * push-notifications LiveData, per the registrations in executeBindings. Field 6 is the
     * settings model's back-button visibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllowIpv6((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeWifiOnly((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeRandomPorts((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePushNotifications((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSipPort((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangePushEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeSettingsVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0; other ids return false and request nothing. Bits are
     * ORed under the same lock that executeBindings uses to read and clear them.
     */
    private boolean onChangeAllowIpv6(androidx.lifecycle.MutableLiveData<Boolean> AllowIpv6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiOnly(androidx.lifecycle.MutableLiveData<Boolean> WifiOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRandomPorts(androidx.lifecycle.MutableLiveData<Boolean> RandomPorts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wired to local field 3, which executeBindings registers for getPushNotificationsAvailable().
     * Its bit 0x8 drives the push switch's enabled state.
     */
    private boolean onChangePushNotifications(androidx.lifecycle.MutableLiveData<Boolean> PushNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSipPort(androidx.lifecycle.MutableLiveData<Integer> SipPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wired to local field 5, registered for getPushNotifications(). Its bit 0x20 drives the push
     * switch's checked state.
     */
    private boolean onChangePushEnabled(androidx.lifecycle.MutableLiveData<Boolean> PushEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wired to local field 6, the settings model's isBackButtonVisible(). Its bit 0x40 drives the
     * back button and divider visibility.
     */
    private boolean onChangeSettingsVisible(androidx.lifecycle.MutableLiveData<Boolean> SettingsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so anything flagged after this point triggers another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three inputs are copied once, so the whole pass works from one consistent set even
        // if a setter runs meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        ContactsListViewModel settingsViewModel = this.settingsViewModel;
        NetworkViewModel networkViewModel = this.networkViewModel;
        // 0x540 combines full rebind 0x400, settings model 0x100 and visibility LiveData 0x40.
        long settingsVisibleDirtyFlags = dirtyFlags & 0x540L;
        int settingsVisibleViewGONEViewVISIBLE;
        int settingsVisibleViewGONEViewINVISIBLE;
        if (settingsVisibleDirtyFlags != 0) {
                LiveData<Boolean> settingsVisibleAndroidxLifecycleLiveDataObjectNull;
                if (settingsViewModel != null) {
                    settingsVisibleAndroidxLifecycleLiveDataObjectNull = settingsViewModel.isBackButtonVisible();
                } else {
                    settingsVisibleAndroidxLifecycleLiveDataObjectNull = null;
                }
                // Registering under local field 6 replaces the previously observed LiveData.
                // Passing null, when there is no settings model, only removes the old observer.
                updateLiveDataRegistration(6, settingsVisibleAndroidxLifecycleLiveDataObjectNull);
                // safeUnbox turns a null LiveData or null value into false, so with no settings
                // model both the back button and the divider end up GONE.
                boolean isSettingsVisible = ViewDataBinding.safeUnbox(settingsVisibleAndroidxLifecycleLiveDataObjectNull != null ? settingsVisibleAndroidxLifecycleLiveDataObjectNull.getValue() : null);
            if (settingsVisibleDirtyFlags != 0) {
                if (isSettingsVisible) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // Example: visible true gives a VISIBLE back button and an INVISIBLE divider,
                // which keeps its space; false gives GONE for both.
                settingsVisibleViewGONEViewVISIBLE = isSettingsVisible ? View.VISIBLE : View.GONE;
                settingsVisibleViewGONEViewINVISIBLE = isSettingsVisible ? View.INVISIBLE : View.GONE;
        } else {
                // These zeros are never applied, because the setVisibility calls below test the
                // same 0x540 mask.
                settingsVisibleViewGONEViewINVISIBLE = 0;
                settingsVisibleViewGONEViewVISIBLE = 0;
        }
        Boolean isPushNotifications;
        Boolean isRandomPorts;
        Boolean isPushEnabled;
        String sipPortInputIntegertoString;
        int sipPortInputVisibility;
        Boolean isAllowIpv6;
        boolean isSipPortEnabled;
        SpinnerViewModel randomPortsSwitchPresenter;
        SpinnerViewModel sipPortInputPresenter;
        SpinnerViewModel allowIpv6SwitchPresenter;
        SpinnerViewModel pushNotificationsSwitchPresenter;
        Boolean isWifiOnly;
        SpinnerViewModel wifiOnlySwitchPresenter;
        // 0x63f covers full rebind, network model swap and the six network LiveData bits. When it
        // is clear, the defaults below are never used, since every consumer tests a narrower mask
        // inside 0x63f.
        if ((dirtyFlags & 0x63fL) != 0) {
            // Each block re-reads one LiveData only when its own bit, 0x200 or 0x400 is set; for
            // IPv6 the mask is 0x601. A skipped block leaves its value null, but the matching
            // setter is skipped by the same mask.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> networkViewModelAllowIpv6AndroidxLifecycleLiveDataObjectNull;
                if (networkViewModel != null) {
                    networkViewModelAllowIpv6AndroidxLifecycleLiveDataObjectNull = networkViewModel.getAllowIpv6();
                } else {
                    networkViewModelAllowIpv6AndroidxLifecycleLiveDataObjectNull = null;
                }
                updateLiveDataRegistration(0, networkViewModelAllowIpv6AndroidxLifecycleLiveDataObjectNull);
                if (networkViewModelAllowIpv6AndroidxLifecycleLiveDataObjectNull != null) {
                    isAllowIpv6 = networkViewModelAllowIpv6AndroidxLifecycleLiveDataObjectNull.getValue();
                } else {
                    isAllowIpv6 = null;
                }
            } else {
                isAllowIpv6 = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> networkViewModelWifiOnlyAndroidxLifecycleLiveDataObjectNull;
                if (networkViewModel != null) {
                    networkViewModelWifiOnlyAndroidxLifecycleLiveDataObjectNull = networkViewModel.getWifiOnly();
                } else {
                    networkViewModelWifiOnlyAndroidxLifecycleLiveDataObjectNull = null;
                }
                updateLiveDataRegistration(1, networkViewModelWifiOnlyAndroidxLifecycleLiveDataObjectNull);
                if (networkViewModelWifiOnlyAndroidxLifecycleLiveDataObjectNull != null) {
                    isWifiOnly = networkViewModelWifiOnlyAndroidxLifecycleLiveDataObjectNull.getValue();
                } else {
                    isWifiOnly = null;
                }
            } else {
                isWifiOnly = null;
            }
            // Presenters come from plain getters rather than LiveData, so they refresh only on
            // full rebind or model swap (0x600). With a null model all five become null.
            if ((dirtyFlags & 0x600L) != 0 && networkViewModel != null) {
                wifiOnlySwitchPresenter = networkViewModel.getWifiOnlyListener();
                randomPortsSwitchPresenter = networkViewModel.getRandomPortsListener();
                sipPortInputPresenter = networkViewModel.getSipPortListener();
                allowIpv6SwitchPresenter = networkViewModel.getAllowIpv6Listener();
                pushNotificationsSwitchPresenter = networkViewModel.getPushNotificationsListener();
            } else {
                wifiOnlySwitchPresenter = null;
                randomPortsSwitchPresenter = null;
                sipPortInputPresenter = null;
                allowIpv6SwitchPresenter = null;
                pushNotificationsSwitchPresenter = null;
            }
            // Example: random ports true hides the SIP port input (GONE) and disables it. False,
            // or null, which safeUnbox turns into false, shows it (VISIBLE) and enables it.
            long randomPortsDirtyFlags = dirtyFlags & 0x604L;
            if (randomPortsDirtyFlags != 0) {
                LiveData<Boolean> networkViewModelRandomPortsAndroidxLifecycleLiveDataObjectNull;
                if (networkViewModel != null) {
                    networkViewModelRandomPortsAndroidxLifecycleLiveDataObjectNull = networkViewModel.getRandomPorts();
                } else {
                    networkViewModelRandomPortsAndroidxLifecycleLiveDataObjectNull = null;
                }
                updateLiveDataRegistration(2, networkViewModelRandomPortsAndroidxLifecycleLiveDataObjectNull);
                if (networkViewModelRandomPortsAndroidxLifecycleLiveDataObjectNull != null) {
                    isRandomPorts = networkViewModelRandomPortsAndroidxLifecycleLiveDataObjectNull.getValue();
                } else {
                    isRandomPorts = null;
                }
                boolean isRandomPorts1 = ViewDataBinding.safeUnbox(isRandomPorts);
                if (randomPortsDirtyFlags != 0) {
                    dirtyFlags |= isRandomPorts1 ? 0x1000L : 0x800L;
                }
                sipPortInputVisibility = isRandomPorts1 ? View.GONE : View.VISIBLE;
                isSipPortEnabled = !isRandomPorts1;
            } else {
                isRandomPorts = null;
                sipPortInputVisibility = 0;
                isSipPortEnabled = false;
            }
            // Mask 0x608 reads getPushNotificationsAvailable() under local field 3; the value only
            // sets whether the push switch is enabled.
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> networkViewModelPushEnabledAndroidxLifecycleLiveDataObjectNull;
                if (networkViewModel != null) {
                    networkViewModelPushEnabledAndroidxLifecycleLiveDataObjectNull = networkViewModel.getPushNotificationsAvailable();
                } else {
                    networkViewModelPushEnabledAndroidxLifecycleLiveDataObjectNull = null;
                }
                updateLiveDataRegistration(3, networkViewModelPushEnabledAndroidxLifecycleLiveDataObjectNull);
                if (networkViewModelPushEnabledAndroidxLifecycleLiveDataObjectNull != null) {
                    isPushEnabled = networkViewModelPushEnabledAndroidxLifecycleLiveDataObjectNull.getValue();
                } else {
                    isPushEnabled = null;
                }
            } else {
                isPushEnabled = null;
            }
            // Mask 0x610 reads the SIP port under local field 4.
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Integer> networkViewModelSipPortAndroidxLifecycleLiveDataObjectNull;
                if (networkViewModel != null) {
                    networkViewModelSipPortAndroidxLifecycleLiveDataObjectNull = networkViewModel.getSipPort();
                } else {
                    networkViewModelSipPortAndroidxLifecycleLiveDataObjectNull = null;
                }
                updateLiveDataRegistration(4, networkViewModelSipPortAndroidxLifecycleLiveDataObjectNull);
                Integer sipPort;
                if (networkViewModelSipPortAndroidxLifecycleLiveDataObjectNull != null) {
                    sipPort = networkViewModelSipPortAndroidxLifecycleLiveDataObjectNull.getValue();
                } else {
                    sipPort = null;
                }
                // The port is turned into text, so 5060 becomes "5060"; a null port gives null
                // text rather than the string "null".
                if (sipPort != null) {
                    sipPortInputIntegertoString = sipPort.toString();
                } else {
                    sipPortInputIntegertoString = null;
                }
            } else {
                sipPortInputIntegertoString = null;
            }
            // Mask 0x620 reads getPushNotifications() under local field 5 for the push switch's
            // checked state.
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Boolean> networkViewModelPushNotificationsAndroidxLifecycleLiveDataObjectNull;
                if (networkViewModel != null) {
                    networkViewModelPushNotificationsAndroidxLifecycleLiveDataObjectNull = networkViewModel.getPushNotifications();
                } else {
                    networkViewModelPushNotificationsAndroidxLifecycleLiveDataObjectNull = null;
                }
                updateLiveDataRegistration(5, networkViewModelPushNotificationsAndroidxLifecycleLiveDataObjectNull);
                if (networkViewModelPushNotificationsAndroidxLifecycleLiveDataObjectNull != null) {
                    isPushNotifications = networkViewModelPushNotificationsAndroidxLifecycleLiveDataObjectNull.getValue();
                } else {
                    isPushNotifications = null;
                }
            } else {
                isPushNotifications = null;
            }
        } else {
            sipPortInputVisibility = 0;
            allowIpv6SwitchPresenter = null;
            pushNotificationsSwitchPresenter = null;
            randomPortsSwitchPresenter = null;
            sipPortInputPresenter = null;
            isSipPortEnabled = false;
            wifiOnlySwitchPresenter = null;
            isWifiOnly = null;
            isAllowIpv6 = null;
            isPushNotifications = null;
            isPushEnabled = null;
            isRandomPorts = null;
            sipPortInputIntegertoString = null;
        }
            // The click listener is re-applied only when it changes or on a full rebind.
            if ((dirtyFlags & 0x480L) != 0) {
                this.backButton.setOnClickListener(clickListener);
            }
            if ((dirtyFlags & 0x540L) != 0) {
                this.backButton.setVisibility(settingsVisibleViewGONEViewVISIBLE);
                this.divider.setVisibility(settingsVisibleViewGONEViewINVISIBLE);
            }
            // Bit 0x400 is set by invalidateAll, so this block runs on the first pass and after
            // every later invalidateAll. Titles are read from the root view's resources.
            long initialDirtyFlags = dirtyFlags & 0x400L;
            if (initialDirtyFlags != 0) {
                this.wifiOnlySwitch.setTitle(getRoot().getResources().getString(R.string.network_settings_wifi_only_title));
                // setBindingInverseListener removes the listener stored from the previous full
                // pass (null the first time) from the include and adds the inverse listener. That
                // listener fires onChange when the include reports a change to the property id it
                // was built with. This relies on the stored fields being updated only at the end
                // of the method.
                ViewDataBinding.setBindingInverseListener(this.wifiOnlySwitch, wifiOnlylistener, wifiOnlyInverse);
                this.allowIpv6Switch.setTitle(getRoot().getResources().getString(R.string.network_settings_allow_ipv6_title));
                ViewDataBinding.setBindingInverseListener(this.allowIpv6Switch, allowIpv6listener, allowIpv6Inverse);
                this.pushNotificationsSwitch.setTitle(getRoot().getResources().getString(R.string.network_settings_push_notifications_title));
                ViewDataBinding.setBindingInverseListener(this.pushNotificationsSwitch, pushNotificationslistener, pushNotificationsInverse);
                this.randomPortsSwitch.setTitle(getRoot().getResources().getString(R.string.network_settings_random_ports_title));
                ViewDataBinding.setBindingInverseListener(this.randomPortsSwitch, randomPortslistener, randomPortsInverse);
                this.sipPortInput.setTitle(getRoot().getResources().getString(R.string.network_settings_sip_port_title));
                // The text include gets its input type together with its title. No inverse
                // listener is attached to it, so edits made in it are not written back by this
                // binding.
                this.sipPortInput.setInputType(2);
            }
        // Presenters are pushed only on full rebind or model swap, the same mask that computed
        // them.
        if ((dirtyFlags & 0x600L) != 0) {
            this.wifiOnlySwitch.setPresenter(wifiOnlySwitchPresenter);
            this.allowIpv6Switch.setPresenter(allowIpv6SwitchPresenter);
            this.pushNotificationsSwitch.setPresenter(pushNotificationsSwitchPresenter);
            this.randomPortsSwitch.setPresenter(randomPortsSwitchPresenter);
            this.sipPortInput.setPresenter(sipPortInputPresenter);
        }
            // Each include setter is guarded by the mask that computed its value, so a skipped
            // read never overwrites a view with null.
            if ((dirtyFlags & 0x602L) != 0) {
                this.wifiOnlySwitch.setChecked(isWifiOnly);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                this.allowIpv6Switch.setChecked(isAllowIpv6);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                this.pushNotificationsSwitch.setChecked(isPushNotifications);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // The push-available value sets only the enabled state; a null value is passed
                // through unchanged.
                this.pushNotificationsSwitch.setEnabled(isPushEnabled);
            }
            // The random-ports value drives the switch, the SIP input's enabled state and its
            // visibility in one step, so they always agree after a pass.
            if ((dirtyFlags & 0x604L) != 0) {
                this.randomPortsSwitch.setChecked(isRandomPorts);
                this.sipPortInput.setEnabled(isSipPortEnabled);
                this.sipPortInput.getRoot().setVisibility(sipPortInputVisibility);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                this.sipPortInput.setText(sipPortInputIntegertoString);
            }
        // Storing the listeners lets the next full pass remove exactly these. Because the inverse
        // fields are never reassigned, later passes see old and new as the same object, and
        // setBindingInverseListener leaves the include's callbacks unchanged.
        if (initialDirtyFlags != 0) {
            this.wifiOnlylistener = wifiOnlyInverse;
            this.allowIpv6listener = allowIpv6Inverse;
            this.pushNotificationslistener = pushNotificationsInverse;
            this.randomPortslistener = randomPortsInverse;
        }
        // Includes run after this binding has pushed titles, checks, presenters and text into
        // them, so they bind the new values in the same pass.
        ViewDataBinding.executeBindingsOn(this.wifiOnlySwitch);
        ViewDataBinding.executeBindingsOn(this.allowIpv6Switch);
        ViewDataBinding.executeBindingsOn(this.pushNotificationsSwitch);
        ViewDataBinding.executeBindingsOn(this.randomPortsSwitch);
        ViewDataBinding.executeBindingsOn(this.sipPortInput);
    }
    // Inverse listeners attached at the last full rebind
    private InverseBindingListener wifiOnlylistener;
    private InverseBindingListener allowIpv6listener;
    private InverseBindingListener randomPortslistener;
    private InverseBindingListener pushNotificationslistener;
}
