/*
 * Drives the subscription screen through Home against the local API server that SettingsTest.home
 * starts. A paid user picks a cancellation reason and sends it; the screen finishes with a result
 * that is handed to Home, which reloads the plan, and reopening the screen shows the cancel date
 * in place of the form. A free user's upgrade button opens the same screen with the form hidden,
 * and its upgrade action loads a subscription page in a WebView. The server is stopped after each
 * test.
 */
package com.solderel.calleyvoip.calley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.activity.CancelSubsActivity;
import com.solderel.calleyvoip.calley.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** The subscription screen, opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class CancelSubsTest {

    @After
    public void stop() {
        // Stops the server that SettingsTest.home started, so the next test starts its own.
        Device.stopServer();
    }

    /** Cancel from the drawer, once the reasons have come from the server. */
    private static CancelSubsActivity cancelScreen(HomeActivity home) {
        // The cancel item appears in the drawer only for the plan this test expects; the assertion
        // fails early if it is missing.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.cancel_subs).isVisible());
        CancelSubsActivity screen = (CancelSubsActivity) SettingsTest.drawer(home, R.id.cancel_subs);
        // Waits for the reasons only while the form is visible: for a cancelled plan the form is
        // hidden and the radio group would never fill.
        if (screen.findViewById(R.id.cancelContent).getVisibility() == View.VISIBLE) {
            Device.waitUntil(() -> ((RadioGroup) screen.findViewById(R.id.radioGroup)).getChildCount() > 0);
        }
        return screen;
    }

    @Test
    public void reasonIsSentAndTheCancelDateStored() throws Exception {
        HomeActivity home = SettingsTest.home(true);
        AppPreferences prefs = new AppPreferences(home);
        CancelSubsActivity screen = cancelScreen(home);
        assertTrue(Device.texts(screen.findViewById(R.id.radioGroup)).containsAll(
                List.of("Too expensive", "Missing features I need", "Switching to another tool", "No longer need an auto dialer")));
        assertTrue(((TextView) screen.findViewById(R.id.activeDate)).getText().toString().contains("Expiring on - " + prefs.getExpDate()));

        screen.findViewById(R.id.canceclSubsButton).performClick();
        // Sending with no reason chosen is refused with a toast, and the screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please select the cancelation reason"));
        ((RadioGroup) screen.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        ((EditText) screen.findViewById(R.id.commnts)).setText("Need a CRM link");
        screen.findViewById(R.id.canceclSubsButton).performClick();
        // Sending is asynchronous, so the test waits for the screen to finish before it reads the
        // result code.
        Device.waitUntil(screen::isFinishing);
        assertEquals(1111, shadowOf(screen).getResultCode());

        // Home gets the result and reloads the plan, which now carries the cancel date
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        String today = LocalDate.now().toString();
        // The cancel date is stored as today's ISO date once Home's reload completes.
        Device.waitUntil(() -> prefs.getCancelDate().equals(today));
        CancelSubsActivity again = cancelScreen(home);
        assertEquals(View.GONE, again.findViewById(R.id.cancelContent).getVisibility());
        assertTrue(((TextView) again.findViewById(R.id.cancelledDate)).getText().toString().contains("Cancelled on - " + today));
    }

    @Test
    public void upgradeOpensItsPage() throws Exception {
        HomeActivity home = SettingsTest.home(false);
        assertEquals(View.VISIBLE, home.findViewById(R.id.upgrade).getVisibility());
        home.findViewById(R.id.upgrade).performClick();
        Activity screen = Device.follow();
        assertEquals(View.GONE, screen.findViewById(R.id.cancelContent).getVisibility());
        screen.findViewById(R.id.upgradeClick).performClick();
        WebView page = screen.findViewById(R.id.webViewLoad);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://app.example/paypalsubscriptionsb2b.aspx?uid="));
    }
}
