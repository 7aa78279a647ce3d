/*
 * Signs a new user up and in through the local server, checks that sign-in lands on screen two,
 * and checks that its Home button opens Home and finishes the screen.
 */
package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTwoActivityTest {

    @After
    public void stop() {
        Device.stopServer();
    }

    @Test
    public void signInOpensItAndItGoesOnToHome() throws Exception {
        // Sign-up and sign-in both go through this server, which the After method stops.
        Device.startServer();
        Device.signUp("Asha", "asha@example.com", "secret1");
        Activity two = Device.signIn("asha@example.com", "secret1");
        assertTrue(two instanceof ScreenTwoActivity);

        two.findViewById(R.id.movetohome).performClick();
        assertTrue(Device.follow() instanceof HomeActivity);
        assertTrue(two.isFinishing());
    }
}
