/*
 * Checks where the splash screen leads once its delay has run. A signed-out user reaches language
 * selection only after more than 2900 ms. A signed-in user first has the saved language applied,
 * then reaches Notifications when the intent carries tagValue "1", or Home when it does not.
 */
package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.calley.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void stop() {
        Device.stopServer();
    }

    @Test
    public void signedOutUserLandsOnLanguageSelectionAfterTheDelay() {
        Activity splash = Device.start(SplashActivity.class, new Intent());
        // At 2900 ms nothing has been started yet; the 200 ms below then crosses the delay, so the
        // next follow finds the picker.
        Device.idle(2900);
        assertEquals(null, Device.follow());
        Device.idle(200);
        assertTrue(Device.follow() instanceof LanguageSelectionActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUserLandsOnHomeOrOnNotificationsWithTagValue1() throws Exception {
        Device.startServer();
        AppPreferences session = new AppPreferences(RuntimeEnvironment.getApplication());
        session.saveLogin("7", "Asha", "asha@example.com", "Admin", "9876543210");
        // The saved "hi" is what the locale assertion below expects the splash to apply.
        session.setLanguage("hi");

        Activity splash = Device.start(SplashActivity.class, new Intent().putExtra("tagValue", "1"));
        Device.idle(3100);
        assertEquals("hi", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(Device.follow() instanceof NotificationActivity);

        // The second start keeps the same session and language; only the missing tagValue extra
        // changes the target to Home.
        Device.start(SplashActivity.class, new Intent());
        Device.idle(3100);
        assertTrue(Device.follow() instanceof HomeActivity);
    }
}
