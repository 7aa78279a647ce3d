/*
 * Binds a contacts settings screen to its view models: a back button and top bar driven by a
 * contacts list view model, and five included switch widgets driven by a settings view model.
 * Setters and LiveData change callbacks only OR bits into a shared dirty mask and request a
 * rebind. executeBindings later snapshots that mask and pushes to the views only the values whose
 * bits are set. Five inverse listeners carry user toggles from the switches back into the settings
 * view model's MutableLiveData, which in turn marks those fields dirty again. The mask is read and
 * written under the object's lock, while view updates run outside it.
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
import com.solderel.calleyvoip.activities.main.settings.viewmodels.ContactsSettingsViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

public class ContactsSettingsBindingImpl extends ContactsSettingsBinding {

    /**
     * Inverse listener for the new-account switch; it only takes effect once a full rebind has
     * attached it to the switch binding through setBindingInverseListener.
     */
    private ViewDataBinding.PropertyChangedInverseListener newAccountCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Writes newAccountSwitch's checked state back to settingsViewModel.getNewAccountEnabled()
            Boolean checked = newAccountSwitch.getChecked();
            ContactsSettingsViewModel settingsViewModel = ContactsSettingsBindingImpl.this.settingsViewModel;
            // localize variables for thread safety
            // settingsViewModel != null
            boolean hasSettingsViewModel = settingsViewModel != null;
            // A null view model or a null LiveData drops the toggle silently, so the switch can
            // show a state the model never received.
            if (hasSettingsViewModel) {
                androidx.lifecycle.MutableLiveData<Boolean> newAccountEnabled = settingsViewModel
                        .getNewAccountEnabled();
                // settingsViewModel.getNewAccountEnabled() != null
                boolean hasNewAccountEnabled = newAccountEnabled != null;
                if (hasNewAccountEnabled) {
                    // MutableLiveData.setValue must run on the main thread; the new value reaches
                    // onFieldChange through slot 4 and sets bit 0x10, so the switch is re-checked
                    // on the next pass.
                    newAccountEnabled.setValue(checked);

                }
            }
        }
    };

    /**
     * Inverse listener for the presence switch; the same null rules as the new-account listener
     * apply.
     */
    private ViewDataBinding.PropertyChangedInverseListener presenceCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Writes presenceSwitch's checked state back to settingsViewModel.getPresenceEnabled()
            Boolean checked = presenceSwitch.getChecked();
            ContactsSettingsViewModel settingsViewModel = ContactsSettingsBindingImpl.this.settingsViewModel;
            // localize variables for thread safety
            // settingsViewModel != null
            boolean hasSettingsViewModel = settingsViewModel != null;
            if (hasSettingsViewModel) {
                androidx.lifecycle.MutableLiveData<Boolean> presenceEnabled = settingsViewModel
                        .getPresenceEnabled();
                // settingsViewModel.getPresenceEnabled() != null
                boolean hasPresenceEnabled = presenceEnabled != null;
                if (hasPresenceEnabled) {
                    // This write comes back through slot 2 (bit 0x4) and updates only
                    // presenceSwitch's checked state, not its enabled state.
                    presenceEnabled.setValue(checked);

                }
            }
        }
    };

    /**
     * Inverse listener for the launcher shortcuts switch.
     */
    private ViewDataBinding.PropertyChangedInverseListener shortcutsCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Writes shortcutsSwitch's checked state back to settingsViewModel.getShortcutsEnabled()
            Boolean checked = shortcutsSwitch.getChecked();
            ContactsSettingsViewModel settingsViewModel = ContactsSettingsBindingImpl.this.settingsViewModel;
            // localize variables for thread safety
            // settingsViewModel != null
            boolean hasSettingsViewModel = settingsViewModel != null;
            if (hasSettingsViewModel) {
                androidx.lifecycle.MutableLiveData<Boolean> shortcutsEnabled = settingsViewModel
                        .getShortcutsEnabled();
                // settingsViewModel.getShortcutsEnabled() != null
                boolean hasShortcutsEnabled = shortcutsEnabled != null;
                if (hasShortcutsEnabled) {
                    // This write comes back through slot 0 and sets bit 0x1, which masks 0x601
                    // pick up.
                    shortcutsEnabled.setValue(checked);

                }
            }
        }
    };

    /**
     * Inverse listener for the organization switch.
     */
    private ViewDataBinding.PropertyChangedInverseListener organizationCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Writes organizationSwitch's checked state back to settingsViewModel.getOrganizationEnabled()
            Boolean checked = organizationSwitch.getChecked();
            ContactsSettingsViewModel settingsViewModel = ContactsSettingsBindingImpl.this.settingsViewModel;
            // localize variables for thread safety
            // settingsViewModel != null
            boolean hasSettingsViewModel = settingsViewModel != null;
            if (hasSettingsViewModel) {
                androidx.lifecycle.MutableLiveData<Boolean> organizationEnabled = settingsViewModel
                        .getOrganizationEnabled();
                // settingsViewModel.getOrganizationEnabled() != null
                boolean hasOrganizationEnabled = organizationEnabled != null;
                if (hasOrganizationEnabled) {
                    // This write comes back through slot 1 and sets bit 0x2, matched by mask
                    // 0x602.
                    organizationEnabled.setValue(checked);

                }
            }
        }
    };

    /**
     * Inverse listener for the subscribe switch; unlike the others, its value also feeds the
     * presence switch's enabled state.
     */
    private ViewDataBinding.PropertyChangedInverseListener subscribeCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Writes subscribeSwitch's checked state back to settingsViewModel.getSubscribeEnabled()
            Boolean checked = subscribeSwitch.getChecked();
            ContactsSettingsViewModel settingsViewModel = ContactsSettingsBindingImpl.this.settingsViewModel;
            // localize variables for thread safety
            // settingsViewModel != null
            boolean hasSettingsViewModel = settingsViewModel != null;
            if (hasSettingsViewModel) {
                androidx.lifecycle.MutableLiveData<Boolean> subscribeEnabled = settingsViewModel
                        .getSubscribeEnabled();
                // settingsViewModel.getSubscribeEnabled() != null
                boolean hasSubscribeEnabled = subscribeEnabled != null;
                if (hasSubscribeEnabled) {
                    // This write sets bit 0x8 through slot 3, which both mask 0x608 (checked
                    // state) and mask 0x628 (account selection and presence enablement) include;
                    // with an account selected, toggling subscribe re-enables or disables the
                    // presence switch.
                    subscribeEnabled.setValue(checked);

                }
            }
        }
    };


    /**
     * Layout of the included widgets, indexed by the same binding slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in all. Slot 3 (headerLayout) hosts five settings_widget_switch
        // includes, which land in slots 4 to 8 and are cast to SettingsWidgetSwitchBinding in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                3,
                new String[]{"settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch"},
                new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_switch});
        // Views that carry an id but no binding expression; top_bar lands in slot 9 and goes to
        // the superclass as the top bar LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 9);
    }

    
    /**
     * Slot 0, the root of the layout.
     */
    private final RelativeLayout rootLayout;
    /**
     * Slot 2; its visibility follows the back button state, but uses INVISIBLE instead of VISIBLE.
     */
    private final View topBarView;
    /**
     * Slot 3, the container that holds the five switch widgets.
     */
    private final LinearLayout headerLayout;
    /**
     * Included child bindings, one per setting; each keeps its own dirty state, which
     * hasPendingBindings, invalidateAll and executeBindings all walk.
     */
    private final SettingsWidgetSwitchBinding subscribeSwitch;
    private final SettingsWidgetSwitchBinding newAccountSwitch;
    private final SettingsWidgetSwitchBinding presenceSwitch;
    private final SettingsWidgetSwitchBinding organizationSwitch;
    private final SettingsWidgetSwitchBinding shortcutsSwitch;
    
    /**
     * Listeners currently attached to each switch. They start out null and are set only after a
     * full rebind, so the next setBindingInverseListener call knows which old listener to replace.
     */
    private InverseBindingListener boundSubscribeCallback;
    private InverseBindingListener boundNewAccountCallback;
    private InverseBindingListener boundPresenceCallback;
    private InverseBindingListener boundOrganizationCallback;
    private InverseBindingListener boundShortcutsCallback;

    // Dirty bits: 0x1-0x40 observed LiveData fields, 0x80-0x200 variables, 0x400 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: it maps the inflated view tree into ten slots using the include and id
     * tables above, then hands the array to the private constructor.
     */
    public ContactsSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observed LiveData slots (0 to 6) used by
     * updateLiveDataRegistration and onFieldChange; bindings[1] becomes the back button.
     */
    private ContactsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[9]);

        // Each bound view's binding tag is cleared once its slot has been taken, so the tag isn't
        // matched again.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topBarView = (android.view.View) bindings[2];
        this.topBarView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.subscribeSwitch = (com.solderel.calleyvoip.binding.SettingsWidgetSwitchBinding) bindings[4];
        // Registering each include as a contained binding links it to this parent binding.
        setContainedBinding(this.subscribeSwitch);
        this.newAccountSwitch = (com.solderel.calleyvoip.binding.SettingsWidgetSwitchBinding) bindings[5];
        setContainedBinding(this.newAccountSwitch);
        this.presenceSwitch = (com.solderel.calleyvoip.binding.SettingsWidgetSwitchBinding) bindings[6];
        setContainedBinding(this.presenceSwitch);
        this.organizationSwitch = (com.solderel.calleyvoip.binding.SettingsWidgetSwitchBinding) bindings[7];
        setContainedBinding(this.organizationSwitch);
        this.shortcutsSwitch = (com.solderel.calleyvoip.binding.SettingsWidgetSwitchBinding) bindings[8];
        setContainedBinding(this.shortcutsSwitch);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings applies titles, listeners and
        // every value.
        invalidateAll();
    }

    /**
     * Reports true if this binding or any of the five included switches still has work pending.
     * Only the own mask is read under the lock; each child checks its own state.
     */
    @Override
    public boolean hasPendingBindings() {
        // Locks this binding's own mask only; the children are checked afterwards, outside the
        // lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscribeSwitch.hasPendingBindings()) {
            return true;
        }
        if (newAccountSwitch.hasPendingBindings()) {
            return true;
        }
        if (presenceSwitch.hasPendingBindings()) {
            return true;
        }
        if (organizationSwitch.hasPendingBindings()) {
            return true;
        }
        if (shortcutsSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces a full rebind of this binding and all five switches, then schedules one.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: every narrower bit is dropped, because 0x400 is in each
                // mask executeBindings tests, so every branch runs regardless.
                mDirtyFlags = 0x400L;
        }
        subscribeSwitch.invalidateAll();
        newAccountSwitch.invalidateAll();
        presenceSwitch.invalidateAll();
        organizationSwitch.invalidateAll();
        shortcutsSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner on to the five switches as well, so their own LiveData observers follow the
     * same lifecycle as this binding's seven registrations.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscribeSwitch.setLifecycleOwner(lifecycleOwner);
        newAccountSwitch.setLifecycleOwner(lifecycleOwner);
        presenceSwitch.setLifecycleOwner(lifecycleOwner);
        organizationSwitch.setLifecycleOwner(lifecycleOwner);
        shortcutsSwitch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed LiveData to the handler for its slot. The slot numbers
     * match the first argument of each updateLiveDataRegistration call in executeBindings, so
     * renumbering one side without the other breaks updates.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is shortcutsEnabled, slot 1 organizationEnabled, slot 2 presenceEnabled, slot
            // 3 subscribeEnabled, slot 4 newAccountEnabled, slot 5 accountSelection and slot 6 the
            // back-button visibility LiveData.
            case 0 :
                return onShortcutsEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onOrganizationEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPresenceEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onSubscribeEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onNewAccountEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onAccountSelectionChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onLaunchStateChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so nothing is marked dirty.
        return false;
    }
    /**
     * Each handler below follows one pattern: only fieldId 0 marks the slot dirty and returns
     * true, and any other fieldId is ignored. The handlers differ only in which bit they set.
     */
    private boolean onShortcutsEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> ShortcutsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrganizationEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> OrganizationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPresenceEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> PresenceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubscribeEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> SubscribeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewAccountEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> NewAccountEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matters beyond its own value: mask 0x628 makes the presence switch's enabled state
     * get recomputed.
     */
    private boolean onAccountSelectionChanged(androidx.lifecycle.MutableLiveData<Boolean> AccountSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is grouped with 0x80 and 0x400 in mask 0x4c0, which drives the back button and top
     * bar visibility.
     */
    private boolean onLaunchStateChanged(androidx.lifecycle.MutableLiveData<Boolean> LaunchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id to the matching typed setter and returns false for any other id.
     * The ids 95, 10 and 111 are the same ones each setter passes to notifyPropertyChanged; a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (95 == variableId) {
                setContactsListViewModel((ContactsListViewModel) variable);
            }
            else if (10 == variableId) {
                setUiClickListener((android.view.View.OnClickListener) variable);
            }
            else if (111 == variableId) {
                setSettingsViewModel((ContactsSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, OR its dirty bit under the lock, notify
     * listeners of the property, then request a rebind. Without requestRebind the new value would
     * wait for some unrelated rebind.
     */
    @Override
    public void setUiClickListener(android.view.View.OnClickListener UiClickListener) {
        this.uiClickListener = UiClickListener;
        synchronized(this) {
            // Bit 0x100 feeds only mask 0x500, so changing the listener touches just the back
            // button's click handler.
            this.mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setContactsListViewModel(ContactsListViewModel ContactsListViewModel) {
        this.contactsListViewModel = ContactsListViewModel;
        synchronized(this) {
            // Bit 0x80 feeds mask 0x4c0, so a new contacts list view model re-reads
            // isBackButtonVisible and moves the slot 6 observer to the new LiveData.
            this.mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(ContactsSettingsViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every settings mask (0x63f, 0x600, 0x601 to 0x628), so swapping
            // the settings view model re-reads all six LiveData, all five option presenters and
            // every checked and enabled state.
            this.mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Applies pending changes in three phases: read values for dirty bits and re-register
     * observers; push to views only the values whose masks match; then run the five child
     * bindings. Example: if only 0x8 (subscribe) is dirty, masks 0x63f, 0x608 and 0x628 match, so
     * the subscribe switch is re-checked and account selection is re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so one pass works on one consistent set of view models
        // even if a setter runs at the same time.
        ContactsListViewModel contactsListViewModel = this.contactsListViewModel;
        android.view.View.OnClickListener uiClickListener = this.uiClickListener;
        ContactsSettingsViewModel settingsViewModel = this.settingsViewModel;

        // 0x4c0 is full rebind, contacts list view model and slot 6 together.
        long launchStateDirtyFlags = dirtyFlags & 0x4c0L;
        int topBarViewVisibility;
        int backButtonVisibility;
        if (launchStateDirtyFlags != 0) {
            LiveData<Boolean> launchState;
            if (contactsListViewModel != null) {
                // read contactsListViewModel.isBackButtonVisible()
                launchState = contactsListViewModel.isBackButtonVisible();
            } else {
                launchState = null;
            }
            // Re-registering moves the slot 6 observer to whatever LiveData is returned now, or
            // removes it when that is null.
            updateLiveDataRegistration(6, launchState);
            // safeUnbox turns a missing view model, LiveData or value into false, so the back
            // button is then hidden.
            boolean launchStateValue = ViewDataBinding.safeUnbox(launchState != null ? launchState.getValue() : null);
            if (launchStateDirtyFlags != 0) {
                if (launchStateValue) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // For example, true gives a VISIBLE back button and an INVISIBLE top bar, which still
            // takes up space; false gives GONE for both.
            backButtonVisibility = ((launchStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            topBarViewVisibility = ((launchStateValue) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
        } else {
            // These zeros are never applied, because the visibility writes below run under the
            // same 0x4c0 mask.
            topBarViewVisibility = 0;
            backButtonVisibility = 0;
        }

        boolean accountSelectionChecked;
        Boolean shortcutsEnabledValue;
        Boolean organizationEnabledValue;
        Boolean newAccountEnabledValue;
        SpinnerViewModel organizationEnabledOption;
        SpinnerViewModel presenceEnabledOption;
        Boolean accountSelectionValue;
        SpinnerViewModel newAccountEnabledOption;
        SpinnerViewModel subscribeEnabledOption;
        SpinnerViewModel shortcutsEnabledOption;
        LiveData<Boolean> subscribeEnabled;
        Boolean presenceEnabledValue;
        Boolean subscribeEnabledValue;
        // 0x63f covers full rebind, the settings view model and slots 0 to 5; outside it, every
        // value below stays null or false and no switch is touched.
        if ((dirtyFlags & 0x63fL) != 0) {

                // The option presenters aren't observed, so they are read again only when the
                // settings view model changes or on a full rebind.
                if ((dirtyFlags & 0x600L) != 0 && settingsViewModel != null) {
                    // read settingsViewModel.getPresenceEnabledOption()
                    presenceEnabledOption = settingsViewModel.getPresenceEnabledOption();
                    // read settingsViewModel.getNewAccountEnabledOption()
                    newAccountEnabledOption = settingsViewModel.getNewAccountEnabledOption();
                    // read settingsViewModel.getOrganizationEnabledOption()
                    organizationEnabledOption = settingsViewModel.getOrganizationEnabledOption();
                    // read settingsViewModel.getSubscribeEnabledOption()
                    subscribeEnabledOption = settingsViewModel.getSubscribeEnabledOption();
                    // read settingsViewModel.getShortcutsEnabledOption()
                    shortcutsEnabledOption = settingsViewModel.getShortcutsEnabledOption();
                } else {
                    presenceEnabledOption = null;
                    newAccountEnabledOption = null;
                    organizationEnabledOption = null;
                    subscribeEnabledOption = null;
                    shortcutsEnabledOption = null;
                }

                // Each block below reads one LiveData only when its own bit, the settings view
                // model bit or the full-rebind bit is set. Otherwise its value stays null, which
                // is safe because the matching setChecked call below tests the same mask.
                if ((dirtyFlags & 0x601L) != 0) {
                    LiveData<Boolean> shortcutsEnabled;
                    if (settingsViewModel != null) {
                        // read settingsViewModel.getShortcutsEnabled()
                        shortcutsEnabled = settingsViewModel.getShortcutsEnabled();
                    } else {
                        shortcutsEnabled = null;
                    }
                    updateLiveDataRegistration(0, shortcutsEnabled);
                    if (shortcutsEnabled != null) {
                        shortcutsEnabledValue = shortcutsEnabled.getValue();
                    } else {
                        shortcutsEnabledValue = null;
                    }
                } else {
                    shortcutsEnabledValue = null;
                }

                if ((dirtyFlags & 0x602L) != 0) {
                    LiveData<Boolean> organizationEnabled;
                    if (settingsViewModel != null) {
                        // read settingsViewModel.getOrganizationEnabled()
                        organizationEnabled = settingsViewModel.getOrganizationEnabled();
                    } else {
                        organizationEnabled = null;
                    }
                    updateLiveDataRegistration(1, organizationEnabled);
                    if (organizationEnabled != null) {
                        organizationEnabledValue = organizationEnabled.getValue();
                    } else {
                        organizationEnabledValue = null;
                    }
                } else {
                    organizationEnabledValue = null;
                }

                if ((dirtyFlags & 0x604L) != 0) {
                    LiveData<Boolean> presenceEnabled;
                    if (settingsViewModel != null) {
                        // read settingsViewModel.getPresenceEnabled()
                        presenceEnabled = settingsViewModel.getPresenceEnabled();
                    } else {
                        presenceEnabled = null;
                    }
                    updateLiveDataRegistration(2, presenceEnabled);
                    if (presenceEnabled != null) {
                        presenceEnabledValue = presenceEnabled.getValue();
                    } else {
                        presenceEnabledValue = null;
                    }
                } else {
                    presenceEnabledValue = null;
                }

                if ((dirtyFlags & 0x608L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.getSubscribeEnabled()
                        subscribeEnabled = settingsViewModel.getSubscribeEnabled();
                    } else {
                        subscribeEnabled = null;
                    }
                    updateLiveDataRegistration(3, subscribeEnabled);
                    if (subscribeEnabled != null) {
                        subscribeEnabledValue = subscribeEnabled.getValue();
                    } else {
                        subscribeEnabledValue = null;
                    }
                } else {
                    // subscribeEnabled is left null here so the account-selection branch below can
                    // fetch it itself when only 0x20 is dirty.
                    subscribeEnabled = null;
                    subscribeEnabledValue = null;
                }

                if ((dirtyFlags & 0x610L) != 0) {
                    LiveData<Boolean> newAccountEnabled;
                    if (settingsViewModel != null) {
                        // read settingsViewModel.getNewAccountEnabled()
                        newAccountEnabled = settingsViewModel.getNewAccountEnabled();
                    } else {
                        newAccountEnabled = null;
                    }
                    updateLiveDataRegistration(4, newAccountEnabled);
                    if (newAccountEnabled != null) {
                        newAccountEnabledValue = newAccountEnabled.getValue();
                    } else {
                        newAccountEnabledValue = null;
                    }
                } else {
                    newAccountEnabledValue = null;
                }

                // 0x628 includes the subscribe bit 0x8 as well as 0x20, because the presence
                // switch's enabled state depends on both.
                long accountSelectionDirtyFlags = dirtyFlags & 0x628L;
                if (accountSelectionDirtyFlags != 0) {
                    LiveData<Boolean> accountSelection;
                    if (settingsViewModel != null) {
                        // read settingsViewModel.getAccountSelection()
                        accountSelection = settingsViewModel.getAccountSelection();
                    } else {
                        accountSelection = null;
                    }
                    updateLiveDataRegistration(5, accountSelection);
                    if (accountSelection != null) {
                        accountSelectionValue = accountSelection.getValue();
                    } else {
                        accountSelectionValue = null;
                    }
                    // A null selection counts as not selected; the boxed value is kept separately
                    // for setEnabled on the other four switches.
                    accountSelectionChecked = ViewDataBinding.safeUnbox(accountSelectionValue);
                    if (accountSelectionDirtyFlags != 0) {
                        if (accountSelectionChecked) {
                            // 0x1000 marks a selected account and asks the step below to fetch the
                            // subscribe value.
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                } else {
                    accountSelectionChecked = false;
                    accountSelectionValue = null;
                }
        } else {
            subscribeEnabledOption = null;
            newAccountEnabledOption = null;
            accountSelectionChecked = false;
            presenceEnabledOption = null;
            organizationEnabledOption = null;
            shortcutsEnabledOption = null;
            accountSelectionValue = null;
            presenceEnabledValue = null;
            newAccountEnabledValue = null;
            subscribeEnabled = null;
            subscribeEnabledValue = null;
            organizationEnabledValue = null;
            shortcutsEnabledValue = null;
        }

        // The subscribe state is only needed for the presence switch while an account is selected
        boolean subscribeEnabledChecked;
        // This step is needed when only 0x20 changed: mask 0x608 didn't match, so subscribe was
        // never read. With an account selected, bit 0x1000 makes it read here and re-registers
        // slot 3.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (settingsViewModel != null) {
                subscribeEnabled = settingsViewModel.getSubscribeEnabled();
            }
            updateLiveDataRegistration(3, subscribeEnabled);
            if (subscribeEnabled != null) {
                subscribeEnabledValue = subscribeEnabled.getValue();
            }
            subscribeEnabledChecked = ViewDataBinding.safeUnbox(subscribeEnabledValue);
        } else {
            subscribeEnabledChecked = false;
        }
        long accountSelectionDirtyFlags = dirtyFlags & 0x628L;
        // The presence switch is enabled only when an account is selected and subscribe is on.
        // Example: selection true and subscribe false gives false; selection false always gives
        // false.
        boolean presenceSwitchEnabled = accountSelectionDirtyFlags != 0 && accountSelectionChecked ? subscribeEnabledChecked : false;

        // 0x500 is full rebind or a new click listener.
        if ((dirtyFlags & 0x500L) != 0) {
            this.backButton.setOnClickListener(uiClickListener);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
            this.topBarView.setVisibility(topBarViewVisibility);
        }
        long fullRebindDirtyFlags = dirtyFlags & 0x400L;
        // Titles, subtitles and inverse listeners are applied only on a full rebind, which the
        // constructor and invalidateAll request.
        if (fullRebindDirtyFlags != 0) {
            subscribeSwitch.setTitle(getRoot().getResources().getString(R.string.contacts_settings_friendlist_subscribe_title));

            // Passes the previously attached listener (null the first time) together with the new
            // one, so the switch swaps listeners instead of stacking them.
            ViewDataBinding.setBindingInverseListener(this.subscribeSwitch, this.boundSubscribeCallback, this.subscribeCallback);


            newAccountSwitch.setTitle(getRoot().getResources().getString(R.string.contacts_settings_show_new_contact_account_dialog_title));
            newAccountSwitch.setSubtitle(getRoot().getResources().getString(R.string.contacts_settings_show_new_contact_account_dialog_summary));

            ViewDataBinding.setBindingInverseListener(this.newAccountSwitch, this.boundNewAccountCallback, this.newAccountCallback);


            presenceSwitch.setTitle(getRoot().getResources().getString(R.string.contacts_settings_native_presence_title));
            presenceSwitch.setSubtitle(getRoot().getResources().getString(R.string.contacts_settings_native_presence_summary));

            ViewDataBinding.setBindingInverseListener(this.presenceSwitch, this.boundPresenceCallback, this.presenceCallback);


            organizationSwitch.setTitle(getRoot().getResources().getString(R.string.contacts_settings_show_organization_title));

            ViewDataBinding.setBindingInverseListener(this.organizationSwitch, this.boundOrganizationCallback, this.organizationCallback);


            shortcutsSwitch.setTitle(getRoot().getResources().getString(R.string.contacts_settings_launcher_shortcuts_title));
            shortcutsSwitch.setSubtitle(getRoot().getResources().getString(R.string.contacts_settings_launcher_shortcuts_summary));

            ViewDataBinding.setBindingInverseListener(this.shortcutsSwitch, this.boundShortcutsCallback, this.shortcutsCallback);


        }
        // Presenters are handed over only when the settings view model changes, matching the reads
        // above that are gated by 0x600.
        if ((dirtyFlags & 0x600L) != 0) {
            this.subscribeSwitch.setPresenter(subscribeEnabledOption);
            this.newAccountSwitch.setPresenter(newAccountEnabledOption);
            this.presenceSwitch.setPresenter(presenceEnabledOption);
            this.organizationSwitch.setPresenter(organizationEnabledOption);
            this.shortcutsSwitch.setPresenter(shortcutsEnabledOption);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            subscribeSwitch.setChecked(subscribeEnabledValue);
        }
        // Four switches follow the account selection directly; presence is left out because its
        // enabled state also needs subscribe.
        if ((dirtyFlags & 0x620L) != 0) {
            subscribeSwitch.setEnabled(accountSelectionValue);
            newAccountSwitch.setEnabled(accountSelectionValue);
            organizationSwitch.setEnabled(accountSelectionValue);
            shortcutsSwitch.setEnabled(accountSelectionValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            newAccountSwitch.setChecked(newAccountEnabledValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            presenceSwitch.setChecked(presenceEnabledValue);
        }
        // This uses the local from the later step, which tests the same 0x628 mask as the earlier
        // branch.
        if (accountSelectionDirtyFlags != 0) {
            presenceSwitch.setEnabled(presenceSwitchEnabled);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            organizationSwitch.setChecked(organizationEnabledValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            shortcutsSwitch.setChecked(shortcutsEnabledValue);
        }
        // Records which listeners are now attached; this runs after setBindingInverseListener so
        // the next full rebind replaces these.
        if (fullRebindDirtyFlags != 0) {
            this.boundSubscribeCallback = this.subscribeCallback;
            this.boundNewAccountCallback = this.newAccountCallback;
            this.boundPresenceCallback = this.presenceCallback;
            this.boundOrganizationCallback = this.organizationCallback;
            this.boundShortcutsCallback = this.shortcutsCallback;
        }
        // The children run last, so the titles, presenters and checked values set above are
        // applied in this same pass instead of waiting for another rebind.
        ViewDataBinding.executeBindingsOn(this.subscribeSwitch);
        ViewDataBinding.executeBindingsOn(this.newAccountSwitch);
        ViewDataBinding.executeBindingsOn(this.presenceSwitch);
        ViewDataBinding.executeBindingsOn(this.organizationSwitch);
        ViewDataBinding.executeBindingsOn(this.shortcutsSwitch);
    }
}
