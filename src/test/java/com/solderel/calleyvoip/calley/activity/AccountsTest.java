/*
 * Drives the account screens end to end under Robolectric, against an API server handle that each
 * test starts in start and stops in stop. Each form is reached the way a new user reaches it:
 * language selection, the walkthrough, then the sign-in screen, with sign-up and forgot-password
 * opened from there. Small helpers type into fields, pick a sign-up country by region, catch the
 * next toast or dialog text, and read the app's shared preferences and a Firebase value. Tests
 * seed accounts through Device.signUp before opening screens. They use the server handle to set an
 * account's status or to read the mails sent for a uid.
 */
package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.country.CountryCodeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Issue 3: sign up, sign in, forgot and change password, log out, each from language selection. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Handle returned by Device.startServer in start; tests use it to set an account's status and
     * to count the mails sent to a uid.
     */
    private ApiServer server;
    /**
     * The Robolectric application, used here for settings, preferences, string resources and
     * system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Robolectric's legacy Spinner.setSelection calls the listener with no view and no bounds
        // check; the real one selects and lays out as a device does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Started before every test and stopped in stop, so each test works with its own handle.
        server = Device.startServer();
        // A fixed ANDROID_ID; signInSavesTheSessionAndWritesTheDeviceKey expects this value
        // followed by the uid as the Firebase device key.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @After
    public void stop() {
        Device.stopServer();
        // Cleared after each test so the spinner setting made in start does not carry over into
        // other test classes in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Language selection, then the sign-in screen, as a new user meets them. */
    private LoginScreenActivity openLogin() {
        // Each call starts from a new language screen, so one test can hold several sign-in and
        // sign-up screens at once, as the unreachable-server test does.
        Activity language = Device.start(LanguageSelectionActivity.class, new Intent());
        language.findViewById(R.id.selectClick).performClick();
        Device.follow().findViewById(R.id.button).performClick(); // the walkthrough
        // The cast fails the test if the walkthrough button led anywhere but the sign-in screen.
        return (LoginScreenActivity) Device.follow();
    }

    /**
     * Sign-up is opened only through the sign-in screen's new-user link, so this also runs the
     * whole language and walkthrough path.
     */
    private RegisterActivity openRegister() {
        openLogin().findViewById(R.id.New_user).performClick();
        return (RegisterActivity) Device.follow();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The toast shadow is reset first so a toast from an earlier click cannot satisfy the wait;
     * then the click runs and the helper waits for any toast and returns its text. For example,
     * the first click in signUpRefusesEmptyInvalidAndTakenFields, with every field empty, returns
     * the name prompt.
     */
    private static String toastAfter(Runnable click) {
        ShadowToast.reset();
        click.run();
        Device.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds a probe entry with only the region code set and asks the adapter for the matching
     * position, so tests choose by region and not by list index; the idle lets the selection
     * listener run.
     */
    private static void chooseCountry(RegisterActivity register, String region) {
        Spinner spinner = register.findViewById(R.id.phone_cc);
        CountryCodeAdapter.CountryEntry entry = new CountryCodeAdapter.CountryEntry();
        entry.regionCode = region;
        spinner.setSelection(((CountryCodeAdapter) spinner.getAdapter()).indexOfEntry(entry));
        Device.idle(10);
    }

    /**
     * Fills every sign-up field, fixes the country to region IN and ticks the terms box; tests
     * then clear or change single fields to reach one refusal at a time.
     */
    private void fillSignUp(RegisterActivity r, String name, String email, String password, String mobile) {
        type(r, R.id.name_input, name);
        type(r, R.id.email_input, email);
        type(r, R.id.password_input, password);
        type(r, R.id.mobile_input, mobile);
        chooseCountry(r, "IN");
        ((CheckBox) r.findViewById(R.id.checkBox)).setChecked(true);
    }

    /**
     * The preferences file whose keys the tests read: login is "1" after a sign-in and "0" when
     * signed out, as the assertions below expect.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("autocalldialergetcalley", Context.MODE_PRIVATE);
    }

    /**
     * Reads a Firebase value for a test: the listener copies the snapshot value into a one-slot
     * array that the anonymous class can write, and a short Device.idle lets it arrive. If nothing
     * arrives in time the result is null, and the caller's equality check fails.
     */
    private static Object firebase(String path) {
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Device.idle(10);
        return out[0];
    }

    /**
     * Text of the newest dialog's R.id.text view, or null when no dialog is recorded or it is no
     * longer showing; callers reset ShadowDialog first so an older dialog is not read.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.text)).getText().toString() : null;
    }

    /**
     * Two sign-ups in a row, each from a new language screen. Each must finish the form, open
     * ScreenOneActivity and store that user's name and mobile number, replacing the previous
     * user's values in preferences.
     */
    @Test
    public void signUpTwoAccounts() {
        String[][] users = {{"Asha Rao", "asha@example.com", "pw-asha", "9876543210"},
                {"Ben Cole", "ben@example.com", "pw-ben", "9123456780"}};
        for (String[] u : users) {
            RegisterActivity register = openRegister();
            fillSignUp(register, u[0], u[1], u[2], u[3]);
            register.findViewById(R.id.signup_button).performClick();
            Device.waitUntil(register::isFinishing);
            assertTrue(Device.follow() instanceof ScreenOneActivity);
            assertEquals(u[0], prefs().getString("name", ""));
            assertEquals(u[3], prefs().getString("mobile_no", ""));
        }
        // both are stored: each signs in with its own password
        for (String[] u : users) {
            Device.signIn(u[1], u[2]);
            assertEquals(u[1], prefs().getString("email", ""));
        }
    }

    /**
     * One click per rule, with each field fixed before the next click, so each toast reflects a
     * single check. The order is name, email, mobile length (five digits are refused), terms box,
     * then the email already taken through Device.signUp.
     */
    @Test
    public void signUpRefusesEmptyInvalidAndTakenFields() throws Exception {
        Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        RegisterActivity register = openRegister();
        Runnable click = () -> register.findViewById(R.id.signup_button).performClick();
        assertEquals("Please enter name.", toastAfter(click));
        fillSignUp(register, "Asha Two", "", "pw", "9876543210");
        assertEquals("Please enter email address.", toastAfter(click));
        type(register, R.id.email_input, "asha@example.com");
        type(register, R.id.mobile_input, "98765");
        assertEquals("Please enter valid mobile number", toastAfter(click));
        type(register, R.id.mobile_input, "9876543210");
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(false);
        assertEquals("Please accept dialora terms & conditions", toastAfter(click));
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        assertEquals("This email is already registered. Please sign in.", toastAfter(click));
        // A refused form stays open and the session stays signed out.
        assertFalse(register.isFinishing());
        assertEquals("0", prefs().getString("login", "0"));
    }

    /**
     * Three phone states give three starting countries: no SIM still fills the spinner with over
     * 200 countries, a SIM country preselects that country, and a line-1 number preselects its
     * country and fills the mobile field.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void countryComesFromTheSimAndNoSimStillOpens() {
        RegisterActivity noSim = openRegister();
        assertTrue(((Spinner) noSim.findViewById(R.id.phone_cc)).getCount() > 200);
        // A SIM country of gb makes the next sign-up screen preselect the United Kingdom entry.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("gb");
        RegisterActivity uk = openRegister();
        assertEquals("+44 (United Kingdom)", selectedCountry(uk));
        // At the default 320 dp the country and the mobile hint read whole, each on one line.
        assertEquals(1, ((TextView) ((Spinner) uk.findViewById(R.id.phone_cc)).getSelectedView()).getLineCount());
        EditText mobile = uk.findViewById(R.id.mobile_input);
        // The hint fits when its measured width is at most the field's width minus both total
        // paddings.
        assertTrue(mobile.getPaint().measureText(mobile.getHint().toString())
                <= mobile.getWidth() - mobile.getTotalPaddingLeft() - mobile.getTotalPaddingRight());
        // The line-1 number carries the India prefix: "+91 98765 43210" selects +91 (India) and
        // leaves 9876543210 in the mobile field, without the prefix and spaces.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+91 98765 43210");
        RegisterActivity register = openRegister();
        assertEquals("+91 (India)", selectedCountry(register));
        assertEquals("9876543210", ((EditText) register.findViewById(R.id.mobile_input)).getText().toString());
    }

    /**
     * Idles first so the spinner has laid out its selected row before the row's text is read.
     */
    private static String selectedCountry(RegisterActivity register) {
        Device.idle(10);
        return ((TextView) ((Spinner) register.findViewById(R.id.phone_cc)).getSelectedView()).getText().toString();
    }

    /**
     * A wrong password shows the invalid-login toast and stores nothing. The right one finishes
     * the sign-in screen, opens ScreenTwoActivity and fills every session key checked below.
     */
    @Test
    public void signInSavesTheSessionAndWritesTheDeviceKey() throws Exception {
        String uid = Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        LoginScreenActivity login = openLogin();
        type(login, R.id.email_input, "asha@example.com");
        type(login, R.id.passwrd_input, "wrong");
        assertEquals(app.getString(R.string.invalid_login), toastAfter(() -> login.findViewById(R.id.login_button).performClick()));
        type(login, R.id.passwrd_input, "pw-asha");
        login.findViewById(R.id.login_button).performClick();
        Device.waitUntil(login::isFinishing);
        assertTrue(Device.follow() instanceof ScreenTwoActivity);
        SharedPreferences p = prefs();
        assertEquals("1", p.getString("login", ""));
        assertEquals(uid, p.getString("uid", ""));
        assertEquals("Asha Rao", p.getString("name", ""));
        assertEquals("asha@example.com", p.getString("email", ""));
        assertEquals("9876543210", p.getString("mobile_no", ""));
        // The Firebase value under the uid is the ANDROID_ID set in start with the uid appended,
        // a1b2c3 followed by the uid.
        assertEquals("a1b2c3" + uid, firebase(uid));
    }

    /**
     * The status the server holds for the account decides the answer. "2" gives the expired toast;
     * "4", "5" and "6" each show a dialog with its own string, and the test closes that dialog
     * with its button before setting the next status.
     */
    @Test
    public void signInShowsExpiredAndLockedStatuses() throws Exception {
        String uid = Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        LoginScreenActivity login = openLogin();
        type(login, R.id.email_input, "asha@example.com");
        type(login, R.id.passwrd_input, "pw-asha");
        Runnable click = () -> login.findViewById(R.id.login_button).performClick();
        server.setStatus(uid, "2");
        assertEquals(app.getString(R.string.account_expired), toastAfter(click));
        String[][] dialogs = {{"4", app.getString(R.string.web_panel)}, {"5", app.getString(R.string.cant_use)},
                {"6", app.getString(R.string.team_lead)}};
        for (String[] d : dialogs) {
            server.setStatus(uid, d[0]);
            ShadowDialog.reset();
            click.run();
            Device.waitUntil(() -> dialogText() != null);
            assertEquals(d[1], dialogText());
            ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        }
        // None of these statuses lets the user in: the screen stays open and login stays "0".
        assertFalse(login.isFinishing());
        assertEquals("0", prefs().getString("login", "0"));
    }

    /**
     * An unknown email shows a toast and keeps the screen open. A known one names the address in
     * the toast, finishes the screen and leaves exactly one mail for that uid on the server.
     */
    @Test
    public void forgotPasswordAnswersKnownEmailAndRefusesUnknown() throws Exception {
        String uid = Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        openLogin().findViewById(R.id.forgot_pass).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) Device.follow();
        Runnable click = () -> forgot.findViewById(R.id.button).performClick();
        type(forgot, R.id.email_input, "nobody@example.com");
        assertEquals("No account with this email", toastAfter(click));
        assertFalse(forgot.isFinishing());
        type(forgot, R.id.email_input, "asha@example.com");
        assertEquals("A new password has been sent to asha@example.com", toastAfter(click));
        assertTrue(forgot.isFinishing());
        assertEquals(1, server.sentMails(uid).size());
    }

    /**
     * The checks fire in this order. A confirm mismatch is reported even though the current
     * password is right; then a wrong current password with matching new ones; then success, which
     * finishes the screen.
     */
    @Test
    public void changePasswordRefusesWrongOrMismatchedAndStoresTheNewOne() throws Exception {
        Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        Device.signIn("asha@example.com", "pw-asha");
        Activity settings = Device.start(SettingActivity.class, new Intent());
        settings.findViewById(R.id.changePasswrd).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) Device.follow();
        Runnable click = () -> change.findViewById(R.id.button).performClick();
        type(change, R.id.current_pass, "pw-asha");
        type(change, R.id.new_pass, "new pw&1");
        type(change, R.id.cnfrm_pass, "new pw&2");
        assertEquals("New Password and Confirm Password should match", toastAfter(click));
        type(change, R.id.cnfrm_pass, "new pw&1");
        type(change, R.id.current_pass, "wrong");
        assertEquals("Please provide the correct current password", toastAfter(click));
        type(change, R.id.current_pass, "pw-asha");
        assertEquals("Please check your mail address for updated password", toastAfter(click));
        assertTrue(change.isFinishing());

        // After the change the old password is refused and the new one reaches ScreenTwoActivity,
        // so the server holds the new password.
        LoginScreenActivity login = openLogin();
        type(login, R.id.email_input, "asha@example.com");
        type(login, R.id.passwrd_input, "pw-asha");
        assertEquals(app.getString(R.string.invalid_login), toastAfter(() -> login.findViewById(R.id.login_button).performClick()));
        assertTrue(Device.signIn("asha@example.com", "new pw&1") instanceof ScreenTwoActivity);
    }

    /**
     * All three forms are opened and filled while the server runs, and only then is it stopped, so
     * each click fails on the network. Change password shows its own text, sign-in and sign-up the
     * no_internet string. Every form must hide its rotateloading spinner afterwards.
     */
    @Test
    public void signInSignUpAndChangePasswordStopTheirSpinnerWhenTheServerIsUnreachable() throws Exception {
        Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        Device.signIn("asha@example.com", "pw-asha");
        Device.start(SettingActivity.class, new Intent()).findViewById(R.id.changePasswrd).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) Device.follow();
        for (int id : new int[]{R.id.current_pass, R.id.new_pass, R.id.cnfrm_pass}) {
            type(change, id, "pw-asha");
        }
        LoginScreenActivity login = openLogin();
        type(login, R.id.email_input, "asha@example.com");
        type(login, R.id.passwrd_input, "pw-asha");
        RegisterActivity register = openRegister();
        fillSignUp(register, "Ben Cole", "ben@example.com", "pw-ben", "9123456780");
        Device.stopServer();
        assertEquals("Not able to reach to server right now", toastAfter(() -> change.findViewById(R.id.button).performClick()));
        assertEquals(app.getString(R.string.no_internet), toastAfter(() -> login.findViewById(R.id.login_button).performClick()));
        assertEquals(app.getString(R.string.no_internet), toastAfter(() -> register.findViewById(R.id.signup_button).performClick()));
        for (Activity form : new Activity[]{change, login, register}) {
            assertEquals(View.GONE, form.findViewById(R.id.rotateloading).getVisibility());
        }
    }

    /**
     * Logging out from Home's drawer sets login to "0", blanks mobile_no and usrtype, and opens
     * language selection.
     */
    @Test
    public void logOutFromTheDrawerClearsTheSessionAndReturnsToLanguageSelection() throws Exception {
        Device.signUp("Asha Rao", "asha@example.com", "pw-asha");
        Activity two = Device.signIn("asha@example.com", "pw-asha");
        two.findViewById(R.id.movetohome).performClick();
        HomeActivity home = (HomeActivity) Device.follow();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what Home opened on its own (the permission screen)
        }
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Calls the navigation handler directly with the logout item instead of opening the
        // drawer.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));
        SharedPreferences p = prefs();
        assertEquals("0", p.getString("login", ""));
        // The null defaults make these checks fail if the keys were removed instead of set to
        // empty.
        assertEquals("", p.getString("mobile_no", null));
        assertEquals("", p.getString("usrtype", null));
        assertTrue(Device.follow() instanceof LanguageSelectionActivity);
    }

    /**
     * The reason passed to AppPreferences.logout decides the dialog on the next sign-in screen:
     * admin, mobile and down each show their own string. An empty reason shows no dialog at all.
     */
    @Test
    public void signInScreenTellsWhyTheUserWasLoggedOut() {
        String[][] reasons = {{"admin", app.getString(R.string.you_have_logout)},
                {"mobile", app.getString(R.string.one_device_login)}, {"down", app.getString(R.string.subsc_expired)}};
        for (String[] r : reasons) {
            new AppPreferences(app).logout(r[0]);
            ShadowDialog.reset();
            Device.start(LoginScreenActivity.class, new Intent());
            assertEquals(r[1], dialogText());
        }
        new AppPreferences(app).logout("");
        ShadowDialog.reset();
        Device.start(LoginScreenActivity.class, new Intent());
        assertNull(dialogText());
    }
}
