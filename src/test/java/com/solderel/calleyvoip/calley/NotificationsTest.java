/*
 * Sends push broadcasts with head, body, img and url extras, then checks what the app does with
 * them: the notifications posted through NotificationManager, the rows stored in
 * CallDialerDatabase, and the list shown on the notifications screen reached through the splash
 * screen. Plain-text and JSON bodies take different paths, and a JSON body's Notificationtype
 * decides whether a push is notified, stored, or turned into a reminder or an outgoing call,
 * depending on the plan. Pictures come from a local file so that image loading completes without
 * the network.
 */
package com.solderel.calleyvoip.calley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.activity.NotificationActivity;
import com.solderel.calleyvoip.calley.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Pushes reach NotificationService, are stored and notified, and the notifications screen lists them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow lists every notification posted during the test.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void stop() {
        Device.stopServer();
    }

    /** A push as the c2dm RECEIVE broadcast delivers it: extras head, body, img, url. */
    private void push(String head, String body, String img, String url) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("head", head).putExtra("body", body);
        // Optional extras are left out entirely, not sent empty, so "no image" and "no link" are
        // real absences.
        if (img != null) {
            push.putExtra("img", img);
        }
        if (url != null) {
            push.putExtra("url", url);
        }
        app.sendBroadcast(push);
    }

    /** A picture served as a local file URL (nothing is fetched from the internet). */
    private String picture() throws Exception {
        File png = new File(app.getCacheDir(), "push.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + png.getAbsolutePath();
    }

    @Test
    public void pushesAreStoredNotifiedAndListed() throws Exception {
        // On a free plan the type-2 push is dropped, so four pushes give three notifications and
        // three stored rows.
        SettingsTest.home(false);
        String img = picture();
        push("Offer", "Half price today", img, "https://www.example.com/offer");          // text body: Glide
        push("News", "{\"Notificationtype\":\"1\"}", img, "https://www.example.com/news"); // JSON body: Ion
        push("Call", "{\"Notificationtype\":\"2\",\"callingNumber\":\"9876501234\"}", null, null); // paid plans only
        push("Hello", "Welcome aboard", null, null);                                       // no image, no link
        Device.waitUntil(() -> shadowOf(manager).getAllNotifications().size() == 3);
        assertEquals(3, new CallDialerDatabase(app).getNotifications().size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            String title = n.extras.getString(Notification.EXTRA_TITLE);
            // The title is the assertion message; every notification except the one with no image
            // must carry a picture.
            assertEquals(title, !title.equals("Hello"), n.extras.get(Notification.EXTRA_PICTURE) != null);
        }

        // Tapping a notification opens the splash screen, which goes on to the notifications screen
        Notification tapped = shadowOf(manager).getAllNotifications().get(0);
        // The content intent's saved intent is replayed into the splash screen; idling 3000 ms
        // lets the splash screen's wait pass before the next screen is followed.
        Device.start(SplashActivity.class, shadowOf(tapped.contentIntent).getSavedIntent());
        Device.idle(3000);
        NotificationActivity screen = (NotificationActivity) Device.follow();
        RecyclerView list = screen.findViewById(R.id.reschduledRecycleView);
        // Picasso hands its results over in batches on a 200 ms delay of the app's clock: let it run
        Device.waitUntil(() -> {
            Device.idle(250);
            // Two of the three rows ("Offer" and "News") had a picture, so the wait ends when both
            // have a drawable.
            return images(list) == 2;
        });
        assertEquals(3, list.getChildCount());
        List<String> texts = Device.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Offer", "Half price today", "News", "Hello", "Welcome aboard")));

        View offer = row(list, "Offer");
        // The link opens the push's url with ACTION_VIEW.
        offer.findViewById(R.id.link).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/offer", opened.getDataString());
        View hello = row(list, "Hello");
        assertEquals(View.GONE, hello.findViewById(R.id.link).getVisibility());
        assertNull(((ImageView) hello.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void paidUsersGetRemindersAndAutoCalls() throws Exception {
        // A paid plan and the CALL_PHONE permission let the type-2 push place a call.
        AppPreferences prefs = new AppPreferences(SettingsTest.home(true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        push("Reminder", "{\"Notificationtype\":\"0\",\"callingName\":\"Ravi\",\"callingNumber\":\"9876501234\","
                + "\"rescTime\":\"10:30\",\"callingNote\":\"demo\",\"listId\":\"7\",\"id\":\"42\",\"inputnote\":\"\"}", null, null);
        push("Call", "{\"Notificationtype\":\"2\",\"Callid\":\"c9\",\"callingNumber\":\"9876501234\"}", null, null);
        // Idling 10 ms lets both broadcasts be handled.
        Device.idle(10);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The type-0 reminder is the only notification; its text is the plz_xall_to string
        // followed by the name and the number. Neither push is stored in the database.
        assertEquals(app.getString(R.string.plz_xall_to) + " Ravi 9876501234", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, new CallDialerDatabase(app).getNotifications().size());
        // The type-2 push starts a call to its number and stores its Callid in the preferences.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876501234", call.getDataString());
        assertEquals("c9", prefs.getCallNotify());

        // Tapping the reminder goes through the splash screen to Home with the contact to call back
        Device.start(SplashActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent());
        Device.idle(3000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home receives "name,number" in userData, rescTime, callingNote, the listId ("7") as
        // notificationId and the id ("42") as numberId.
        assertEquals(List.of("Ravi,9876501234", "10:30", "demo", "7", "42"), List.of(next.getStringExtra("userData"),
                next.getStringExtra("timeValue"), next.getStringExtra("noteValue"), next.getStringExtra("notificationId"), next.getStringExtra("numberId")));
    }

    private static int images(RecyclerView list) {
        // Only attached children are counted, so this relies on every row being laid out on
        // screen.
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.imageView)).getDrawable() != null) {
                n++;
            }
        }
        return n;
    }

    private static View row(RecyclerView list, String heading) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.heading)).getText().toString().equals(heading)) {
                return list.getChildAt(i);
            }
        }
        // The message names the heading that no row carried.
        throw new AssertionError("no row " + heading);
    }
}
