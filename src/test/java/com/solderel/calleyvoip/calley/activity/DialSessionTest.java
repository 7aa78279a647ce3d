/*
 * Runs the auto-dial session on Home under Robolectric. A signed-up user with a SIP account loads
 * a contact list and starts a calling mode; the test then drives the countdown, the Linphone
 * core's call, the outcome dialog and the upload to the test API server. The test answers and ends
 * each call itself and, where the phone would log the call, writes a row into a call-log content
 * provider that it registers. home() fills server, uid and core for each test, so dialed, hangUp
 * and pushed may only run after it. stop closes the provider's database after every test.
 */
package com.solderel.calleyvoip.calley.activity;

import static com.solderel.calleyvoip.calley.activity.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.binding.CallBindingsTest;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.CallRecord;
import com.solderel.calleyvoip.calley.fragment.BlankFragment;
import com.solderel.calleyvoip.calley.incoming.ScreenOnOffBackgroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

/** The auto-dial session: calling modes, countdown and SIP dial, call outcomes and their upload (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class DialSessionTest {

    /**
     * Filled by home() at the start of each test and read by the helpers below.
     */
    ApiServer server;
    String uid;
    Core core;

    @After
    public void stop() {
        Device.stopServer();
        // db is static and replaced by each provider onCreate; closing it here discards the
        // in-memory rows this test wrote.
        CallLogProvider.db.close();
    }

    /** The phone's call log (content://call_log/calls), which the system writes: here the test does. */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Static so stop can close the database of the provider instance that
         * Robolectric.setupContentProvider creates.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database (create(null)) holding only the four columns the tests write.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The uri is ignored: every query reads the one calls table, passing the caller's
            // columns, selection, arguments and order through.
            return db.query("calls", columns, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id becomes the last path segment of the returned uri.
            return ContentUris.withAppendedId(uri, db.insert("calls", null, values));
        }

        // the app neither deletes nor updates
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A call the phone logs, ended now after `seconds` (now: the looper's clock runs ahead of the real one). */
    static void logCall(String number, int type, int seconds) {
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.TYPE, type);
        // Worked example: with an uptime of 5 000 ms and seconds = 30, the date is
        // currentTimeMillis minus 25 000 ms.
        row.put(CallLog.Calls.DATE, System.currentTimeMillis() + SystemClock.uptimeMillis() - seconds * 1000L);
        row.put(CallLog.Calls.DURATION, seconds);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
    }

    /** A new user with a registered SIP account signs in, opens Home and loads the list. */
    HomeActivity home(boolean paid, String list) throws Exception {
        // Steps run in a fixed order: the server starts before sign-up, and the plan is set on the
        // new uid. The call-log provider and the SIP registration are in place before sign-in
        // opens Home.
        server = Device.startServer();
        uid = Device.signUp("Ann Lee", "ann@mail.example", "secret1");
        // paid false gives the free plan, which freePlanKeepsStandardModeOnlyAndNoExtras checks
        // shows standard mode only.
        server.setPlan(uid, paid);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        core = LinphoneApplication.Companion.getCoreManager().getCore();
        CallBindingsTest.register("sip:ann@sip.example");
        HomeActivity home = HomeTest.toHome(Device.signIn("ann@mail.example", "secret1"));
        HomeTest.loaded(home);
        HomeTest.loadList(home, list);
        // Waits for the app's loaded flag, then idles a further 500 ms before the test starts
        // using the list.
        Device.waitUntil(new AppPreferences(home)::getLoaded);
        Device.idle(500);
        return home;
    }

    /** The dashboard's Start button; returns the dashboard. */
    static View start(HomeActivity home) {
        // Clicks Start on the dashboard fragment and idles 300 ms; the returned view holds the
        // mode buttons and the delay field.
        View graph = HomeTest.shown(home).getView();
        graph.findViewById(R.id.strcall).performClick();
        Device.idle(300);
        return graph;
    }

    /**
     * The delay is typed before the mode click so the click reads it; "", "2" and "121" are each
     * refused with a toast in standardModeCountsDownSkipsCancelsAndDials.
     */
    static void mode(View graph, int mode, String delay) {
        ((EditText) graph.findViewById(R.id.input_delay)).setText(delay);
        graph.findViewById(mode).performClick();
    }

    /** The number the SIP core calls once the countdown has run; null if none. */
    String dialed(int seconds) {
        // Waits out the countdown plus 500 ms of slack, so dialed(3) idles 3 500 ms, then reads
        // the username of the current call's remote address.
        Device.idle(seconds * 1000L + 500);
        Call call = core.getCurrentCall();
        return call == null ? null : call.getRemoteAddress().getUsername();
    }

    /** The callee answers; the call ends and the phone logs it (when logged). */
    void hangUp(int seconds, boolean logged) {
        // The log row uses the call's remote username, so it matches what dialed returned; the
        // one-second idle lets the app handle the ended call.
        Call call = core.getCurrentCall();
        call.accept();
        call.terminate();
        if (logged) {
            logCall(call.getRemoteAddress().getUsername(), CallLog.Calls.OUTGOING_TYPE, seconds);
        }
        Device.idle(1000);
    }

    /** Rows uploaded (status "1"). */
    static int sent(HomeActivity home) {
        // Counts rows the app's call database marks as sent. A SQLException becomes an
        // AssertionError so waitUntil lambdas can call this without a checked exception.
        try {
            return home.callDatabase.countHistoryCalls();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A missing key gives null instead of throwing, so expected lists can hold null, as for
     * FeedbackId and Reschedule in the DND upload.
     */
    static List<String> fields(JsonObject record, String... keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys) {
            out.add(record.has(key) ? record.get(key).getAsString() : null);
        }
        return out;
    }

    /**
     * One value per record the server received for uid, in the order received.
     */
    List<String> pushed(String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : server.pushed(uid)) {
            out.add(fields(r, key).get(0));
        }
        return out;
    }

    /**
     * Delays "", "2" and "121" are refused with three different strings. Delay "3" starts the
     * countdown, and 1.1 s later the first contact is shown with 2 left on the timer.
     */
    @Test
    public void standardModeCountsDownSkipsCancelsAndDials() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        View graph = start(home);
        List<String> refused = new ArrayList<>();
        for (String delay : new String[]{"", "2", "121"}) {
            mode(graph, R.id.stndrMode, delay);
            refused.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of(home.getString(R.string.entrdelay), home.getString(R.string.entrdelay3),
                home.getString(R.string.entrdelay120)), refused);
        mode(graph, R.id.stndrMode, "3");
        Device.idle(1100);
        assertEquals("Name: Sophie Martin", text(home.callDialogLayout, R.id.name));
        // A 3 s delay minus about one elapsed second leaves 2.
        assertEquals("2", text(home.callDialogLayout, R.id.valueOfTimer));

        // skip: after its own 10 s the contact is logged "Skipped" and the next one counts down
        home.callDialogLayout.findViewById(R.id.skipCall).performClick();
        Device.idle(10500);
        assertEquals("Skipped", home.callDatabase.getCallRecordByNumber("+12025550107").getInputNotes());
        assertEquals("Name: Rahul Verma", text(home.callDialogLayout, R.id.name));
        // cancel: no call, and the skip is uploaded
        home.callDialogLayout.findViewById(R.id.cancel).performClick();
        // Idling past a 3 s countdown with no current call shows that cancel stopped the dial.
        assertNull(dialed(3));
        Device.waitUntil(() -> pushed("InputNotes").contains("Skipped"));
        Device.waitUntil(() -> sent(home) == 1); // the row turns sent once the app has the answer
        assertEquals("1", home.callDatabase.getCallRecordByNumber("+12025550107").getStatus());

        // Start again: the same mode, straight to the countdown and the SIP call
        start(home);
        // The skipped contact is not dialled again: Start goes on with the next one.
        assertEquals("+12025550111", dialed(3));
        // no call-log entry: the standard mode times the call itself
        hangUp(5, false);
        // The outcome dialog shows even with no call-log row.
        Dialog outcome = ShadowDialog.getLatestDialog();
        assertTrue(outcome.isShowing());
        assertEquals("+12025550111", text(outcome.getWindow().getDecorView(), R.id.number));
    }

    /**
     * Seven contacts are dialled in list order, each answered and logged with a different length
     * (30 to 36 s). No outcome dialog appears, and all seven rows are uploaded with the note
     * Uninterrupted Mode.
     */
    @Test
    public void uninterruptedModeDialsTheWholeListThenUploadsIt() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        mode(start(home), R.id.unintrupted, "3");
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            numbers.add(dialed(3));
            hangUp(30 + i, true);
        }
        assertEquals(List.of("+12025550107", "+12025550111", "+12025550158", "+12025550190", "+12025550124",
                "+12025550166", "+12025550139"), numbers);
        assertNull(ShadowDialog.getLatestDialog());
        Device.waitUntil(() -> sent(home) == 7);
        assertEquals(numbers, pushed("DialNumber"));
        assertEquals(Collections.nCopies(7, "Uninterrupted Mode"), pushed("InputNotes"));
    }

    /**
     * The log holds two unrelated earlier calls and, for the dialled number, only an incoming row;
     * the session must still go on to the next contact.
     */
    @Test
    public void uninterruptedModeFindsTheCallAmongAllThePhonesCalls() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        logCall("+12025550901", CallLog.Calls.OUTGOING_TYPE, 300); // the phone's own earlier calls
        logCall("+12025550902", CallLog.Calls.INCOMING_TYPE, 200);
        mode(start(home), R.id.unintrupted, "3");
        assertEquals("+12025550107", dialed(3));
        Call call = core.getCurrentCall();
        call.accept();
        call.terminate();
        // the phone logs this call, but not as an outgoing one
        logCall("+12025550107", CallLog.Calls.INCOMING_TYPE, 30);
        Device.idle(1000);
        assertEquals("+12025550111", dialed(3));
    }

    @Test
    public void callFromAPushIsReportedWithItsOwnLogEntry() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        AppPreferences prefs = new AppPreferences(home);
        prefs.setCallNotify("c9"); // as a "Call" push leaves them when the phone has dialled
        prefs.setCallNumber("9876501234");
        logCall("+12025550902", CallLog.Calls.INCOMING_TYPE, 200);
        // The outgoing row for the push's number feeds the report: 65 s prints as 00:01:05. The
        // incoming row for another number is passed over.
        logCall("9876501234", CallLog.Calls.OUTGOING_TYPE, 65);
        home.checkLastCall();
        Device.idle(1000);
        View report = dialog();
        assertEquals(List.of("Dialled number: 9876501234", "Duration: 00:01:05 sec."),
                List.of(text(report, R.id.number), text(report, R.id.callDuration)));
    }

    /** The dialog shown last. */
    static View dialog() {
        // Decor view of the newest dialog, so text() can find views anywhere in it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The rows of the picker shown last. */
    static RecyclerView picker() {
        // Idles first so the newest dialog's list has bound its rows before getChildAt is called.
        Device.idle(100);
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }

    /**
     * Clicks the positive button of the newest dialog, which must be an AlertDialog such as the
     * date and time pickers, then idles so the choice reaches the outcome view.
     */
    static void ok() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(100);
    }

    /**
     * Fills the outcome dialog of one call and stores it with Next Call, marks the next contact
     * DND with nothing picked, then compares both stored rows and uploads.
     */
    @Test
    public void outcomeDialogStoresAndUploadsFeedbackScheduleAndNotes() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        mode(start(home), R.id.stndrMode, "3");
        dialed(3);
        hangUp(65, true);
        View outcome = dialog();
        assertEquals("Design Course", text(outcome, R.id.academyValue));
        ((EditText) outcome.findViewById(R.id.campagnValue)).setText("April Webinar");
        outcome.findViewById(R.id.feedbackView).performClick();
        picker().getChildAt(0).performClick();
        assertEquals("Interested, send the details", text(outcome, R.id.selectFeedback));
        outcome.findViewById(R.id.scheduleView).performClick();
        picker().getChildAt(0).performClick();
        // The first schedule row is the after_15 option.
        assertEquals(home.getString(R.string.after_15), text(outcome, R.id.scheduleCall));
        // a time of one's own alone gives "Custom", for a minute below ten as for any other
        outcome.findViewById(R.id.scheduleView).performClick();
        // The last row, index 4, holds the pickers for a date and time of one's own.
        picker().getChildAt(4).findViewById(R.id.tv_time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 5);
        ok();
        assertEquals("Custom", text(outcome, R.id.scheduleCall));
        // a date and time of one's own: the pickers on the last row
        outcome.findViewById(R.id.scheduleView).performClick();
        View last = picker().getChildAt(4);
        LocalDate day = LocalDate.now().plusDays(3);
        last.findViewById(R.id.tv_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ok();
        last.findViewById(R.id.tv_time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 30);
        ok();
        // The expected text pads neither day nor month, in the form day-month-year hours:minutes.
        String when = day.getDayOfMonth() + "-" + day.getMonthValue() + "-" + day.getYear() + " 10:30";
        assertEquals(when, text(outcome, R.id.scheduleCall));
        ((EditText) outcome.findViewById(R.id.quicknotesView)).setText("Wants a demo");
        outcome.findViewById(R.id.nextCall).performClick();
        CallRecord stored = home.callDatabase.getCallsByType("unintrupt").get(0);
        assertEquals(List.of("1", "Interested", "Interested, send the details", "Wants a demo", when, "April Webinar"),
                List.of(stored.getFeedbackId(), stored.getFeedbackName(), stored.getFeedbackDescription(),
                        stored.getInputNotes(), stored.getRescheduleTime(), stored.getCampaignName()));

        // the next contact: marked do-not-disturb, with nothing picked
        assertEquals("+12025550111", dialed(3));
        hangUp(20, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dnd).performClick();
        dialed(3);
        Device.waitUntil(() -> sent(home) == 2);
        JsonObject first = server.pushed(uid).get(0), second = server.pushed(uid).get(1);
        assertEquals("[1201, 1, Wants a demo, April Webinar, 0, +12025550107]",
                fields(first, "Id", "FeedbackId", "InputNotes", "CampaignName", "IsDND", "DialNumber").toString());
        // The 65 s call uploads as a Duration object with zero-padded parts: 00 hours, 01 minute,
        // 05 seconds.
        assertEquals("{\"Hours\":\"00\",\"Minutes\":\"01\",\"Seconds\":\"05\"}", first.get("Duration").toString());
        assertEquals(List.of("" + day.getDayOfMonth(), "" + day.getMonthValue(), "" + day.getYear(), "10", "30"),
                fields(first.getAsJsonObject("Reschedule").getAsJsonObject("Date"), "Day", "Month", "Year", "Hour", "Minute"));
        // The DND record has no FeedbackId, empty notes, IsDND 1 and no Reschedule key at all.
        assertEquals("[1202, null, , 1, +12025550111, null]",
                fields(second, "Id", "FeedbackId", "InputNotes", "IsDND", "DialNumber", "Reschedule").toString());
    }

    /** An outcome option page (BlankFragment) shown over Home. */
    static View page(HomeActivity home, BlankFragment page) {
        // commitNow adds the page over android.R.id.content at once, so after the short idle its
        // view exists.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Device.idle(100);
        return page.getView();
    }

    /**
     * Notes typed on page 1 go straight to home.quickNotes. On page 2 the sixth row opens a date
     * picker and then a time picker, setting scheduleCode to 6, an unpadded date and the padded
     * time 10:05.
     */
    @Test
    public void optionPagesTakeNotesAndAScheduleOfOnesOwn() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        ((EditText) page(home, new BlankFragment(1, null, null, null, "", "", "")).findViewById(R.id.inputBox)).setText("Wants a demo");
        assertEquals("Wants a demo", home.quickNotes);
        RecyclerView times = page(home, new BlankFragment(2, null, null, null, "", "", "")).findViewById(R.id.recycleView);
        times.getChildAt(5).findViewById(R.id.value).performClick();
        LocalDate day = LocalDate.now().plusDays(3);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ok();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 5);
        ok();
        assertEquals(List.of("6", day.getDayOfMonth() + "-" + day.getMonthValue() + "-" + day.getYear(), "10:05"),
                List.of(home.scheduleCode, home.scheduledDate, home.scheduledTime));
        // the system brings a page back through the empty constructor: the feedback page, empty
        RecyclerView again = page(home, new BlankFragment()).findViewById(R.id.recycleView);
        assertEquals(0, again.getAdapter().getItemCount());
    }

    /**
     * Recall redials the same contact and keeps the typed notes. Next Call then lists the
     * contact's extra numbers: each click uploads the outcome and hands that number to the phone
     * by ACTION_CALL, and the session then moves on.
     */
    @Test
    public void recallKeepsTheNotesAndExtraNumbersAreCalledAndUploaded() throws Exception {
        HomeActivity home = home(true, "Home Loan Leads");
        mode(start(home), R.id.stndrMode, "3");
        dialed(3);
        hangUp(10, true);
        View outcome = dialog();
        ((EditText) outcome.findViewById(R.id.quicknotesView)).setText("Call me later");
        outcome.findViewById(R.id.recall).performClick();
        assertEquals("+12025550143", dialed(3));
        hangUp(40, true);
        outcome = dialog();
        assertEquals("Call me later", text(outcome, R.id.quicknotesView));
        // her other number: the outcome goes up at once, then the phone calls that number
        outcome.findViewById(R.id.nextCall).performClick();
        ViewGroup numbers = outcome.findViewById(R.id.dynamicViewChild);
        assertEquals("+12025550198", text(numbers.getChildAt(0), R.id.numberValue));
        numbers.getChildAt(0).findViewById(R.id.nexticon).performClick();
        Device.waitUntil(() -> sent(home) == 1);
        Intent call = HomeTest.started();
        assertEquals(Intent.ACTION_CALL + " +12025550198", call.getAction() + " " + call.getData().getSchemeSpecificPart());
        // that call over, "Next Call" uploads again and the session goes on
        numbers.getChildAt(1).findViewById(R.id.nexticon).performClick();
        // The session goes on only once the call sheet is expanded again.
        Device.waitUntil(() -> home.callSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("+12025550117", dialed(3));
        hangUp(15, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.nextCall).performClick();
        dialed(3);
        // Three pushes but two sent rows: record 1101 goes up once per extra-number click, and
        // 1102 once.
        Device.waitUntil(() -> sent(home) == 2 && server.pushed(uid).size() == 3);
        assertEquals("[1101, +12025550143, Call me later]", fields(server.pushed(uid).get(0), "Id", "DialNumber", "InputNotes").toString());
        assertEquals(List.of("1101", "1101", "1102"), pushed("Id"));
        assertEquals("[1102, +12025550117]", fields(server.pushed(uid).get(2), "Id", "DialNumber").toString());
    }

    @Test
    public void whatsappModeShowsEachContactAndSendsTheFilledTemplate() throws Exception {
        HomeActivity home = home(true, "Webinar Signups");
        mode(start(home), R.id.whatsappMode, "3");
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("+12025550107", text(card.getWindow().getDecorView(), R.id.number));
        card.findViewById(R.id.smsView).performClick();
        picker().getChildAt(1).findViewById(R.id.whtsappClick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.continueView).performClick();
        Uri sent = HomeTest.started().getData();
        assertTrue(sent.toString(), sent.toString().startsWith("whatsapp://send?phone=+12025550107&text="));
        assertEquals("Hi Sophie Martin, we tried to reach you on +12025550107. We will call again soon.", sent.getQueryParameter("text"));
        card.findViewById(R.id.nextCall).performClick();
        card = ShadowDialog.getLatestDialog();
        assertEquals("+12025550111", text(card.getWindow().getDecorView(), R.id.number));
        card.findViewById(R.id.close).performClick();
        Device.waitUntil(() -> sent(home) == 1);
        assertEquals("[1201, Whatsapp Mode]", fields(server.pushed(uid).get(0), "Id", "InputNotes").toString());
        assertEquals(0, core.getCallsNb());
    }

    /**
     * One outcome sends a template three ways: an SMS intent to the dialled number, the same text
     * posted to the server under profile 2, and a mail built from a profile and a template with
     * the contact's notes filled in.
     */
    @Test
    public void powerModeOutcomeSendsTemplatesBySmsAppProfileAndMail() throws Exception {
        HomeActivity home = home(true, "Home Loan Leads");
        mode(start(home), R.id.powerMode, "3");
        assertEquals("+12025550143", dialed(3));
        hangUp(10, true);
        View outcome = dialog();
        outcome.findViewById(R.id.smsView).performClick();
        picker().getChildAt(0).findViewById(R.id.smsClick).performClick();
        Intent sms = HomeTest.started();
        assertEquals("smsto:+12025550143 Hi Maria Lopez, thanks for speaking with Ann Lee today.",
                sms.getDataString() + " " + sms.getStringExtra("sms_body"));
        picker().getChildAt(0).findViewById(R.id.customSms).performClick();
        picker().getChildAt(1).findViewById(R.id.whtsappClick).performClick();
        Device.waitUntil(() -> home.getString(R.string.mssgsnt).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{\"Userid\":\"" + uid + "\",\"ProfileId\":\"2\",\"MobileNo\":\"+12025550143\","
                + "\"Message\":\"Hi Maria Lopez, thanks for speaking with Ann Lee today.\"}", server.sentMessages(uid).get(0).toString());
        // mail: a profile, then a mail template
        outcome.findViewById(R.id.smsView).performClick();
        picker().getChildAt(0).findViewById(R.id.mails).performClick();
        picker().getChildAt(0).findViewById(R.id.whtsappClick).performClick();
        picker().getChildAt(0).findViewById(R.id.whtsappClick).performClick();
        Device.waitUntil(() -> home.getString(R.string.mail_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[1, Details as discussed, maria.lopez@mail.example, Hi Maria Lopez,\nas discussed on the call, here are the details."
                + "\nNotes: Asked about 20-year fixed rate\nRegards, Ann Lee]",
                fields(server.sentMails(uid).get(0), "ProfileId", "Subject", "EmailId", "MailBody").toString());
    }

    /**
     * Home opens with a reminder's extras. userData holds name and number split by a comma, and
     * numberId holds the record id. After a 5 s countdown the contact is dialled and DND is
     * hidden. The third feedback option is uploaded at once with FeedbackId 3, while the local row
     * keeps status 0.
     */
    @Test
    public void rescheduledContactFromTheNotificationIsCalledAndSentAtOnce() throws Exception {
        home(true, "Webinar Signups");
        // the reminder's extras, as the splash screen hands them on
        Intent reminder = new Intent().putExtra("userData", "Rahul Verma,+12025550111").putExtra("numberId", "1202")
                .putExtra("timeValue", "10:30").putExtra("noteValue", "Wants the data course brochure").putExtra("inputnote", "");
        HomeActivity home = Device.start(HomeActivity.class, reminder);
        assertEquals("Rescheduled: 10:30", text(home.callDialogLayout, R.id.notes));
        assertEquals("+12025550111", dialed(5));
        hangUp(50, true);
        View outcome = dialog();
        assertEquals(View.INVISIBLE, outcome.findViewById(R.id.dnd).getVisibility());
        outcome.findViewById(R.id.feedbackView).performClick();
        picker().getChildAt(2).performClick();
        outcome.findViewById(R.id.nextCall).performClick();
        Device.waitUntil(() -> home.getString(R.string.reschsuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[1202, 3, +12025550111]", fields(server.pushed(uid).get(0), "Id", "FeedbackId", "DialNumber").toString());
        assertEquals("0", home.callDatabase.getCallRecordByNumber("+12025550111").getStatus());
    }

    /**
     * The background service is started and phone-state broadcasts simulate the calls. A missed
     * call is pushed as type 0 when Home opens, and the incoming type is cleared. An answered 95 s
     * call opens an outcome dialog with recall hidden, and Next Call pushes it. With missed
     * requests set to "0", a later missed call leaves no incoming number.
     */
    @Test
    public void missedAndAnsweredCallsAreFollowedUpWhenHomeOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        home(true, "Webinar Signups");
        Robolectric.buildService(ScreenOnOffBackgroundService.class).create().startCommand(0, 1);
        ring("+12025550124", false);
        HomeActivity home = Device.start(HomeActivity.class, new Intent());
        Device.waitUntil(() -> "Miss call logged successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[PushIncomming, +12025550124, 0]", fields(server.pushed(uid).get(0), "Endpoint", "Mobile", "type").toString());
        assertEquals("", new AppPreferences(home).getIncomingType());

        ring("+12025550166", true);
        logCall("+12025550166", CallLog.Calls.INCOMING_TYPE, 95);
        home = Device.start(HomeActivity.class, new Intent());
        Device.idle(900);
        View outcome = dialog();
        // 95 s shows as 00:01:35.
        assertEquals(List.of("Name: Omar Haddad", "Duration: 00:01:35"), List.of(text(outcome, R.id.name), text(outcome, R.id.email)));
        assertEquals(View.INVISIBLE, outcome.findViewById(R.id.recall).getVisibility());
        outcome.findViewById(R.id.nextCall).performClick();
        Device.waitUntil(() -> server.pushed(uid).size() == 2);
        assertEquals("[PushIncomingCallDataV3, 0, +12025550166]", fields(server.pushed(uid).get(1), "Endpoint", "Id", "DialNumber").toString());

        // with its switch off in Settings, a missed call is not noted
        new AppPreferences(home).setMissedRequest("0");
        ring("+12025550124", false);
        assertEquals("", new AppPreferences(home).getIncomingNumber());
    }

    /** The phone rings with a call from number, answered or not, then goes idle. */
    static void ring(String number, boolean answered) {
        // A missed call broadcasts ringing then idle; an answered one puts offhook between them.
        // Each broadcast carries the number and is followed by a short idle.
        List<String> states = new ArrayList<>(List.of(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE));
        if (answered) {
            states.add(1, TelephonyManager.EXTRA_STATE_OFFHOOK);
        }
        for (String state : states) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
            Device.idle(10);
        }
    }

    /**
     * On the free plan only standard mode is visible. After a call the extras layout is gone, and
     * feedback and templates open the pricing page instead. Next Call offers no extra numbers and
     * goes straight to the next contact.
     */
    @Test
    public void freePlanKeepsStandardModeOnlyAndNoExtras() throws Exception {
        HomeActivity home = home(false, "Home Loan Leads");
        View graph = start(home);
        assertEquals(List.of(View.VISIBLE, View.GONE, View.GONE, View.GONE), List.of(graph.findViewById(R.id.stndrMode).getVisibility(),
                graph.findViewById(R.id.unintrupted).getVisibility(), graph.findViewById(R.id.powerMode).getVisibility(),
                graph.findViewById(R.id.whatsappMode).getVisibility()));
        mode(graph, R.id.stndrMode, "3");
        dialed(3);
        hangUp(10, true);
        View outcome = dialog();
        assertEquals(View.GONE, outcome.findViewById(R.id.moreViewLayout).getVisibility());
        outcome.findViewById(R.id.feedbackView).performClick();
        assertEquals("https://www.dialer.example/pricing", HomeTest.started().getDataString());
        outcome.findViewById(R.id.smsView).performClick();
        assertEquals("https://www.dialer.example/pricing", HomeTest.started().getDataString());
        // her extra number is not offered: the call is logged and the next contact comes up
        outcome.findViewById(R.id.nextCall).performClick();
        assertEquals(0, ((ViewGroup) outcome.findViewById(R.id.dynamicViewChild)).getChildCount());
        assertEquals("+12025550117", dialed(3));
    }
}
