/*
 * Checks the screen a user sees once a session is saved. Its greeting uses the saved name, and its
 * video link fires a view intent aimed at the YouTube host. Its two buttons open screen two and
 * Home, and the Home tap finishes it.
 */
package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenOneActivityTest {

    @After
    public void stop() {
        Device.stopServer();
    }

    /** Opened by sign-up once it has saved the session. */
    @Test
    public void greetsByNameAndLeadsOnToScreenTwoTheVideoAndHome() throws Exception {
        Device.startServer();
        // The greeting is read from the saved login, so the session has to be stored before the
        // activity starts.
        new AppPreferences(RuntimeEnvironment.getApplication())
                .saveLogin("7", "Asha", "asha@example.com", "Admin", "9876543210");
        Activity one = Device.start(ScreenOneActivity.class, new Intent());
        assertTrue(Device.texts(one.getWindow().getDecorView()).contains("Hi Asha"));

        one.findViewById(R.id.videoLink).performClick();
        // The link's intent is taken straight off the application's queue because it targets a web
        // address, not one of the app's screens.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("www.youtube.com", video.getData().getHost());

        one.findViewById(R.id.moveToNext).performClick();
        assertTrue(Device.follow() instanceof ScreenTwoActivity);
        // The same instance still takes the Home tap after Next, and isFinishing is checked only
        // after that tap.
        one.findViewById(R.id.movetohome).performClick();
        assertTrue(Device.follow() instanceof HomeActivity);
        assertTrue(one.isFinishing());
    }
}
