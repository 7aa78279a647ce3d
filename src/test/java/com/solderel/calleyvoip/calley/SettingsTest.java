/*
 * Signs a new user in through the local API server and opens the settings screen from Home's
 * drawer; home and drawer also serve CancelSubsTest and NotificationsTest. One test flips the
 * preference switches, checks the call-delay dialog's validation, and reads the stored values back
 * both from AppPreferences and from a freshly started settings screen. The other follows each link
 * to its screen and picks a language, which returns to Home. Each step relies on Device.follow
 * taking up the activity started by the step before it.
 */
package com.solderel.calleyvoip.calley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.AssistantActivity;
import com.solderel.calleyvoip.calley.activity.ChangePasswordActivity;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.activity.HomeTest;
import com.solderel.calleyvoip.calley.activity.SettingActivity;
import com.solderel.calleyvoip.calley.activity.SupportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

/** The settings screen, opened from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void stop() {
        // Stops the server started in home so that the next test starts its own.
        Device.stopServer();
    }

    /** A new user signs in (on a paid plan if asked) and lands on Home, which has loaded the plan. */
    static HomeActivity home(boolean paid) throws Exception {
        ApiServer server = Device.startServer();
        String uid = Device.signUp("Asha", "asha@example.com", "secret1");
        if (paid) {
            // The paid plan is set on the server before sign-in, so Home loads it when it opens.
            server.setPlan(uid, true);
        }
        HomeActivity home = HomeTest.toHome(Device.signIn("asha@example.com", "secret1"));
        HomeTest.loaded(home);
        // Home asked for its permissions screen; drop it so that Device.follow() opens what comes next
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** Picks a drawer item as the user would. */
    static Activity drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return Device.follow();
    }

    private static Class<?> opened(Activity screen, int item) {
        // Returns the class of the screen that the click started.
        screen.findViewById(item).performClick();
        return Device.follow().getClass();
    }

    @Test
    public void switchesAndDelayAreStoredAndShownAgainBadDelayRefused() throws Exception {
        // A paid plan is needed, because the preference switches are hidden on free plans.
        Activity settings = drawer(home(true), R.id.nav_setting);
        List<String> texts = Device.texts(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("asha@example.com", "9876543210", "Current subscription: Monthly")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Asha (")));
        // A new user's mute, incoming and missed-call switches start on, notes off: one tap each
        int[] switches = {R.id.muteSwitch, R.id.incomingSwitch, R.id.misscallSwitch, R.id.inputnotes};
        for (int id : switches) {
            settings.findViewById(id).performClick();
        }
        settings.findViewById(R.id.callDelay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText delay = dialog.findViewById(R.id.delayValue);
        delay.setText("2");
        // The delay 2 is refused with the entrdelay3 toast, and an empty value with value_delay
        // while the dialog stays open; 7 is accepted and closes the dialog.
        dialog.findViewById(R.id.button).performClick();
        assertEquals(settings.getString(R.string.entrdelay3), ShadowToast.getTextOfLatestToast());
        delay.setText("");
        dialog.findViewById(R.id.button).performClick();
        assertEquals(settings.getString(R.string.value_delay), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        delay.setText("7");
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());

        AppPreferences prefs = new AppPreferences(settings);
        // The expected values follow the getters' types: four strings and an int for the overlay,
        // since List.equals would not match "1" against 1.
        assertEquals(List.of("0", "0", "0", 1, "7"),
                List.of(prefs.getMute(), prefs.getIncomingRequest(), prefs.getMissedRequest(), prefs.getOverlay(), prefs.getTmDelay()));
        // A new settings screen is started directly, so the switches and the delay are shown from
        // the stored values rather than the old screen's views.
        Activity again = Device.start(SettingActivity.class, new Intent(settings, SettingActivity.class));
        List<Boolean> shown = new java.util.ArrayList<>();
        for (int id : switches) {
            shown.add(((SwitchCompat) again.findViewById(id)).isChecked());
        }
        assertEquals(List.of(false, false, false, true), shown);
        again.findViewById(R.id.callDelay).performClick();
        assertEquals("7", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.delayValue)).getText().toString());
    }

    @Test
    public void linksOpenTheirScreensAndLanguageReturnsHome() throws Exception {
        Activity settings = drawer(home(false), R.id.nav_setting);
        assertEquals(View.GONE, settings.findViewById(R.id.prefView).getVisibility()); // switches: paid plans only
        assertEquals(ChangePasswordActivity.class, opened(settings, R.id.changePasswrd));
        assertEquals(SupportActivity.class, opened(settings, R.id.suport));
        settings.findViewById(R.id.sipsetting).performClick();
        // The SIP settings screen is checked by its class name only, without following it.
        assertEquals(AssistantActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.changeLang).performClick();
        Activity language = Device.follow();
        RecyclerView rows = language.findViewById(R.id.languageRecycler);
        // Choosing the first language row and confirming returns to Home and stores "en".
        rows.getChildAt(0).findViewById(R.id.langName).performClick();
        language.findViewById(R.id.selectClick).performClick();
        assertEquals(HomeActivity.class, Device.follow().getClass());
        assertEquals("en", new AppPreferences(language).getLanguage());
    }
}
