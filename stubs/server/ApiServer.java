// Stands in for the app's server: the host behind ApiEndpoints (https://api.example/api/service/),
// which can't be reached. A small HTTP server on 127.0.0.1 that answers the endpoints the app calls
// from what it stores: accounts made by Signup, calling lists and contacts loaded from a data file
// (stubs/server/lists.json, or the file named by the system property calley.serverData), call
// outcomes, incoming and missed calls, SMS, mails and cancellations pushed to it. Point the app at it
// with -Dcalley.baseUrl=<the URL start(..) returns>. Every account is on the free plan ("No") and
// active unless a test calls setPlan or setStatus.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ApiServer {

    static final String PATH = "/api/service/";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    // Tab2's schedule filter sends "yyyy-M-d 00:00" and "yyyy-M-d 23:59"
    static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("yyyy-M-d HH:mm");
    static final String[] CUSTOM_FIELDS = {"Academy_Product_Pitched", "CampaignName", "College", "EducationBackground",
            "InterestedJobIn", "LinkedInProfileLink", "MemberName", "OrganisationName", "Timestamp"};

    static class Account {
        String uid, name, email, password, mobile, countryCode;
        String status = "1";
        boolean paid;
        String subscriptionId = "", expiryDate = "", cancelDate = "";
    }

    /** One call outcome pushed by PushCallDataV3 for a list contact. */
    static class Outcome {
        String uid, contactId, listId, dialNumber, feedbackId, inputNotes, isDnd, duration;
        String scheduleDescription = "";
        LocalDateTime start, end, schedule, created;
        JsonObject customFields = new JsonObject();
        // set by ReloadListData: the contact is dialable again, the outcome stays as history
        boolean reloaded;
    }

    /** An answered incoming call (PushIncomingCallDataV3) or a missed call (PushIncomming). */
    static class IncomingCall {
        String uid, number, feedbackId, inputNote, duration, type;
        LocalDateTime callDate, schedule;
    }

    private final JsonObject data;
    private final Map<String, JsonObject> lists = new LinkedHashMap<>();     // ListId -> list
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();  // contact Id -> contact
    private final Map<String, String> contactList = new HashMap<>();         // contact Id -> ListId
    private final Map<String, Account> accounts = new LinkedHashMap<>();     // uid -> account
    private final List<Outcome> outcomes = new ArrayList<>();
    private final List<IncomingCall> incomingCalls = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> cancellations = new ArrayList<>();
    // every call record and missed call saved, as received, with the endpoint it came to
    private final List<JsonObject> pushed = new ArrayList<>();
    private final Random random = new Random();
    private int nextUid = 1001;
    private int nextSubscription = 1;
    private HttpServer http;
    private boolean verbose;

    public ApiServer() throws IOException {
        this(Paths.get(System.getProperty("calley.serverData", "stubs/server/lists.json")));
    }

    public ApiServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement l : data.getAsJsonArray("Lists")) {
            JsonObject list = l.getAsJsonObject();
            lists.put(str(list, "ListId"), list);
            for (JsonElement c : list.getAsJsonArray("Contacts")) {
                contacts.put(str(c.getAsJsonObject(), "Id"), c.getAsJsonObject());
                contactList.put(str(c.getAsJsonObject(), "Id"), str(list, "ListId"));
            }
        }
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the base URL for ApiEndpoints. */
    public String start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    // ---- only tests call these ----

    /** Paid plan: "Yes", a subscription id and an expiry date a month ahead. Unpaid clears them. */
    public synchronized void setPlan(String uid, boolean paid) {
        Account a = account(uid);
        a.paid = paid;
        a.subscriptionId = paid ? "SUB-" + uid + "-" + nextSubscription++ : "";
        a.expiryDate = paid ? LocalDate.now().plusMonths(1).format(DATE) : "";
        a.cancelDate = "";
    }

    /** The account status login answers with: "1" active, "2" expired, "4" web panel only, "5" device locked, "6" team lead. */
    public synchronized void setStatus(String uid, String status) {
        account(uid).status = status;
    }

    public synchronized List<JsonObject> sentMessages(String uid) {
        return byUser(messages, "Userid", uid);
    }

    public synchronized List<JsonObject> sentMails(String uid) {
        return byUser(mails, "Userid", uid);
    }

    /** The call records and missed calls saved for the user, as received, each with its "Endpoint". */
    public synchronized List<JsonObject> pushed(String uid) {
        return byUser(pushed, "UserId", uid);
    }

    private Account account(String uid) {
        Account a = accounts.get(uid);
        if (a == null) {
            throw new IllegalArgumentException("no account " + uid);
        }
        return a;
    }

    private static List<JsonObject> byUser(List<JsonObject> items, String key, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (str(o, key).equals(uid)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        JsonObject out;
        try {
            synchronized (this) {
                out = answer(name, q, body);
            }
            if (out == null) {
                code = 404;
                out = status("0", "No such endpoint: " + name);
            }
        } catch (RuntimeException e) {
            // a body that is not the JSON the endpoint takes
            code = 400;
            out = status("0", "Bad request: " + e);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body) + "\n  -> " + code + " " + out);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject answer(String name, Map<String, String> q, String body) {
        switch (name) {
            case "Signup":
                return signup(JsonParser.parseString(body).getAsJsonObject());
            case "userloginV1":
                // passwords come in a form-encoded body, never in the URL
                return login(arg(q, "emailid"), arg(query(body), "password"));
            case "ForgotPass":
                return forgotPass(arg(q, "emailid"));
            case "ChangePass":
                return changePass(arg(q, "uId"), arg(query(body), "oldPass"), arg(query(body), "newPass"));
            case "GetTemplates":
                return templates(arg(q, "UserId"));
            case "GetLists":
                return lists(arg(q, "userid"));
            case "GetListDataV3":
                return listData(arg(q, "userid"), arg(q, "listid"));
            case "ReloadListData":
                return reloadList(arg(q, "uid"), arg(q, "listid"));
            case "PushCallDataV3":
                return pushCalls(JsonParser.parseString(body).getAsJsonArray(), false);
            case "PushIncomingCallDataV3":
                return pushCalls(JsonParser.parseString(body).getAsJsonArray(), true);
            case "PushIncomming":
                return pushMissedCall(JsonParser.parseString(body).getAsJsonObject());
            case "GetIncomingCalls":
                return incomingCalls(arg(q, "userid"));
            case "getcallFeedBackV3":
                return scheduledCalls(arg(q, "uid"), arg(q, "listid"), arg(q, "from"), arg(q, "to"), arg(q, "sortby"));
            case "UpdateOrDeleteV2":
                return updateOrDelete(arg(q, "id"), arg(q, "userId"), arg(q, "type"), arg(q, "scheduleDate"), arg(q, "scheduleTime"));
            case "SendMessageByProfile":
                return sendMessage(JsonParser.parseString(body).getAsJsonObject());
            case "SendMailByProfile":
                return sendMail(JsonParser.parseString(body).getAsJsonObject());
            case "GetCancelFeedbackType":
                JsonObject out = status("1", "Success");
                out.add("Data", data.getAsJsonArray("CancelFeedbackTypes").deepCopy());
                return out;
            case "SuspendedSubscription":
                return cancelSubscription(JsonParser.parseString(body).getAsJsonObject());
            default:
                return null;
        }
    }

    // ---- accounts ----

    private JsonObject signup(JsonObject b) {
        String name = str(b, "Name").trim();
        String email = str(b, "Email").trim();
        String password = str(b, "Password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return status("0", "Name, email and password are required");
        }
        if (!str(b, "isTerms").equals("true")) {
            return status("0", "Please accept the terms of service");
        }
        if (accountByEmail(email) != null) {
            return status("0", "This email is already registered. Please sign in.");
        }
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.name = name;
        a.email = email;
        a.password = password;
        a.mobile = str(b, "Mobile");
        a.countryCode = str(b, "CountryCode");
        accounts.put(a.uid, a);
        return user(status("1", "Registration successful"), a);
    }

    private JsonObject login(String email, String password) {
        Account a = accountByEmail(email);
        if (a == null || !a.password.equals(password)) {
            return status("0", "Invalid email or password");
        }
        if (!a.status.equals("1")) {
            return status(a.status, statusMessage(a.status));
        }
        return user(status("1", "Login successful"), a);
    }

    private JsonObject forgotPass(String email) {
        Account a = accountByEmail(email);
        if (a == null) {
            return status("0", "No account with this email");
        }
        a.password = String.valueOf(10000000 + random.nextInt(90000000));
        JsonObject mail = new JsonObject();
        mail.addProperty("Userid", a.uid);
        mail.addProperty("ProfileId", "");
        mail.addProperty("Subject", "Your new password");
        mail.addProperty("MailBody", "Hi " + a.name + ", your new password is " + a.password);
        mail.addProperty("EmailId", a.email);
        mails.add(mail);
        return status("1", "A new password has been sent to " + a.email);
    }

    private JsonObject changePass(String uid, String oldPass, String newPass) {
        Account a = accounts.get(uid);
        if (a == null) {
            return status("0", "User not found");
        }
        if (!a.password.equals(oldPass)) {
            return status("0", "Current password is wrong");
        }
        if (newPass.isEmpty()) {
            return status("0", "New password is empty");
        }
        a.password = newPass;
        return status("1", "Password changed");
    }

    private JsonObject templates(String uid) {
        Account a = accounts.get(uid);
        if (a == null) {
            return status("0", "User not found");
        }
        if (!a.status.equals("1")) {
            // the app logs the user out ("down") on 4
            return status("4", statusMessage(a.status));
        }
        String todaysCalls = String.valueOf(callsToday(uid));
        JsonObject plan = new JsonObject();
        plan.addProperty("Data", a.paid ? "Yes" : "No");
        plan.addProperty("Redial", a.paid ? "1" : "0");
        plan.addProperty("TodaysCalls", todaysCalls);
        plan.addProperty("userType", userType(a));
        plan.addProperty("PayPalSubscriptionId", a.subscriptionId);
        plan.addProperty("SubscriptionCancelDate", a.cancelDate);
        plan.addProperty("SubscriptionExpiryDate", a.expiryDate);
        plan.addProperty("parentAccount", "");
        plan.addProperty("subscriptionType", a.paid ? "Monthly" : "Free");
        JsonObject d = new JsonObject();
        d.add("ActivationPlan", plan);
        for (String key : new String[]{"Feedback", "SMS", "SmsProfile", "MailProfile", "Mails"}) {
            d.add(key, data.getAsJsonArray(key).deepCopy());
        }
        JsonObject out = status("1", "Success");
        out.addProperty("TodaysCalls", todaysCalls);
        out.add("Data", d);
        return out;
    }

    private JsonObject cancelSubscription(JsonObject b) {
        Account a = accounts.get(str(b, "UserId"));
        if (a == null) {
            return status("0", "User not found");
        }
        if (a.subscriptionId.isEmpty() || !a.subscriptionId.equals(str(b, "SubscriptionId"))) {
            return status("0", "No active subscription");
        }
        if (!a.cancelDate.isEmpty()) {
            return status("0", "Subscription is already cancelled");
        }
        if (find(data.getAsJsonArray("CancelFeedbackTypes"), "Id", str(b, "FeedBackTypeId")) == null) {
            return status("0", "Please choose a reason");
        }
        a.cancelDate = LocalDate.now().format(DATE);
        JsonObject c = b.deepCopy();
        c.addProperty("CancelDate", a.cancelDate);
        cancellations.add(c);
        return status("1", "Subscription cancelled");
    }

    // ---- lists and contacts ----

    private JsonObject lists(String uid) {
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        JsonArray arr = new JsonArray();
        for (JsonObject list : lists.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("ListId", str(list, "ListId"));
            o.addProperty("ListName", str(list, "ListName"));
            arr.add(o);
        }
        if (arr.size() == 0) {
            return status("0", "No lists");
        }
        JsonObject out = status("1", "Success");
        out.add("Data", arr);
        return out;
    }

    private JsonObject listData(String uid, String listId) {
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        JsonObject list = lists.get(listId);
        if (list == null) {
            return status("0", "List not found");
        }
        JsonArray arr = new JsonArray();
        for (JsonElement e : list.getAsJsonArray("Contacts")) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "Id");
            Outcome last = lastOutcome(uid, id);
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            for (String key : new String[]{"Name", "Phone", "Address", "Age", "Company", "Email"}) {
                o.addProperty(key, str(c, key));
            }
            o.add("Feedback", feedback(last == null ? "" : last.feedbackId));
            o.addProperty("InputNotes", last == null ? "" : last.inputNotes);
            o.addProperty("IsRescheduled", last != null && last.schedule != null ? "1" : "0");
            o.addProperty("MartialStatus", str(c, "MartialStatus"));
            o.addProperty("Notes", str(c, "Notes"));
            o.addProperty("Reason", str(c, "Reason"));
            // "0" = still to be dialled
            o.addProperty("Status", called(uid, id) ? "1" : "0");
            o.addProperty("Title", str(c, "Title"));
            o.addProperty("Zip", str(c, "Zip"));
            // the app keys extra numbers by the contact's Id, so each carries it
            JsonArray numbers = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("ExtraPhones")) {
                JsonObject n = new JsonObject();
                n.addProperty("Id", id);
                n.addProperty("Phone", p.getAsString());
                numbers.add(n);
            }
            o.add("PhoneNumbers", numbers);
            o.add("OtherCustomField", customFields(uid, c));
            arr.add(o);
        }
        if (arr.size() == 0) {
            return status("0", "No contacts in this list");
        }
        JsonObject out = status("1", "Success");
        out.add("Data", arr);
        return out;
    }

    private JsonObject reloadList(String uid, String listId) {
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        if (!lists.containsKey(listId)) {
            return status("0", "List not found");
        }
        for (Outcome o : outcomes) {
            if (o.uid.equals(uid) && o.listId.equals(listId)) {
                o.reloaded = true;
            }
        }
        return status("1", "List reloaded");
    }

    /** The data file's custom fields, overwritten by the non-empty values pushed with this user's outcomes. */
    private JsonArray customFields(String uid, JsonObject contact) {
        JsonObject fields = contact.has("OtherCustomField") ? contact.getAsJsonObject("OtherCustomField").deepCopy() : null;
        for (Outcome o : outcomes) {
            if (o.uid.equals(uid) && o.contactId.equals(str(contact, "Id"))) {
                for (String key : CUSTOM_FIELDS) {
                    if (!str(o.customFields, key).isEmpty()) {
                        if (fields == null) {
                            fields = new JsonObject();
                        }
                        fields.addProperty(key, str(o.customFields, key));
                    }
                }
            }
        }
        JsonArray arr = new JsonArray();
        if (fields != null) {
            for (String key : CUSTOM_FIELDS) {
                if (!fields.has(key)) {
                    fields.addProperty(key, "");
                }
            }
            arr.add(fields);
        }
        return arr;
    }

    // ---- call outcomes ----

    private JsonObject pushCalls(JsonArray records, boolean incoming) {
        if (records.size() == 0) {
            return status("0", "No call records");
        }
        List<Outcome> newOutcomes = new ArrayList<>();
        List<IncomingCall> newIncoming = new ArrayList<>();
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            String uid = str(r, "UserId");
            if (!accounts.containsKey(uid)) {
                return status("0", "User not found");
            }
            JsonObject d = r.getAsJsonObject("Duration");
            String duration = String.format("%02d:%02d:%02d", num(d, "Hours"), num(d, "Minutes"), num(d, "Seconds"));
            LocalDateTime start = r.has("StartTime") ? time(r.getAsJsonObject("StartTime")) : null;
            LocalDateTime end = r.has("EndTime") ? time(r.getAsJsonObject("EndTime")) : null;
            LocalDateTime schedule = null;
            String scheduleDescription = "";
            if (r.has("Reschedule")) {
                schedule = time(r.getAsJsonObject("Reschedule").getAsJsonObject("Date"));
                scheduleDescription = str(r.getAsJsonObject("Reschedule"), "Description");
            }
            if (incoming) {
                IncomingCall c = new IncomingCall();
                c.uid = uid;
                c.number = str(r, "DialNumber");
                if (c.number.isEmpty()) {
                    return status("0", "DialNumber is required");
                }
                c.type = "incoming";
                c.feedbackId = str(r, "FeedbackId");
                c.inputNote = str(r, "InputNotes");
                c.duration = duration;
                c.callDate = start != null ? start : end != null ? end : LocalDateTime.now();
                c.schedule = schedule;
                newIncoming.add(c);
            } else {
                String contactId = str(r, "Id");
                JsonObject contact = contacts.get(contactId);
                if (contact == null) {
                    return status("0", "Unknown contact Id " + contactId);
                }
                Outcome o = new Outcome();
                o.uid = uid;
                o.contactId = contactId;
                o.listId = contactList.get(contactId);
                o.dialNumber = str(r, "DialNumber").isEmpty() ? str(contact, "Phone") : str(r, "DialNumber");
                o.feedbackId = str(r, "FeedbackId");
                o.inputNotes = str(r, "InputNotes");
                o.isDnd = str(r, "IsDND");
                o.duration = duration;
                o.start = start;
                o.end = end;
                o.schedule = schedule;
                o.scheduleDescription = scheduleDescription;
                o.created = LocalDateTime.now();
                for (String key : CUSTOM_FIELDS) {
                    o.customFields.addProperty(key, str(r, key));
                }
                newOutcomes.add(o);
            }
        }
        for (Outcome o : newOutcomes) {
            // a new call supersedes the contact's earlier callback
            for (Outcome old : outcomes) {
                if (old.uid.equals(o.uid) && old.contactId.equals(o.contactId)) {
                    old.schedule = null;
                }
            }
            outcomes.add(o);
        }
        incomingCalls.addAll(newIncoming);
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("Endpoint", incoming ? "PushIncomingCallDataV3" : "PushCallDataV3");
            pushed.add(r);
        }
        return status("1", records.size() + " call record(s) saved");
    }

    private JsonObject pushMissedCall(JsonObject b) {
        String uid = str(b, "UserId");
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        if (str(b, "Mobile").isEmpty()) {
            return status("0", "Mobile is required");
        }
        IncomingCall c = new IncomingCall();
        c.uid = uid;
        c.number = str(b, "Mobile");
        c.type = "missed";
        c.feedbackId = str(b, "FeedbackId");
        c.inputNote = str(b, "InputNote");
        c.duration = "00:00:00";
        c.callDate = LocalDateTime.now();
        incomingCalls.add(c);
        JsonObject r = b.deepCopy();
        r.addProperty("Endpoint", "PushIncomming");
        pushed.add(r);
        return status("1", "Missed call saved");
    }

    private JsonObject incomingCalls(String uid) {
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        List<IncomingCall> mine = new ArrayList<>();
        for (IncomingCall c : incomingCalls) {
            if (c.uid.equals(uid)) {
                mine.add(c);
            }
        }
        if (mine.isEmpty()) {
            return status("0", "No incoming calls");
        }
        mine.sort(Comparator.comparing((IncomingCall c) -> c.callDate).reversed());
        JsonArray arr = new JsonArray();
        for (IncomingCall c : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("Number", c.number);
            JsonObject contact = contactByNumber(c.number);
            o.addProperty("Name", contact == null ? "" : str(contact, "Name"));
            o.addProperty("CallDate", c.callDate.format(DATE_TIME));
            o.addProperty("CallDuration", c.duration);
            arr.add(o);
        }
        JsonObject out = status("1", "Success");
        out.add("IncomingCallList", arr);
        return out;
    }

    /** The user's contacts with a callback set; listid, from and to narrow them, sortby "1" orders by callback time. */
    private JsonObject scheduledCalls(String uid, String listId, String from, String to, String sortBy) {
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        LocalDateTime fromTime, toTime;
        try {
            fromTime = from.isEmpty() ? null : LocalDateTime.parse(from, FILTER_DATE);
            toTime = to.isEmpty() ? null : LocalDateTime.parse(to, FILTER_DATE);
        } catch (DateTimeParseException e) {
            return status("0", "Invalid date range");
        }
        List<Outcome> rows = new ArrayList<>();
        for (Outcome o : outcomes) {
            if (o.uid.equals(uid) && o.schedule != null && (listId.isEmpty() || o.listId.equals(listId))
                    && (fromTime == null || !o.schedule.isBefore(fromTime))
                    && (toTime == null || !o.schedule.isAfter(toTime.withSecond(59)))) {
                rows.add(o);
            }
        }
        if (rows.isEmpty()) {
            return status("0", "No scheduled calls");
        }
        if (sortBy.equals("1")) {
            rows.sort(Comparator.comparing((Outcome o) -> o.schedule));
        } else {
            rows.sort(Comparator.comparing((Outcome o) -> str(contacts.get(o.contactId), "Name").toLowerCase()));
        }
        JsonArray arr = new JsonArray();
        for (Outcome o : rows) {
            JsonObject c = contacts.get(o.contactId);
            JsonObject r = new JsonObject();
            // the contact's Id: the app dials and edits the row by it
            r.addProperty("Id", o.contactId);
            r.addProperty("mobile", str(c, "Phone"));
            r.addProperty("firstname", str(c, "Name"));
            r.addProperty("Status", called(uid, o.contactId) ? "1" : "0");
            r.addProperty("feedbackmessage", str(feedback(o.feedbackId), "Description"));
            r.addProperty("Notes", str(c, "Notes"));
            r.addProperty("inputNotes", o.inputNotes);
            r.addProperty("RescheduleDateTime", o.schedule.format(DATE_TIME));
            r.addProperty("ListId", o.listId);
            r.addProperty("createdate", o.created.format(DATE_TIME));
            r.addProperty("email", str(c, "Email"));
            arr.add(r);
        }
        JsonObject out = status("1", "Success");
        out.add("CallListData", arr);
        return out;
    }

    private JsonObject updateOrDelete(String contactId, String uid, String type, String scheduleDate, String scheduleTime) {
        if (!accounts.containsKey(uid)) {
            return status("0", "User not found");
        }
        Outcome scheduled = null;
        for (Outcome o : outcomes) {
            if (o.uid.equals(uid) && o.contactId.equals(contactId) && o.schedule != null) {
                scheduled = o;
            }
        }
        if (scheduled == null) {
            return status("0", "No scheduled call for this number");
        }
        if (type.equals("delete")) {
            outcomes.remove(scheduled);
            return status("1", "Deleted");
        }
        if (type.equals("update")) {
            try {
                scheduled.schedule = LocalDateTime.parse(scheduleDate, DATE_TIME);
            } catch (DateTimeParseException e) {
                return status("0", "Invalid schedule date");
            }
            scheduled.scheduleDescription = scheduleTime;
            return status("1", "Updated");
        }
        return status("0", "Unknown type " + type);
    }

    // ---- SMS and mail ----

    private JsonObject sendMessage(JsonObject b) {
        if (!accounts.containsKey(str(b, "Userid"))) {
            return status("0", "User not found");
        }
        if (find(data.getAsJsonArray("SmsProfile"), "Id", str(b, "ProfileId")) == null) {
            return status("0", "Unknown SMS profile");
        }
        if (str(b, "MobileNo").isEmpty() || str(b, "Message").isEmpty()) {
            return status("0", "Mobile number and message are required");
        }
        messages.add(b.deepCopy());
        return status("1", "Message sent");
    }

    private JsonObject sendMail(JsonObject b) {
        if (!accounts.containsKey(str(b, "Userid"))) {
            return status("0", "User not found");
        }
        if (find(data.getAsJsonArray("MailProfile"), "Id", str(b, "ProfileId")) == null) {
            return status("0", "Unknown mail profile");
        }
        if (str(b, "EmailId").isEmpty()) {
            return status("0", "The contact has no email address");
        }
        mails.add(b.deepCopy());
        return status("1", "Mail sent");
    }

    // ---- helpers ----

    private Account accountByEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject user(JsonObject out, Account a) {
        out.addProperty("userid", a.uid);
        out.addProperty("userName", a.name);
        out.addProperty("userType", userType(a));
        out.addProperty("userMobile", a.mobile);
        return out;
    }

    private static String userType(Account a) {
        return a.paid ? "B2B Pro" : "B2B Personal";
    }

    private static String statusMessage(String status) {
        switch (status) {
            case "2":
                return "Your account has expired";
            case "4":
                return "This account can only be used on the web panel";
            case "5":
                return "This account is locked to another device";
            case "6":
                return "Team lead accounts can't sign in on the app";
            default:
                return "This account is not active";
        }
    }

    private int callsToday(String uid) {
        int n = 0;
        for (Outcome o : outcomes) {
            LocalDateTime when = o.start != null ? o.start : o.created;
            if (o.uid.equals(uid) && when.toLocalDate().equals(LocalDate.now())) {
                n++;
            }
        }
        return n;
    }

    private boolean called(String uid, String contactId) {
        for (Outcome o : outcomes) {
            if (o.uid.equals(uid) && o.contactId.equals(contactId) && !o.reloaded) {
                return true;
            }
        }
        return false;
    }

    private Outcome lastOutcome(String uid, String contactId) {
        Outcome last = null;
        for (Outcome o : outcomes) {
            if (o.uid.equals(uid) && o.contactId.equals(contactId)) {
                last = o;
            }
        }
        return last;
    }

    /** {Id, Description, Name} of a feedback template; empty texts when the id names none. */
    private JsonObject feedback(String id) {
        JsonObject f = new JsonObject();
        JsonObject t = find(data.getAsJsonArray("Feedback"), "Id", id);
        f.addProperty("Id", id);
        f.addProperty("Description", t == null ? "" : str(t, "Description"));
        f.addProperty("Name", t == null ? "" : str(t, "Name"));
        return f;
    }

    private JsonObject contactByNumber(String number) {
        for (JsonObject c : contacts.values()) {
            if (sameNumber(str(c, "Phone"), number)) {
                return c;
            }
            for (JsonElement p : c.getAsJsonArray("ExtraPhones")) {
                if (sameNumber(p.getAsString(), number)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Equal digits, or equal last ten digits when one side carries a country code. */
    private static boolean sameNumber(String a, String b) {
        String x = a.replaceAll("[^0-9]", ""), y = b.replaceAll("[^0-9]", "");
        if (x.isEmpty() || y.isEmpty()) {
            return false;
        }
        if (x.length() >= 10 && y.length() >= 10) {
            return x.substring(x.length() - 10).equals(y.substring(y.length() - 10));
        }
        return x.equals(y);
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        o.addProperty("Message", message);
        return o;
    }

    /** A member's text, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return Integer.parseInt(str(o, key).trim());
    }

    /** The app's {Day, Month, Year, Hour, Minute, Second} object. */
    private static LocalDateTime time(JsonObject t) {
        return LocalDateTime.of(num(t, "Year"), num(t, "Month"), num(t, "Day"), num(t, "Hour"), num(t, "Minute"), num(t, "Second"));
    }

    private static String arg(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** java server.ApiServer [port] [data file]: runs on its own and logs each request. */
    public static void main(String[] args) throws IOException {
        ApiServer server = args.length > 1 ? new ApiServer(Paths.get(args[1])) : new ApiServer();
        server.verbose = true;
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
