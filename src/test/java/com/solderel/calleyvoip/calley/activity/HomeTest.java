/*
 * Robolectric tests that drive HomeActivity after sign-in against a local ApiServer started
 * through Device, checking plan display, device-key logout, drawer targets, list loading, the
 * dashboard and the daily call limit. Each test builds its state through the helpers: signIn
 * starts the server, creates the user, sets the plan and signs in; toHome clicks through to Home;
 * loaded waits for the plan to arrive. The server and uid fields, set by signIn, are reused by
 * push and by tests that change the user's plan or status. Tests that need extra lists call
 * bigData before signIn. The Firebase tree and the data-file property are shared across tests, so
 * stop clears both.
 */
package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.binding.CallBindingsTest;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.fragment.GraphFragment;
import com.solderel.calleyvoip.calley.fragment.Tab1;
import com.solderel.calleyvoip.calley.fragment.Tab2;
import com.solderel.calleyvoip.calley.incoming.ScreenOnOffBackgroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import server.ApiServer;

/** Home after sign-in: plan, device lock, drawer, calling lists, dashboard, daily limit (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by signIn so a test can change the user's plan or status while Home is open.
     */
    ApiServer server;
    /**
     * Returned by Device.signUp; push sends it as the UserId, and the device-key test writes under
     * it in Firebase.
     */
    String uid;

    /**
     * Teardown order: stop the server, wipe the Firebase tree from its root, then drop the
     * data-file property so a later test does not load bigData's lists.
     */
    @After
    public void stop() {
        Device.stopServer();
        // the tree outlives the test: leave no device key or daily mark for later tests
        FirebaseDatabase.getInstance().getReference("/").setValue(null);
        // bigData sets this property; leaving it set would give every later test the extra lists.
        System.clearProperty("calley.serverData");
    }

    /** A new user signs up and in; ScreenTwo's button opens Home. */
    Activity signIn(boolean paid) throws Exception {
        // Same as the two-argument form, with the default display name that the header assertions
        // expect.
        return signIn(paid, "Ann Lee");
    }

    /**
     * Order matters: the server must run before signUp, and the plan is set by uid before signIn
     * so that Home's later plan fetch sees it.
     */
    Activity signIn(boolean paid, String name) throws Exception {
        server = Device.startServer();
        uid = Device.signUp(name, "ann@mail.example", "secret1");
        server.setPlan(uid, paid);
        return Device.signIn("ann@mail.example", "secret1");
    }

    /**
     * Clicks the move-to-home button, then takes the activity Device.follow reports; the cast
     * throws ClassCastException if that is not Home.
     */
    public static HomeActivity toHome(Activity two) {
        two.findViewById(R.id.movetohome).performClick();
        return (HomeActivity) Device.follow();
    }

    /** Waits for the plan from GetTemplates. */
    public static AppPreferences loaded(HomeActivity home) {
        // An empty getUserTypePaid means the plan has not arrived yet; callers read plan-dependent
        // views and preferences only after this wait.
        AppPreferences prefs = new AppPreferences(home);
        Device.waitUntil(() -> !prefs.getUserTypePaid().isEmpty());
        return prefs;
    }

    /** The screen the app asked for last; older requests (the permission screen) are dropped. */
    static Intent started() {
        // Returns null when nothing was started since the last drain, so screen() then throws
        // NullPointerException.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // newest first
        // The empty body only drains the remaining queue, so the next call sees nothing but newer
        // requests.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return last;
    }

    static String screen() {
        // Fully qualified class name of the newest started screen, compared against Class.getName
        // in the assertions.
        return started().getComponent().getClassName();
    }

    /** Tab1's load button, then the list sheet's row with that name; waits for the load. */
    static void loadList(HomeActivity home, String name) {
        // The click opens the list sheet; its RecyclerView fills only once the lists arrive, hence
        // the wait on child count.
        home.findViewById(R.id.loadContacts).performClick();
        RecyclerView rows = home.findViewById(R.id.recycleView);
        Device.waitUntil(() -> rows.getChildCount() > 0);
        // Only rows the RecyclerView has attached as children are searched, and the name must
        // match listValue's text exactly.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.listValue).equals(name)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no attached row carries that exact name.
        throw new AssertionError("no list " + name);
    }

    static int pending(HomeActivity home) {
        try {
            // The checked SQLException is rethrown as AssertionError so pending can be called
            // inside Device.waitUntil lambdas, as the history-reload test does.
            return home.callDatabase.countPendingCalls();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view reaches any view in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Frames of the screen: the drawer slides as it is drawn. */
    static void frames(View view) {
        // 40 steps of 16 ms give about 640 ms of frames; computeScroll is where DrawerLayout
        // advances its settling slide, so without these calls the drawer never finishes opening or
        // closing.
        for (int i = 0; i < 40; i++) {
            view.computeScroll();
            Device.idle(16);
        }
    }

    static Rect onScreen(View view) {
        // getLocationOnScreen fills x then y; a 100x30 view at (10, 20) gives Rect(10, 20, 110,
        // 50), so edges of different views can be compared directly.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    static Fragment shown(HomeActivity home) {
        // The fragment currently held in the pagerSection container, which the tab buttons
        // replace.
        return home.getSupportFragmentManager().findFragmentById(R.id.pagerSection);
    }

    /** A call outcome pushed for a contact, as another session of the app would. */
    void push(String contactId, boolean reschedule) throws Exception {
        // The reschedule date is always tomorrow, so the contact counts as scheduled whatever day
        // the test runs.
        LocalDate t = LocalDate.now().plusDays(1);
        // Builds a one-element JSON array with a duration of 0 h 1 min 5 s; with reschedule it
        // adds a Reschedule object for tomorrow at 10:00:00. For example, push("1201", false)
        // yields a single object holding only Id, UserId and Duration.
        String body = "[{\"Id\":\"" + contactId + "\",\"UserId\":\"" + uid
                + "\",\"Duration\":{\"Hours\":\"0\",\"Minutes\":\"1\",\"Seconds\":\"5\"}"
                + (reschedule ? ",\"Reschedule\":{\"Description\":\"Tomorrow\",\"Date\":{\"Day\":\"" + t.getDayOfMonth()
                + "\",\"Month\":\"" + t.getMonthValue() + "\",\"Year\":\"" + t.getYear()
                + "\",\"Hour\":\"10\",\"Minute\":\"0\",\"Second\":\"00\"}}" : "") + "}]";
        HttpURLConnection post = (HttpURLConnection) new URL(ApiEndpoints.pushCallDataUrl).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // Setting doOutput before writing makes HttpURLConnection send the request as a POST.
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the response completes the exchange; the server must answer with StatusCode "1",
        // and an error status makes getInputStream throw instead.
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"StatusCode\":\"1\""));
    }

    /** The server's data file plus "Big List" (60 contacts, ids 1301-1360) and "Empty List". */
    static void bigData() throws Exception {
        StringBuilder contacts = new StringBuilder();
        // Contact i gets Id 1300 + i and Name "Lead i", so i = 1 gives Id 1301 and i = 60 gives Id
        // 1360; the comma is skipped before the first contact only.
        for (int i = 1; i <= 60; i++) {
            contacts.append(i > 1 ? "," : "").append("{\"Id\":\"").append(1300 + i).append("\",\"Name\":\"Lead ").append(i)
                    .append("\",\"Phone\":\"+1202555").append(3000 + i).append("\",\"ExtraPhones\":[]}");
        }
        // The regex allows whitespace around the colon and inserts the two new lists at the front
        // of the Lists array. The inserted text ends with a comma, so the file's array must
        // already hold at least one list; if no Lists key matches, the data is left unchanged.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/lists.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"Lists\"\\s*:\\s*\\[", "\"Lists\":[{\"ListId\":\"13\",\"ListName\":\"Big List\",\"Contacts\":["
                        + contacts + "]},{\"ListId\":\"14\",\"ListName\":\"Empty List\",\"Contacts\":[]},");
        // A temp file, deleted when the JVM exits, holds the merged data; the server is pointed at
        // it through the calley.serverData property.
        File file = File.createTempFile("lists", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        System.setProperty("calley.serverData", file.getPath());
    }

    // ---- jobs ----

    @Test
    public void startUpLoadsFreePlanAndShowsSipState() throws Exception {
        // Signs in on the free plan; the SIP registration must happen before Home opens for its
        // status label to read Connected.
        Activity two = signIn(false);
        // a SIP account registered in the app's core before Home opens
        CallBindingsTest.register("sip:ann@sip.example");
        HomeActivity home = toHome(two);
        AppPreferences prefs = loaded(home);

        assertEquals("No", prefs.getPaidUnpaid());
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Ann Lee (B2B Personal)", text(nav.getHeaderView(0), R.id.name));
        assertEquals(View.VISIBLE, home.upgradeText.getVisibility());
        assertTrue(nav.getMenu().findItem(R.id.upgrade_subs).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.cancel_subs).isVisible());
        assertEquals(5, home.feedbackItems.size());
        assertEquals("Connected", text(home, R.id.sipStatus));
        assertTrue(shown(home) instanceof Tab1);
    }

    @Test
    public void foreignDeviceKeyWipesDataAndLogsOut() throws Exception {
        // A successful list load is needed first so that there are stored calls for the wipe to
        // remove.
        HomeActivity home = toHome(signIn(false));
        AppPreferences prefs = loaded(home);
        loadList(home, "Webinar Signups");
        Device.waitUntil(prefs::getLoaded);
        // the key this device stored at sign-in leaves the session alone
        assertEquals("1", prefs.getLogin());
        assertEquals(7, home.callDatabase.countAllCalls());
        // Drains earlier screen requests so that screen() at the end sees only the screen the
        // logout opens.
        started();

        // Overwriting the uid node with a key this device never stored triggers Home's listener;
        // the idle lets that callback run before the asserts.
        FirebaseDatabase.getInstance().getReference(uid).setValue("another-device-key-" + uid);
        Device.idle(100);
        // The wipe clears every stored call, resets login to "0" and stores "mobile" as first
        // blog, which differs from the "down" the status logout leaves.
        assertEquals(0, home.callDatabase.countAllCalls());
        assertEquals("0", prefs.getLogin());
        assertEquals("mobile", prefs.getFirstBlog());
        assertEquals(LanguageSelectionActivity.class.getName(), screen());
    }

    @Test
    public void drawerAndHeaderOpenTheirTargets() throws Exception {
        HomeActivity home = toHome(signIn(false));
        AppPreferences prefs = loaded(home);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.menuImg).performClick();
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Back closes the open drawer instead of finishing Home, which the isFinishing check
        // confirms.
        home.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());

        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_getting, 0);
        assertEquals("https://www.dialer.example/getting-started", started().getDataString());
        menu.performIdentifierAction(R.id.privacy, 0);
        assertEquals("https://www.dialer.example/privacy-policy/", started().getDataString());
        menu.performIdentifierAction(R.id.abut, 0);
        assertEquals("https://www.dialer.example/what-is-sales-auto-dialer", started().getDataString());
        // Upgrade and cancel both open CancelSubsActivity; only the "upgrade" extra tells the two
        // apart.
        menu.performIdentifierAction(R.id.upgrade_subs, 0);
        assertTrue(started().hasExtra("upgrade"));
        menu.performIdentifierAction(R.id.cancel_subs, 0);
        Intent cancel = started();
        assertEquals(CancelSubsActivity.class.getName(), cancel.getComponent().getClassName());
        assertFalse(cancel.hasExtra("upgrade"));
        menu.performIdentifierAction(R.id.nav_setting, 0);
        assertEquals(SettingActivity.class.getName(), screen());
        menu.performIdentifierAction(R.id.nav_share, 0);
        // Share starts a chooser, so the shared text sits in the intent carried under
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dialer&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.noti).performClick();
        assertEquals(NotificationActivity.class.getName(), screen());
        home.findViewById(R.id.filter1).performClick();
        assertEquals("https://desk.dialer.example/portal/kb/support", started().getDataString());
        home.upgradeText.performClick();
        Intent upgrade = started();
        assertEquals(CancelSubsActivity.class.getName(), upgrade.getComponent().getClassName());
        assertTrue(upgrade.hasExtra("upgrade"));
        home.findViewById(R.id.helpIcon).performClick();
        assertEquals(SupportActivity.class.getName(), screen());
        menu.performIdentifierAction(R.id.nav_help, 0);
        // Help is checked through Device.follow, so the support screen is actually created, not
        // just requested.
        assertTrue(Device.follow() instanceof SupportActivity);

        // Logging out resets login to "0" and opens language selection.
        menu.performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(LanguageSelectionActivity.class.getName(), screen());
        assertEquals("0", prefs.getLogin());
    }

    @Test
    public void chooseListLoadsItsContacts() throws Exception {
        HomeActivity home = toHome(signIn(false));
        AppPreferences prefs = loaded(home);
        loadList(home, "Home Loan Leads");
        Device.waitUntil(prefs::getLoaded);
        // The chosen list's id and name are stored in preferences; all 7 of its contacts start
        // pending.
        assertEquals("11", prefs.getListId());
        assertEquals("Home Loan Leads", prefs.getListName());
        assertEquals(7, pending(home));
        assertEquals("Maria Lopez", home.callDatabase.getCallRecordByNumber("+12025550143").getName());
        assertEquals("+12025550198", home.callDatabase.getExtraNumbers("1101").get(0).getExtraValue());
        // a contact without a name keeps its extra number too
        assertEquals("Unknown", home.callDatabase.getCallRecordByNumber("+12025550152").getName());
        assertEquals("+12025550153", home.callDatabase.getExtraNumbers("1107").get(0).getExtraValue());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dashboardShowsCountsPieAndTabs() throws Exception {
        HomeActivity home = toHome(signIn(false, "Ann  Lee")); // two spaces: still two initials
        AppPreferences prefs = loaded(home);
        // Both outcomes are pushed before the list loads: 1201 finishes as done, and 1202 is done
        // and also rescheduled. Of 7 contacts that gives 5 pending and 2 done, with 1 of the done
        // ones also scheduled.
        push("1201", false);
        push("1202", true);
        assertEquals("Hello Ann  Lee", text(home, R.id.userName));
        assertEquals("AL", text(home, R.id.userCaps));
        loadList(home, "Webinar Signups");
        Device.waitUntil(prefs::getLoaded);
        // The pause lets the dashboard fragment lay out before its positions and texts are read.
        Device.idle(500);
        View graph = shown(home).getView();
        // At the default 320x470 dp the header's groups stay apart, its label reads whole and Start
        // clears the chip bar.
        TextView sip = home.findViewById(R.id.sipStatus);
        // The SIP label must end left of the upgrade text, show without an ellipsis on its last
        // line, and the Start button must sit above the menu bar.
        assertTrue(onScreen(sip).right <= onScreen(home.upgradeText).left);
        assertEquals(0, sip.getLayout().getEllipsisCount(sip.getLineCount() - 1));
        assertTrue(onScreen(graph.findViewById(R.id.strcall)).bottom <= onScreen(home.findViewById(R.id.menuView)).top);
        assertEquals("Webinar Signups", text(graph, R.id.list_name));
        assertEquals("AL", text(graph, R.id.name_view));
        assertEquals("7 Calls", text(graph, R.id.total_record));
        assertEquals("5 Calls", text(graph, R.id.pendingView));
        assertEquals("2 Calls", text(graph, R.id.doneView));
        assertEquals("1 Calls", text(graph, R.id.scheduledView));

        View pie = graph.findViewById(R.id.piechart);
        // Needs NATIVE graphics mode so draw produces real pixels; only pixels exactly equal to a
        // slice colour count, so antialiased edges are ignored.
        Bitmap bitmap = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
        pie.draw(new Canvas(bitmap));
        int[] slices = new int[3];
        int[] colors = {home.getColor(R.color.pending_color), home.getColor(R.color.done_color), home.getColor(R.color.schdule_color)};
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int k = 0; k < 3; k++) {
                    slices[k] += bitmap.getPixel(x, y) == colors[k] ? 1 : 0;
                }
            }
        }
        // Slice areas must follow the counts 5 > 2 > 1, and the scheduled slice must be drawn at
        // all.
        assertTrue(slices[0] > slices[1] && slices[1] > slices[2] && slices[2] > 0);

        home.findViewById(R.id.history).performClick();
        Device.idle(500);
        assertTrue(shown(home) instanceof Tab2);
        // Opening history sets Home's mode to 3.
        assertEquals(3, home.mode);
        home.findViewById(R.id.home).performClick();
        Device.idle(500);
        assertTrue(shown(home) instanceof GraphFragment);
    }

    /** A name stored with stray spaces still gives two initials, and one of spaces only gives "C". */
    @Test
    public void initialsSkipStraySpacesInTheStoredName() throws Exception {
        Activity two = signIn(false);
        // Writes the stored name straight into the app's preferences before Home opens; commit
        // writes synchronously, so Home reads the new value.
        SharedPreferences stored = two.getSharedPreferences("autocalldialergetcalley", Context.MODE_PRIVATE);
        stored.edit().putString("name", " Ann  Lee").commit();
        HomeActivity home = toHome(two);
        AppPreferences prefs = loaded(home);
        assertEquals("AL", text(home, R.id.userCaps));
        loadList(home, "Webinar Signups");
        Device.waitUntil(prefs::getLoaded);
        Device.idle(500);
        assertEquals("AL", text(shown(home).getView(), R.id.name_view));
        // A name of spaces only; switching to history and back rebuilds the dashboard, which reads
        // the name again and falls back to "C".
        stored.edit().putString("name", "   ").commit();
        home.findViewById(R.id.history).performClick();
        Device.idle(500);
        home.findViewById(R.id.home).performClick();
        Device.idle(500);
        assertEquals("C", text(shown(home).getView(), R.id.name_view));
    }

    @Test
    public void freePlanOverDailyLimitCannotCall() throws Exception {
        // Must run before signIn so that the Big List is available when the test loads it.
        bigData();
        Activity two = signIn(false);
        // 25 outcomes for ids 1301 to 1325, which Home reports as 25 limited calls.
        for (int i = 1; i <= 25; i++) {
            push("" + (1300 + i), false);
        }
        HomeActivity home = toHome(two);
        AppPreferences prefs = loaded(home);
        assertEquals(25, prefs.getLimitedCalls());
        loadList(home, "Big List");
        Device.waitUntil(prefs::getLoaded);
        Device.idle(500);
        assertEquals(50, home.callDatabase.countAllCalls()); // free plan: 50 of 60

        // Start on the dashboard opens the limit dialog; its button opens the pricing page, no
        // call is placed, and the call sheet stays collapsed.
        shown(home).getView().findViewById(R.id.strcall).performClick();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("Daily limit reached", text(limit.getWindow().getDecorView(), R.id.heading));
        limit.findViewById(R.id.button).performClick();
        assertEquals("https://www.dialer-app.example/pricing/", started().getDataString());
        assertEquals(0, LinphoneApplication.Companion.getCoreManager().getCore().getCallsNb());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home.callSheet.getState());

        // a contact's call button on the Contacts tab meets Home's own gate, which marks the day
        home.findViewById(R.id.contacts).performClick();
        Device.idle(500);
        RecyclerView rows = shown(home).getView().findViewById(R.id.recyclerView);
        // The first contact row's call button reaches Home's own check, which shows a second, new
        // dialog and sets personalLimitReached.
        rows.getChildAt(0).findViewById(R.id.callButton).performClick();
        Device.idle(100);
        Dialog homeLimit = ShadowDialog.getLatestDialog();
        assertTrue(homeLimit != limit && homeLimit.isShowing());
        assertEquals("Daily limit reached", text(homeLimit.getWindow().getDecorView(), R.id.heading));
        assertTrue(home.personalLimitReached);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home.callSheet.getState());
    }

    // ---- rules and branches ----

    @Test
    public void paidPlanHidesUpgradeAndStatusFourLogsOut() throws Exception {
        // with the call log allowed, Home starts the background service, not the permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        HomeActivity home = toHome(signIn(true));
        AppPreferences prefs = loaded(home);
        // The service is built and started through Robolectric to check that it posts a foreground
        // notification.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenOnOffBackgroundService.class.getName(), service.getComponent().getClassName());
        Service running = Robolectric.buildService(ScreenOnOffBackgroundService.class, service).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(running).getLastForegroundNotification());
        assertEquals("Yes", prefs.getPaidUnpaid());
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertEquals(View.GONE, home.upgradeText.getVisibility());
        assertFalse(menu.findItem(R.id.upgrade_subs).isVisible());
        assertTrue(menu.findItem(R.id.cancel_subs).isVisible());
        // No SIP account was registered in this test, so the status reads Not Connected.
        assertEquals("Not Connected", text(home, R.id.sipStatus)); // no SIP account

        // Changes the user's status on the server; the drain and a fresh Home start make Home
        // fetch again, and the wait holds until that fetch logs the user out.
        server.setStatus(uid, "2");
        started();
        Device.start(HomeActivity.class, new Intent());
        Device.waitUntil(() -> prefs.getLogin().equals("0"));
        // This logout stores "down" as first blog, unlike the "mobile" the device-key wipe stores.
        assertEquals("down", prefs.getFirstBlog());
        assertEquals(LanguageSelectionActivity.class.getName(), screen());
    }

    @Test
    public void failedLoadsShowNoListDialogOrToast() throws Exception {
        bigData();
        HomeActivity home = toHome(signIn(false));
        AppPreferences prefs = loaded(home);
        // Choosing a list with no contacts shows the no-list dialog and leaves the loaded flag
        // false.
        loadList(home, "Empty List");
        Device.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("No calling list loaded", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.headingChange));
        assertFalse(prefs.getLoaded());

        // no server: a toast, and the spinner stops
        Device.stopServer();
        home.findViewById(R.id.loadContacts).performClick();
        Device.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.loader.getVisibility());
    }

    @Test
    public void reloadFromHistoryMakesCalledContactsPendingAgain() throws Exception {
        HomeActivity home = toHome(signIn(true));
        AppPreferences prefs = loaded(home);
        // One outcome pushed before the load leaves 6 of the 7 contacts pending.
        push("1201", false);
        loadList(home, "Webinar Signups");
        Device.waitUntil(prefs::getLoaded);
        assertEquals(6, pending(home));

        home.findViewById(R.id.history).performClick();
        Device.idle(500);
        // The history tab's filter opens a dialog whose button expands the list sheet; the second
        // row is chosen after the sheet expands.
        shown(home).getView().findViewById(R.id.filterView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Device.waitUntil(() -> home.listSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        ((RecyclerView) home.findViewById(R.id.recycleView)).getChildAt(1).performClick();
        // Reloading through that row makes the called contact pending again, bringing the count
        // back to 7.
        Device.waitUntil(() -> pending(home) == 7);
    }
}
