/*
 * Backs the contacts settings screen with five switches. Each switch is a live value paired with a
 * listener built by SpinnerViewModel.bool over the core's Config. One more flag records whether
 * the core had a default account. All values are seeded in the constructor, so the screen sees
 * stored state as soon as it binds.
 */
package com.solderel.calleyvoip.activities.main.settings.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

import org.linphone.core.Config;
import org.linphone.core.Core;

/**
 * The contacts settings page: each switch read from the SIP core's settings and written back
 * there by its option. They apply to an account, so they can be changed only while the core has
 * one.
 */
public class ContactsSettingsViewModel {

    /**
     * Taken from the core once and handed to every option's builder.
     */
    private final Config config;

    /**
     * Set only in the constructor, to true when the core had a default account at that moment.
     * Nothing here refreshes it if an account is added or removed later.
     */
    private final MutableLiveData<Boolean> accountSelection = new MutableLiveData<>();
    private final MutableLiveData<Boolean> subscribeEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> newAccountEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> presenceEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> organizationEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shortcutsEnabled = new MutableLiveData<>();

    private final SpinnerViewModel subscribeEnabledOption;
    private final SpinnerViewModel newAccountEnabledOption;
    private final SpinnerViewModel presenceEnabledOption;
    private final SpinnerViewModel organizationEnabledOption;
    private final SpinnerViewModel shortcutsEnabledOption;

    public ContactsSettingsViewModel(Core core) {
        this.config = core.getConfig();
        accountSelection.setValue(core.getDefaultAccount() != null);
        // The subscription switch is stored under misc, unlike the other four keys, which live in
        // the app section.
        subscribeEnabledOption = SpinnerViewModel.bool(config, "misc", "friendlist_subscription_enabled", true, subscribeEnabled);
        newAccountEnabledOption = SpinnerViewModel.bool(config, "app", "show_new_contact_account_dialog", true, newAccountEnabled);
        presenceEnabledOption = SpinnerViewModel.bool(config, "app", "native_presence", true, presenceEnabled);
        organizationEnabledOption = SpinnerViewModel.bool(config, "app", "display_contact_organization", true, organizationEnabled);
        // This is the only switch here whose default is false.
        shortcutsEnabledOption = SpinnerViewModel.bool(config, "app", "contact_shortcuts", false, shortcutsEnabled);
    }

    public MutableLiveData<Boolean> getAccountSelection() {
        return accountSelection;
    }

    public MutableLiveData<Boolean> getSubscribeEnabled() {
        return subscribeEnabled;
    }

    public MutableLiveData<Boolean> getNewAccountEnabled() {
        return newAccountEnabled;
    }

    public MutableLiveData<Boolean> getPresenceEnabled() {
        return presenceEnabled;
    }

    public MutableLiveData<Boolean> getOrganizationEnabled() {
        return organizationEnabled;
    }

    public MutableLiveData<Boolean> getShortcutsEnabled() {
        return shortcutsEnabled;
    }

    public SpinnerViewModel getSubscribeEnabledOption() {
        return subscribeEnabledOption;
    }

    public SpinnerViewModel getNewAccountEnabledOption() {
        return newAccountEnabledOption;
    }

    public SpinnerViewModel getPresenceEnabledOption() {
        return presenceEnabledOption;
    }

    public SpinnerViewModel getOrganizationEnabledOption() {
        return organizationEnabledOption;
    }

    public SpinnerViewModel getShortcutsEnabledOption() {
        return shortcutsEnabledOption;
    }
}
