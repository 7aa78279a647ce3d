/*
 * Checks the data-binding classes of the settings screens against the application's live SIP core.
 * Each test inflates a layout through a running FragmentActivity, builds a binding over that root
 * by hand, sets view models, and calls executePendingBindings to push their values into the views.
 * It then acts on the views with clicks, text edits and spinner selections, and reads the results
 * back from the account params, the core Config or the view models. The row helper finds setting
 * rows by position, so every row index below depends on the order of rows in its layout.
 */
package com.solderel.calleyvoip.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.AccountViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.CallSettingsViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.ContactsSettingsViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.NetworkViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Config;
import org.linphone.core.Core;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The settings screens' bindings over the SIP core's account and settings (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class SettingsBindingsTest {

    /** A screen that is showing: the bindings' lifecycle owner, and the inflater of their layouts. */
    final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Taken from the application's core manager, so addAccount and every view model built in a
     * test work on this one Core; an account added earlier in a test is visible to view models
     * created after it.
     */
    final Core core = LinphoneApplication.Companion.getCoreManager().getCore();

    /**
     * Inflates with no parent and attachToRoot false, so the root is not added to the screen; the
     * tests wrap it in a binding themselves.
     */
    ViewGroup inflate(int layoutId) {
        return (ViewGroup) screen.getLayoutInflater().inflate(layoutId, null, false);
    }

    /** The binding of the i-th setting row of a settings screen. */
    static <T extends ViewDataBinding> T row(ViewGroup root, int i) {
        // Assumes the root's second child (index 1) holds, as its first child, the group of rows
        // in display order; i counts rows in that inner group, so inserting or reordering a row in
        // a layout shifts the indices used by the tests.
        ViewGroup rows = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        // The result is cast to whatever binding type the caller assigns it to, so an index that
        // lands on a row of another kind fails at the caller with a ClassCastException.
        return DataBindingUtil.getBinding(rows.getChildAt(i));
    }

    /**
     * Registration is turned on so that switching it off from the account screen can be seen as a
     * move to RegistrationState.Cleared. The server address is fixed, and the identity's domain is
     * what the domain row later shows.
     */
    Account addAccount(String identity) {
        AccountParams params = core.createAccountParams();
        params.setIdentityAddress(core.interpretUrl(identity));
        params.setServerAddress(core.interpretUrl("sip:sip.example"));
        params.setRegisterEnabled(true);
        Account account = core.createAccount(params);
        core.addAccount(account);
        return account;
    }

    /** Records what a listener is told. */
    static class Heard extends SpinnerViewModel {
        /**
         * Callbacks are recorded in arrival order as "checked <bool>" or "clicked <value>", so a
         * test can compare the whole list at once.
         */
        final List<String> said = new ArrayList<>();

        @Override
        public void onCheckedChanged(boolean checked) {
            said.add("checked " + checked);
        }

        @Override
        public void onClicked(String value) {
            said.add("clicked " + value);
        }
    }

    static String hint(SettingsWidgetTextBinding field) {
        // These screens show the current value as the field's hint, not its text; String.valueOf
        // turns a missing hint into "null", so a failing assertion shows a value instead of
        // throwing.
        return String.valueOf(field.inputEdit.getHint());
    }

    @Test
    public void switchRowShowsItsValuesAndReportsAFlip() {
        View root = inflate(R.layout.settings_widget_switch);
        SettingSwitchBinding row = new SettingSwitchBinding(null, root);
        Heard heard = new Heard();
        row.setTitle("Wi-Fi only");
        row.setSubtitle("");
        // A null checked value must show as an unchecked switch, and the switch stays enabled
        // while enabled is unset.
        row.setChecked(null);
        row.setPresenter(heard);
        row.executePendingBindings();

        // The empty subtitle adds no text, so the row's only visible text is the title.
        assertEquals(List.of("Wi-Fi only"), Device.texts(root));
        assertFalse(row.settingSwitch.isChecked());
        assertTrue(row.settingSwitch.isEnabled());
        // The click turns false into true; the presenter hears "checked true", and the two-way
        // binding writes TRUE back into the binding's checked variable.
        row.settingSwitch.performClick();
        assertEquals(List.of("checked true"), heard.said);
        assertEquals(Boolean.TRUE, row.getChecked());

        row.setEnabled(false);
        row.executePendingBindings();
        // Disabling must reach the switch, the title and the root; the OR fails if any one of them
        // stays enabled.
        assertFalse(row.settingSwitch.isEnabled() || row.titleView.isEnabled() || root.isEnabled());
    }

    @Test
    public void accountSettingsShowTheAccountAndWriteChangesToIt() {
        Account account = addAccount("sip:ann@sip.example");
        ViewGroup root = inflate(R.layout.settings_account_fragment);
        AccountSettingsBinding binding = new AccountSettingsBinding(null, root);
        binding.setLifecycleOwner(screen);
        // No listener is passed, because this test never taps an account row.
        AccountViewModel vm = new AccountViewModel(core, account, null);
        ContactsListViewModel header = new ContactsListViewModel();
        // A one-element array lets the lambda record which view the back listener received.
        View[] back = new View[1];
        binding.setAccountViewModel(vm);
        binding.setSettingsViewModel(header);
        binding.setListener(v -> back[0] = v);
        binding.executePendingBindings();

        // Row 0 holds the identity's user part, row 3 its domain, row 11 the server address and
        // row 17 the expiry; addAccount sets no expiry, so the 3600 comes from the core's account
        // params.
        assertEquals("ann", hint(row(root, 0)));
        assertEquals("sip.example", hint(row(root, 3)));
        assertEquals("sip:sip.example", hint(row(root, 11)));
        assertEquals("3600", hint(row(root, 17)));
        // The server address names no transport, so the transport spinner (row 10) shows UDP.
        assertEquals("UDP", ((SettingsWidgetListBinding) row(root, 10)).spinner.getSelectedItem());
        SettingSwitchBinding isDefault = row(root, 6);
        // As the only account, this one is the default: its switch is checked and disabled, so it
        // cannot be switched off from this row.
        assertTrue(isDefault.settingSwitch.isChecked());
        assertFalse(isDefault.settingSwitch.isEnabled());
        // No push service, no row; no STUN server, no ICE.
        assertEquals(View.GONE, row(root, 9).getRoot().getVisibility());
        SettingSwitchBinding ice = row(root, 14);
        assertFalse(ice.settingSwitch.isEnabled());
        assertEquals(View.GONE, binding.imageView.getVisibility());
        assertEquals(View.GONE, root.getChildAt(2).getVisibility());

        ((SettingsWidgetTextBinding) row(root, 3)).inputEdit.setText("voip.example");
        ((SettingsWidgetTextBinding) row(root, 13)).inputEdit.setText("stun.example");
        // Editing the domain and the STUN server writes straight into the account. Executing the
        // bindings then re-evaluates ICE, which can be enabled only once a STUN server is set.
        binding.executePendingBindings();
        assertTrue(ice.settingSwitch.isEnabled());
        ice.settingSwitch.performClick();
        ((SettingSwitchBinding) row(root, 5)).settingSwitch.performClick();
        ((SettingsWidgetListBinding) row(root, 10)).spinner.setSelection(1);

        // After the edits, the identity keeps its user part and takes the new domain. Clicking row
        // 5 turned registration off and moved the state to Cleared. Spinner position 1 selects
        // TCP.
        AccountParams params = account.getParams();
        assertEquals("sip:ann@voip.example", params.getIdentityAddress().asStringUriOnly());
        assertEquals("stun.example", params.getNatPolicy().getStunServer());
        assertTrue(params.getNatPolicy().isIceEnabled() && vm.getIceEnabled().getValue());
        assertFalse(params.isRegisterEnabled());
        assertEquals(RegistrationState.Cleared, account.getState());
        assertEquals(Boolean.TRUE, vm.getDisableEnabled().getValue());
        assertEquals(TransportType.Tcp, params.getTransport());

        // The back button and the overlay (the root's third child) depend on the header view model
        // and on the loading flag respectively.
        header.isBackButtonVisible().setValue(true);
        vm.getLoading().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getChildAt(2).getVisibility());
        binding.imageView.performClick();
        // The listener receives the clicked view itself.
        assertEquals(binding.imageView, back[0]);
        // Row 8 removes the account from the core, which leaves the account list empty.
        row(root, 8).getRoot().performClick();
        assertEquals(0, core.getAccountList().length);
    }

    @Test
    public void accountRowShowsItsStateAndOpensItsSettings() {
        Account account = addAccount("sip:ann@sip.example");
        // The display name is set on the address held by the params; the label then reads
        // "<display name> <identity>".
        account.getParams().getIdentityAddress().setDisplayName("Ann");
        View root = inflate(R.layout.side_menu_account_cell);
        CallEntryItemBinding binding = new CallEntryItemBinding(null, root);
        binding.setLifecycleOwner(screen);
        Heard opened = new Heard();
        binding.setViewModel(new AccountViewModel(core, account, opened));
        binding.executePendingBindings();
        // The icon is the cell's first child and the label its second.
        ImageView icon = (ImageView) ((ViewGroup) root).getChildAt(0);

        assertEquals(List.of("Ann sip:ann@sip.example"), Device.texts(root));
        assertEquals(android.R.drawable.presence_online, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(screen, android.R.color.holo_green_dark), icon.getImageTintList().getDefaultColor());
        // Tapping the cell reports the account's identity to the presenter passed to the view
        // model.
        root.performClick();
        assertEquals(List.of("clicked sip:ann@sip.example"), opened.said);
        TextView label = (TextView) ((ViewGroup) root).getChildAt(1);

        // No display name: nothing stands before the identity.
        binding.setViewModel(new AccountViewModel(core, addAccount("sip:carl@pbx.example"), opened));
        binding.executePendingBindings();
        // Without a display name the separating space is still shown, so the label starts with a
        // blank.
        assertEquals(" sip:carl@pbx.example", label.getText().toString());

        // An account that fails to register shows why instead of its identity.
        AccountParams params = core.createAccountParams();
        params.setRegisterEnabled(true);
        Account failed = core.createAccount(params);
        binding.setViewModel(new AccountViewModel(core, failed, opened));
        core.addAccount(failed);
        binding.executePendingBindings();
        assertEquals(" No identity address", label.getText().toString());
        assertEquals(android.R.drawable.presence_busy, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void callSettingsShowTheCoreSettingsAndWriteChangesToThem() {
        ViewGroup root = inflate(R.layout.settings_call_fragment);
        CallSettingsBinding binding = new CallSettingsBinding(null, root);
        binding.setLifecycleOwner(screen);
        // The application context is passed in; the notification-settings intent started later is
        // read from the application's list of started activities.
        binding.setMenuViewModel(new CallSettingsViewModel(screen.getApplicationContext(), core));
        binding.setMenuItemModel(new ContactsListViewModel());
        binding.executePendingBindings();
        Config config = core.getConfig();

        // Rows by index: 1 is a switch that starts checked, 2 is the encryption spinner, 12 shows
        // 30 as its hint, and 3, 11 and 14 depend on encryption, auto answer and voicemail.
        assertTrue(((SettingSwitchBinding) row(root, 1)).settingSwitch.isChecked());
        assertEquals("None", ((SettingsWidgetListBinding) row(root, 2)).spinner.getSelectedItem());
        assertEquals("30", hint(row(root, 12)));
        // No encryption: nothing to require; no auto answer: no delay; no voicemail: no redirect.
        assertFalse(((SettingSwitchBinding) row(root, 3)).settingSwitch.isEnabled());
        assertEquals(View.GONE, row(root, 11).getRoot().getVisibility());
        assertFalse(((SettingSwitchBinding) row(root, 14)).settingSwitch.isEnabled());
        assertEquals(View.GONE, binding.icon.getVisibility());

        ((SettingSwitchBinding) row(root, 10)).settingSwitch.performClick();
        ((SettingsWidgetTextBinding) row(root, 13)).inputEdit.setText("sip:voicemail@sip.example");
        ((SettingsWidgetListBinding) row(root, 2)).spinner.setSelection(1);
        // Turning auto answer on (row 10), entering a voicemail URI (row 13) and choosing SRTP
        // (spinner position 1) must also re-enable or show the rows that depend on them once the
        // bindings are executed.
        binding.executePendingBindings();

        // The defaults passed to the Config getters differ from the expected values, so only a
        // write by the screen makes these checks pass.
        assertTrue(config.getBool("app", "auto_answer", false));
        assertEquals("sip:voicemail@sip.example", config.getString("app", "voice_mail", null));
        assertEquals("SRTP", config.getString("sip", "media_encryption", null));
        assertEquals(View.VISIBLE, row(root, 11).getRoot().getVisibility());
        assertTrue(((SettingSwitchBinding) row(root, 14)).settingSwitch.isEnabled());
        assertTrue(((SettingSwitchBinding) row(root, 3)).settingSwitch.isEnabled());

        // Row 18 opens the system notification settings for this app's package.
        row(root, 18).getRoot().performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(screen.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void contactsSettingsNeedAnAccountAndPresenceNeedsSubscription() {
        ViewGroup root = inflate(R.layout.settings_contacts_fragment);
        ContactsSettingsBindingImpl binding = new ContactsSettingsBindingImpl(null, root);
        binding.setLifecycleOwner(screen);
        binding.setSettingsViewModel(new ContactsSettingsViewModel(core));
        binding.executePendingBindings();
        // Row 0 is the friend-list subscription switch and row 2 the presence switch that depends
        // on it.
        SettingSwitchBinding subscribe = row(root, 0);
        SettingSwitchBinding presence = row(root, 2);

        // No account yet: nothing can be changed.
        assertTrue(subscribe.settingSwitch.isChecked());
        assertFalse(subscribe.settingSwitch.isEnabled() || presence.settingSwitch.isEnabled());
        assertEquals(View.GONE, binding.backButton.getVisibility());

        addAccount("sip:ann@sip.example");
        ContactsListViewModel header = new ContactsListViewModel();
        header.isBackButtonVisible().setValue(true);
        // A fresh view model is bound after the account is added, so the test does not depend on
        // the first one noticing the new account.
        binding.setSettingsViewModel(new ContactsSettingsViewModel(core));
        binding.setContactsListViewModel(header);
        binding.executePendingBindings();
        assertTrue(subscribe.settingSwitch.isEnabled() && presence.settingSwitch.isEnabled());
        assertEquals(View.VISIBLE, binding.backButton.getVisibility());

        subscribe.settingSwitch.performClick();
        binding.executePendingBindings();
        // The getter's default is true, so only a stored false passes; with subscription off, the
        // presence switch must become disabled.
        assertFalse(core.getConfig().getBool("misc", "friendlist_subscription_enabled", true));
        assertFalse(presence.settingSwitch.isEnabled());
        ((SettingSwitchBinding) row(root, 4)).settingSwitch.performClick();
        // Row 4 writes the contact-shortcuts flag to the "app" section.
        assertTrue(core.getConfig().getBool("app", "contact_shortcuts", false));
    }

    @Test
    public void networkSettingsShowTheCoreSettingsAndRandomPortsHideThePort() {
        ViewGroup root = inflate(R.layout.settings_network_fragment);
        SettingsNetworkBinding binding = new SettingsNetworkBinding(null, root);
        binding.setLifecycleOwner(screen);
        NetworkViewModel vm = new NetworkViewModel(core);
        binding.setNetworkViewModel(vm);
        binding.executePendingBindings();
        // Row 4 is the SIP port field and row 1 the IPv6 switch.
        SettingsWidgetTextBinding port = row(root, 4);
        SettingSwitchBinding ipv6 = row(root, 1);

        assertTrue(ipv6.settingSwitch.isChecked());
        assertFalse(((SettingSwitchBinding) row(root, 0)).settingSwitch.isChecked());
        // No push service: its switch cannot be turned on.
        assertFalse(((SettingSwitchBinding) row(root, 2)).settingSwitch.isEnabled());
        // Unlike the account and call screens, the port is shown as the field's text, not its
        // hint.
        assertEquals("5060", port.inputEdit.getText().toString());
        assertEquals(View.VISIBLE, port.getRoot().getVisibility());

        // Edits reach the Config without executePendingBindings: the port text is stored as an
        // int, and the IPv6 click updates both the Config and the view model.
        port.inputEdit.setText("5070");
        ipv6.settingSwitch.performClick();
        assertEquals(5070, core.getConfig().getInt("sip", "sip_port", 0));
        assertFalse(core.getConfig().getBool("sip", "use_ipv6", true));
        assertEquals(Boolean.FALSE, vm.getAllowIpv6().getValue());

        ((SettingSwitchBinding) row(root, 3)).settingSwitch.performClick();
        binding.executePendingBindings();
        assertEquals(-1, core.getConfig().getInt("sip", "sip_port", 0));
        assertEquals(View.GONE, port.getRoot().getVisibility());
        assertFalse(port.inputEdit.isEnabled());
    }
}
