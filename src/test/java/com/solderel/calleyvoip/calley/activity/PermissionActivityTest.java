package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @After
    public void stop() {
        Device.stopServer();
    }

    /** A card shows as granted once the card_bg shape replaces CardView's own background. */
    static boolean marked(Activity screen, int card) {
        return screen.findViewById(card).getBackground() instanceof GradientDrawable;
    }

    /**
     * Opens the screen of the given type that the app started. Device.follow() would take the
     * oldest intent of all, which here is a permission request or the overlay settings.
     */
    static Activity open(Class<? extends Activity> type) {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                next = i;
            }
        }
        return next == null ? null : Device.start(type, next);
    }

    @Test
    public void homeOpensItAndItGoesHomeOnlyWithBothPermissions() throws Exception {
        Device.startServer();
        Device.signUp("Asha", "asha@example.com", "secret1");
        Device.signIn("asha@example.com", "secret1").findViewById(R.id.movetohome).performClick();
        Device.follow(); // Home, which finds the call log not readable
        Activity screen = open(PermissionActivity.class);
        assertTrue(screen instanceof PermissionActivity);

        screen.findViewById(R.id.movetohome).performClick();
        assertEquals("Please give all permissions", ShadowToast.getTextOfLatestToast());
        assertNull(Device.follow());

        // The user refuses the call log: the card stays unmarked.
        screen.findViewById(R.id.calllog).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertEquals(Manifest.permission.READ_CALL_LOG, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(marked(screen, R.id.calllogCard));

        // The overlay card opens the system's overlay settings.
        screen.findViewById(R.id.popup).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // The user allows both: the cards are marked and Continue goes home.
        screen.findViewById(R.id.phonesate).performClick();
        asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(145, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screen.onRequestPermissionsResult(145, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(marked(screen, R.id.phoneStateCard));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        screen.findViewById(R.id.calllog).performClick();
        assertTrue(marked(screen, R.id.calllogCard));
        screen.findViewById(R.id.movetohome).performClick();
        assertTrue(open(HomeActivity.class) instanceof HomeActivity);
    }
}
