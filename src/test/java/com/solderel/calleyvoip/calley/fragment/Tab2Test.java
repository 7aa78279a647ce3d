/*
 * Runs the call-list screens end to end on Robolectric against the local ApiServer. Each test
 * signs up a user on a free or paid plan, uploads call outcomes with push, and then signs in
 * through start, which loads the "Home Loan Leads" list. Tabs are opened with tab and read as
 * lists of row texts through rows and row. The search box is driven by type, and open follows any
 * tap that starts another screen. Server state is checked over plain HTTP through http and
 * scheduledOnServer, so both what the screens show and what the server stored are compared.
 */
package com.solderel.calleyvoip.calley.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.activity.HomeTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/**
 * The call-list tabs (pending, history, scheduled, incoming), their search box and call button,
 * the search screen and the call details screen, from sign-in on.
 */
@RunWith(RobolectricTestRunner.class)
public class Tab2Test {

    /**
     * Set once when the class loads, from the machine's date; the scheduled callbacks are built
     * from it so they fall after the current day.
     */
    static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    /**
     * The id Device.signUp returns for the new user; push and scheduledOnServer send it with each
     * request.
     */
    String uid;
    /**
     * Set by start; tab, count and the tests read it, so start must run before any of them.
     */
    HomeActivity home;

    @After
    public void stop() {
        Device.stopServer();
    }

    /** A new user with a free or paid plan. */
    void signUp(boolean paid) throws Exception {
        // The server is started here, so every test calls signUp before push or start; setPlan
        // then marks this user's plan as paid or free.
        ApiServer server = Device.startServer();
        uid = Device.signUp("Ann Lee", "ann@mail.example", "secret1");
        server.setPlan(uid, paid);
    }

    /** The user signs in, goes on to Home and loads "Home Loan Leads" from the list sheet. */
    void start() throws Exception {
        // HomeTest.toHome walks on from the sign-in result to Home; the preferences
        // HomeTest.loaded returns are polled below through getLoaded.
        home = HomeTest.toHome(Device.signIn("ann@mail.example", "secret1"));
        AppPreferences prefs = HomeTest.loaded(home);
        home.findViewById(R.id.loadContacts).performClick();
        RecyclerView sheet = home.findViewById(R.id.bottom_sheet1).findViewById(R.id.recycleView);
        // The sheet's rows are not there at once, so the row is looked up again only after
        // waitUntil has seen it.
        Device.waitUntil(() -> row(sheet, "Home Loan Leads") != null);
        row(sheet, "Home Loan Leads").performClick();
        // Waits for the preferences to report the list as loaded before any tab reads it.
        Device.waitUntil(prefs::getLoaded);
    }

    /** Taps a tab of the home menu and waits for its rows or its empty view. */
    View tab(int id) {
        home.findViewById(id).performClick();
        Device.idle(100);
        View tab = null;
        // Each Tab2 found overwrites the last, so the view returned belongs to the last Tab2 in
        // the manager's fragment list.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof Tab2 ? f.getView() : tab;
        }
        // Copied into a local that is never reassigned so the lambda can capture it, since tab
        // changes inside the loop.
        View shown = tab;
        // An empty tab can leave the adapter null, as the search test shows, so the shown no_view_
        // view also ends the wait.
        Device.waitUntil(() -> list(shown).getAdapter() != null || shown.findViewById(R.id.no_view_).isShown());
        Device.idle(100);
        return tab;
    }

    static RecyclerView list(View screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The texts of each row shown. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of the list are missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(Device.texts(list.getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first attached row holding an exact match of the text, or null, which is why the
     * waits poll it until a row appears.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void type(View screen, String text) {
        ((EditText) screen.findViewById(R.id.search)).setText(text);
        // The pause gives the screen time to react to the new text before the caller reads rows,
        // count or counter.
        Device.idle(100);
    }

    /**
     * Taps a view that opens another screen. Device.follow() pops the screens started so far
     * newest first and opens the last one popped, so those Home started earlier are dropped first.
     */
    static Activity open(View view) {
        // The loop body is empty on purpose: each getNextStartedActivity call removes one queued
        // intent, and the loop stops at null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        view.performClick();
        Activity next = Device.follow();
        Device.idle(100);
        return next;
    }

    String count() {
        // The counter Home shows, such as "5 Numbers"; both the search box and the scheduled
        // filter change it.
        return home.totalCallsText.getText().toString();
    }

    /** A call's outcome as the app uploads it: a list contact's (PushCallDataV3), or with Id "0" an answered incoming call. */
    void push(String id, String number, String feedbackId, String notes, LocalDateTime callback) throws Exception {
        // Starts from the fields every upload shares, an IsDND of "0" and a duration of 00:01:05,
        // then adds this call's own fields.
        JsonObject r = JsonParser.parseString("{IsDND: '0', Duration: {Hours: '00', Minutes: '01', Seconds: '05'}}").getAsJsonObject();
        r.addProperty("Id", id);
        r.addProperty("UserId", uid);
        r.addProperty("DialNumber", number);
        r.addProperty("FeedbackId", feedbackId);
        r.addProperty("InputNotes", notes);
        // StartTime is set five minutes before now; the incoming test expects that time to carry
        // today's date.
        r.add("StartTime", time(LocalDateTime.now().minusMinutes(5)));
        // A callback adds a Reschedule object with a Custom description; every scheduled test
        // passes one together with feedback id "3".
        if (callback != null) {
            JsonObject s = new JsonObject();
            s.addProperty("Description", "Custom");
            s.add("Date", time(callback));
            r.add("Reschedule", s);
        }
        // Id "0" sends an answered incoming call to the incoming endpoint; any other id goes to
        // the list endpoint.
        String url = id.equals("0") ? ApiEndpoints.pushIncomingCallDataUrl : ApiEndpoints.pushCallDataUrl;
        // The body is a one-element JSON array, and any StatusCode other than "1" fails the test
        // right away.
        assertEquals("1", http(url, "[" + r + "]").get("StatusCode").getAsString());
    }

    static JsonObject time(LocalDateTime t) {
        // Each field is written as a plain number with no padding, so 9:05 on the 3rd becomes Hour
        // 9, Minute 5, Day 3; months count from 1.
        return JsonParser.parseString(String.format("{Day: %d, Month: %d, Year: %d, Hour: %d, Minute: %d, Second: %d}",
                t.getDayOfMonth(), t.getMonthValue(), t.getYear(), t.getHour(), t.getMinute(), t.getSecond())).getAsJsonObject();
    }

    static JsonObject http(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A null body leaves this a GET; setDoOutput(true) makes HttpURLConnection send a POST
        // with the body.
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failing request fails the test instead of
        // returning a body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The server's scheduled calls, as "name=callback". */
    List<String> scheduledOnServer() throws Exception {
        JsonObject out = http(ApiEndpoints.callFeedbackUrl + "uid=" + uid + "&listid=&from=&to=&inputtype=&sortby=0", null);
        List<String> rows = new ArrayList<>();
        // An answer without CallListData counts as no scheduled calls and gives an empty list.
        for (JsonElement e : out.has("CallListData") ? out.getAsJsonArray("CallListData") : new JsonArray()) {
            // For a callback set for tomorrow at 12:00 this gives the first name, then "=", then
            // TOMORROW's ISO date followed by " 12:00:00", which is the form the tests compare.
            rows.add(e.getAsJsonObject().get("firstname").getAsString() + "=" + e.getAsJsonObject().get("RescheduleDateTime").getAsString());
        }
        return rows;
    }

    static void pickDate(LocalDate d) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so the month value is lowered by one: a LocalDate in March
        // goes in as 2.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(100);
    }

    @Test
    public void pendingAndHistoryComeFromTheLocalDatabase() throws Exception {
        signUp(false);
        // Feedback ids "1" and "2" put two contacts into history; only the first upload has notes,
        // so only the first history row below carries a "Call notes" text.
        push("1101", "", "1", "Wants rates by mail", null);
        push("1102", "", "2", "", null);
        start();
        View pending = tab(R.id.contacts);
        assertEquals("5 Numbers", count());
        // Each row starts with a one-letter mark, P in this tab and C in history, followed by
        // name, number and notes.
        assertEquals(List.of("P", "Priya Nair", "+12025550162", "Notes: First home buyer"), rows(list(pending)).get(0));

        View history = tab(R.id.history);
        assertEquals("2 Numbers", count());
        assertEquals(List.of("C", "Maria Lopez", "+12025550143", "Notes: Asked about 20-year fixed rate", "Call notes: Wants rates by mail"),
                rows(list(history)).get(0));
        assertEquals(List.of("C", "James Carter", "+12025550117", "Notes: Refinancing current loan"), rows(list(history)).get(1));
    }

    @Test
    public void scheduledCallsAreFilteredByListAndDate() throws Exception {
        signUp(true);
        // Of these three callbacks, only the second matches both the Webinar Signups chip and the
        // tomorrow-to-tomorrow range picked below. The third is four days later, hence the single
        // row at 11:00.
        push("1101", "", "3", "", TOMORROW.atTime(10, 0));
        push("1201", "", "3", "", TOMORROW.atTime(11, 0));
        push("1202", "", "3", "", TOMORROW.plusDays(4).atTime(9, 0));
        start();
        View scheduled = tab(R.id.schedule);
        assertEquals("3 Numbers", count());

        scheduled.findViewById(R.id.filterView).performClick();
        RecyclerView chips = scheduled.findViewById(R.id.bottom_sheet_filter).findViewById(R.id.horizonTabsRecycle);
        Device.waitUntil(() -> row(chips, "Webinar Signups") != null);
        row(chips, "Webinar Signups").findViewById(R.id.nameView).performClick();
        scheduled.findViewById(R.id.fromDate).performClick();
        pickDate(TOMORROW);
        scheduled.findViewById(R.id.toDate).performClick();
        pickDate(TOMORROW);
        scheduled.findViewById(R.id.doneView).performClick();
        // The count does not change at once after Done, so the test polls it before reading the
        // row.
        Device.waitUntil(() -> count().equals("1 Numbers"));
        Device.idle(100);
        assertTrue(rows(list(scheduled)).get(0).containsAll(
                List.of("S", "Sophie Martin", "Sch: " + TOMORROW + " 11:00:00", "Feedback: Asked to call back later")));
    }

    /** Deleting while the search box shows one row deletes that row's call, not the list's first. */
    @Test
    public void scheduledCallsAreDeletedAndEditedOnTheServer() throws Exception {
        signUp(true);
        push("1101", "", "3", "", TOMORROW.atTime(10, 0));
        push("1102", "", "3", "", TOMORROW.atTime(12, 0));
        start();
        View scheduled = tab(R.id.schedule);
        type(scheduled, "maria");
        row(list(scheduled), "Maria Lopez").findViewById(R.id.editView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // The search still holds the deleted contact's name, so an empty filtered list shows the
        // delete has been applied.
        Device.waitUntil(() -> list(scheduled).getAdapter().getItemCount() == 0);
        // The other callback, at 12:00, is the only one left on the server.
        assertEquals(List.of("James Carter=" + TOMORROW + " 12:00:00"), scheduledOnServer());

        // Clearing the search brings back the remaining row before it is edited.
        type(scheduled, "");
        row(list(scheduled), "James Carter").findViewById(R.id.editView).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.tv_date).performClick();
        pickDate(TOMORROW.plusDays(2));
        // Confirming the date opens a time picker, so the latest dialog is now the clock.
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(15, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.save).performClick();
        // The seconds are left out of the expected text, so both checks below match on this prefix
        // only.
        String moved = TOMORROW.plusDays(2) + " 15:30:";
        Device.waitUntil(() -> Device.texts(row(list(scheduled), "James Carter")).toString().contains("Sch: " + moved));
        assertTrue(scheduledOnServer().get(0).startsWith("James Carter=" + moved));
    }

    /** The delete's answer comes after the user has gone back to the dashboard: the wait still ends. */
    @Test
    public void deleteAnsweredAfterLeavingTheTab() throws Exception {
        signUp(true);
        push("1101", "", "3", "", TOMORROW.atTime(10, 0));
        start();
        row(list(tab(R.id.schedule)), "Maria Lopez").findViewById(R.id.editView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Leaves for the dashboard before the delete is answered; the loader wait and the toast
        // show that the request still completes and reports success.
        home.findViewById(R.id.home).performClick();
        Device.waitUntil(() -> home.loader.getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.numbr_deleted_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), scheduledOnServer());
    }

    @Test
    public void incomingCallsComeFromTheServer() throws Exception {
        signUp(false);
        // A missed call from a number outside the list, followed by an answered incoming call from
        // a list contact's number, sent by push with Id "0".
        http(ApiEndpoints.pushIncomingUrl, "{UserId: '" + uid + "', Mobile: '+12025550999'}");
        push("0", "+12025550143", "", "", null);
        start();
        View incoming = tab(R.id.incoming);
        assertEquals("2 Numbers", count());
        // newest first: the missed call from an unknown number, then Maria's answered call
        List<List<String>> rows = rows(list(incoming));
        // Only the mark and the number, the third text, are checked for the unknown caller; its
        // second text is not asserted.
        assertEquals(List.of("I", "+12025550999"), List.of(rows.get(0).get(0), rows.get(0).get(2)));
        assertEquals(List.of("I", "Maria Lopez", "+12025550143"), rows.get(1).subList(0, 3));
        // The fifth text starts with today's date, which comes from the StartTime set five minutes
        // back.
        assertTrue(rows.get(1).get(4).startsWith("Incoming: " + LocalDate.now()));
    }

    @Test
    public void searchBoxNarrowsEachList() throws Exception {
        signUp(true);
        push("1101", "", "3", "", TOMORROW.atTime(10, 0));
        push("1102", "", "3", "", TOMORROW.atTime(12, 0));
        start();
        View pending = tab(R.id.contacts);
        type(pending, "priya");
        assertEquals("1 Numbers", count());
        assertEquals("Priya Nair", rows(list(pending)).get(0).get(1));
        // A run of digits matches inside a phone number, not only inside a name.
        type(pending, "0181");
        assertEquals("Aisha Khan", rows(list(pending)).get(0).get(1));
        type(pending, "nobody");
        assertEquals("0 Numbers", count());
        // With no match, the list is left without an adapter rather than given an empty one, and
        // the count reads 0.
        assertNull(list(pending).getAdapter());
        type(pending, "");
        assertEquals("5 Numbers", count());

        View scheduled = tab(R.id.schedule);
        // The scheduled tab's search also matches the notes text, and only one scheduled contact's
        // notes mention refinancing.
        type(scheduled, "refinancing");
        assertEquals("1 Numbers", count());
        assertEquals("James Carter", rows(list(scheduled)).get(0).get(1));
    }

    @Test
    public void rowCallButtonDialsItsNumber() throws Exception {
        signUp(false);
        start();
        // the user's SIP account, as the assistant adds it
        new AssistantViewModel(LinphoneApplication.Companion.getCoreManager().getCore(), new AppPreferences(home)).onActionClicked();
        View pending = tab(R.id.contacts);
        row(list(pending), "James Carter").findViewById(R.id.callButton).performClick();
        // Six seconds of idling let the dial get under way before the core's current call is read.
        Device.idle(6000);
        // The user part of the remote address is the dialed number, plus sign included.
        assertEquals("+12025550117", LinphoneApplication.Companion.getCoreManager().getCore().getCurrentCall().getRemoteAddress().getUsername());
    }

    @Test
    public void searchScreenFindsContactsByNameAndNumber() throws Exception {
        signUp(true);
        push("1101", "", "3", "", TOMORROW.atTime(10, 0));
        push("1103", "", "1", "", TOMORROW.plusDays(1).atTime(9, 30));
        start();
        // open has cleared earlier started screens, so this is the search screen;
        // android.R.id.content gives the root view that type and list search from.
        View search = open(tab(R.id.schedule).findViewById(R.id.searchOption)).findViewById(android.R.id.content);
        assertEquals("Search in Home Loan Leads", ((EditText) search.findViewById(R.id.search)).getHint().toString());
        TextView counter = search.findViewById(R.id.counter);

        // Upper-case input still finds the contact, so matching ignores case.
        type(search, "PRIYA");
        assertEquals("1 found", counter.getText().toString());
        // Search rows use the "Notes : " and "Feedback :" labels and end with the callback set for
        // the day after tomorrow.
        assertEquals(List.of("S", "Priya Nair", "+12025550162", "Notes : First home buyer", "Feedback :Interested, send the details",
                "Sch : " + TOMORROW.plusDays(1) + " 09:30:00"), rows(list(search)).get(0));
        // A slice from the middle of the number is enough to match.
        type(search, "550143");
        assertEquals("Maria Lopez", rows(list(search)).get(0).get(1));
        type(search, "nobody");
        // A search with no match hides the counter and leaves the list without an adapter.
        assertEquals(View.GONE, counter.getVisibility());
        assertNull(list(search).getAdapter());
    }

    @Test
    public void callRowOpensItsDetails() throws Exception {
        signUp(false);
        // Feedback "1" with notes puts this contact in history, and tapping the row's view opens
        // its details.
        push("1101", "", "1", "Wants rates by mail", null);
        start();
        Activity details = open(row(list(tab(R.id.history)), "Maria Lopez").findViewById(R.id.view));
        RecyclerView calls = details.findViewById(R.id.recycleView);
        // One uploaded call gives one row in the details list, and that row shows "Time : NA".
        assertEquals(1, calls.getAdapter().getItemCount());
        assertEquals(List.of("+12025550143", "Maria Lopez", "Notes : Asked about 20-year fixed rate", "Feedback : Interested, send the details", "Time : NA"),
                rows(calls).get(0));
    }
}
