package com.solderel.calleyvoip.calley.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.CallRecord;
import com.solderel.calleyvoip.calley.NetworkUtils;
import com.solderel.calleyvoip.calley.country.TemplateAdapter;
import com.solderel.calleyvoip.calley.customfonts.LightFontEditText;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.solderel.calleyvoip.calley.fragment.BeforeLoadNumberFragment;
import com.solderel.calleyvoip.calley.fragment.GraphFragment;
import com.solderel.calleyvoip.calley.fragment.Tab2;
import com.solderel.calleyvoip.calley.incoming.ScreenOnOffBackgroundService;
import com.solderel.calleyvoip.calley.model.CallerInfo;
import com.solderel.calleyvoip.calley.model.ContactDetail;
import com.solderel.calleyvoip.calley.model.ContactEntry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.victor.loading.rotate.RotateLoading;
import com.wickerlabs.logmanager.LogObject;
import com.wickerlabs.logmanager.LogsManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.core.Account;
import org.linphone.core.Content;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Event;
import org.linphone.core.RegistrationState;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener {

    /**
     * Set in onCreate from the display height in pixels and also saved in the session as the
     * screen size. Because it is static, it holds the value from the most recently created
     * HomeActivity and can be read without an instance.
     */
    public static int screenHeight;
    public RotateLoading loader;
    /**
     * mode is set to 1 in onCreate and chooses screens. After an "unintrupt" sync, 1 adds the
     * preload fragment and any other value adds Tab2. After a list load, 3 shows the preload
     * fragment and any other value shows the graph fragment. Only mode 1 allows the power mode "3"
     * chat dialog, and a value above 1 opens the dial sheet even with no next contact. callsToday
     * copies session.getLimitedCalls() after templates load and feeds the 25-call check in
     * showCallScreen.
     */
    public int mode, callsToday = 0;
    /**
     * Each method that shows one of these replaces the field with a new Dialog. applyPickedItem
     * dismisses pickerDialog after a choice, so pickerDialog must be the picker that is open at
     * that moment.
     */
    public Dialog pickerDialog, profileDialog, whatsappDialog;
    public RelativeLayout headerLayout;
    /**
     * loadTemplates fills the feedback, SMS, profile and mail lists, and fetchLists fills lists.
     * Each one stays null until its request succeeds. Each successful reply replaces the list with
     * a new one instead of adding to it, and showOptionPicker and showProfileDialog pass these
     * lists straight to their adapters.
     */
    public ArrayList<CallerInfo> feedbackItems, smsItems, lists, smsProfiles, mailProfiles, mailItems;
    /**
     * Written only by the plan listener attached in loadTemplates. It is true while the stored
     * marker equals today's month and day and the session's limit count is at least 25.
     */
    public boolean personalLimitReached;
    /**
     * callTimer is the pre-dial countdown created in startCountdown, and endCall cancels it.
     * skipTimer is the 10-second countdown in the skip sheet, which the "don't skip" and "next"
     * buttons cancel.
     */
    CountDownTimer callTimer = null, skipTimer = null;
    TelephonyManager telephonyManager;
    /**
     * These hold the contact currently being dialled or logged. showCallScreen, dialNextNumber,
     * readIntentExtras and onCreate's incoming-call path overwrite them. logCall, the dialogs,
     * sendSms, openWhatsapp and the template fillers read them, so every screen shows whichever
     * contact was loaded last.
     */
    public String inputNotes = "", phoneNumber = "", contactName = "",
            numberId = "", contactEmail = "", rescheduleInfo = "";
    /**
     * showCallScreen clears this at the start of each contact. While it is non-empty, it replaces
     * each record's DialNumber in uploads. It also picks the success branch of uploadCallLogs:
     * when it equals phoneNumber, the "temp" rows are re-typed and the flow moves on; when it
     * differs, dialedNumber decides what follows.
     */
    String dialNumberOverride = "";
    /**
     * Holds the number actually called when it differs from phoneNumber, and showCallScreen clears
     * it. checkLastCall accepts a call-log entry that matches either number, and
     * showCallStatusDialog shows it in place of phoneNumber. When it is set, the upload success
     * path calls it directly with ACTION_CALL.
     */
    String dialedNumber = "";
    /**
     * When pendingNumberId is non-empty, showCallScreen with a null record takes these two values
     * instead of asking the database for the next contact. showCallScreen does not clear them, so
     * they keep taking priority until something changes them.
     */
    String pendingNumber = "";
    String pendingNumberId = "";
    /**
     * This is the manual reschedule date, and scheduledTime below is the time. When both are
     * non-empty, logCall sends them joined by a space and applyPickedItem shows them in place of
     * the preset title. uploadCallLogs splits the date on '-' into day, month and year and reads
     * only the hour and minute of the time.
     */
    public String scheduledDate = "";
    public String scheduledTime = "";
    /**
     * These hold the feedback chosen in the post-call dialog. applyPickedItem mode 1 fills them,
     * and showCallStatusDialog clears them unless redialFlag is set. quickNotes follows the notes
     * box after every edit, so the DND action and a later recall see the latest text.
     */
    public String feedbackId = "", quickNotes = "", feedbackName = "", feedbackDescription = "";
    /**
     * Holds "1" to "5" from the schedule picker, or empty when no preset is chosen. logCall maps
     * them to now plus 15 minutes, plus 2 hours, plus 6 hours, tomorrow 10:00 and tomorrow 14:00.
     */
    public String scheduleCode = "";
    /**
     * logCall sends this as the selected schedule. It is the picker title, or the manual date and
     * time when both of those are set.
     */
    public String scheduleLabel = "";
    RelativeLayout containerLayout;
    /**
     * Created with the activity so onDestroy unregisters the same instance that onCreate
     * registered.
     */
    CallStatusReceiver callStatusReceiver = new CallStatusReceiver();
    /**
     * Holds the seconds left in the pre-dial countdown. It is a field so that startCountdown and
     * the anonymous timer's onTick can share it.
     */
    int remainingSeconds;
    /**
     * Set when the activity starts with a userData extra. While it is true and numberId is
     * non-empty, logCall uploads the record at once instead of updating the local row, and the
     * status dialog hides redial and DND. A successful upload clears it. Cancel, reload, skip and
     * any showCallScreen call without a record also clear it.
     */
    boolean rescheduling = false;
    FirebaseDatabase firebaseDatabase;
    /**
     * userRef is the Firebase node named by the user id and holds the device key. planRef is its
     * personalPlan child and is set inside the loadTemplates callback. Until that callback runs,
     * planRef is null, and showCallScreen's limit branch then writes no marker and shows no
     * dialog.
     */
    DatabaseReference userRef, planRef;
    /**
     * These bottom-sheet behaviors are created in initViews. Once the sheet reaches the collapsed
     * state, the callback installed by showCallScreen runs endCall.
     */
    public BottomSheetBehavior callSheet, skipSheet;
    public LinearLayout callDialogLayout, skipDialogLayout;
    public TextView upgradeText;
    public RobotoBold totalCallsText;
    RobotoBold nameText;
    AlertDialog statusDialog;
    /**
     * Local store of the loaded list, its extra numbers and call rows grouped by type strings.
     * onCreate creates it before initViews, and it is later read and rewritten by the dial, skip,
     * upload and list-load paths.
     */
    public CallDialerDatabase callDatabase;
    public SwipeRefreshLayout refreshLayout;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Request code for the CALL_PHONE request in onCreate, and the code onRequestPermissionsResult
     * compares against.
     */
    private int permissionRequestCode = 101;
    /**
     * Passed to the in-app update flow so onActivityResult can tell the update result apart from
     * the other request codes.
     */
    private int updateRequestCode = 1245;
    /**
     * Built in initViews with the pattern dd-MM-yyyy HH:mm:ss. logCall formats preset reschedule
     * times with it, and uploadCallLogs splits strings in that same layout.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Created in initViews with this activity as its init listener, so onInit sets its language.
     * speakText uses it before the next dial, endCall and onPause stop it, and onDestroy shuts it
     * down.
     */
    private TextToSpeech tts;
    private NetworkUtils connectivityHelper;

    /**
     * Preferences that hold the user id, plan flags, power mode, force setting and the current
     * call's start and end strings. onCreate replaces it with a fresh instance when the device-key
     * check fails.
     */
    AppPreferences session;
    /**
     * Wall-clock milliseconds. showCallScreen stamps callStartTime, and checkLastCall sets
     * callEndTime. In power mode "1" they give the duration when the call log has no matching
     * entry.
     */
    long callStartTime, callEndTime;
    /**
     * Created lazily by checkLastCall and by the incoming-call runnable in onCreate, whichever
     * runs first.
     */
    LogsManager callLogReader;
    /**
     * These views come from the most recent call sheet or status dialog. They are reassigned each
     * time those are built, so applyPickedItem writes into the dialog that is open.
     */
    LightFontTextView timerText, clearSmsText, clearFeedbackText, clearTimeText;
    RobotoBold smsFeedbackText, selectFeedbackText, scheduleText;
    /**
     * logCall rebuilds this on each call as the current time plus the preset offset.
     */
    Calendar scheduleCalendar;
    DrawerLayout drawerLayout;
    /**
     * The drawer menu whose subscription items loadTemplates shows or hides.
     */
    NavigationView navigationView;
    /**
     * Text view that updateSipStatus fills with the account's registration state.
     */
    TextView sipStatusText;

    RobotoBold clickText;
    RecyclerView listRecycler;

    /**
     * Set by showListSheet. ListItemAdapter checks it for null before collapsing the sheet.
     */
    BottomSheetBehavior listSheet;
    /**
     * This instance is only used to name its class, both for the service intent and for the
     * running check.
     */
    private ScreenOnOffBackgroundService screenService;
    /**
     * Intent for the screen service that onCreate starts when call-log access is granted.
     */
    Intent serviceIntent;
    /**
     * Set to true in showCallScreen. In power mode "1", checkLastCall uses it to fall back to the
     * in-app start time when the call log has no match.
     */
    boolean callInProgress = false;
    /**
     * Set to true by the recall button, so the next showCallStatusDialog keeps the feedback,
     * schedule and notes chosen before. The DND, skip-timeout, "don't skip" and "next" paths set
     * it back to false.
     */
    boolean redialFlag = false;
    /**
     * Duration string for the current call. uploadCallLogs splits it on ':' and reads three parts,
     * so any value stored here needs two colons. formatDuration produces HH:mm:ss.
     */
    String callDuration = "00:00:00";

    /**
     * updateSipStatus registers this on the Linphone core, and onDestroy removes it. Registration
     * changes only write the same log line whether or not they concern the default account. The
     * visible status text is refreshed from onResume, not from here.
     */
    private final CoreListenerStub coreListener = new CoreListenerStub() {

        @Override
        public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
            super.onAccountRegistrationStateChanged(core, account, state, message);
            if (account == core.getDefaultAccount()) {
                Log.e("check", "---------");
            } else if (core.getAccountList().length == 0) {
                Log.e("check", "---------");
            }
        }

        @Override
        public void onNotifyReceived(Core core, Event linphoneEvent, String notifiedEvent, Content body) {
            super.onNotifyReceived(core, linphoneEvent, notifiedEvent, body);
        }
    };

    /**
     * Pads to two digits. 0 gives "00", 7 gives "07" because 7 / 10 is 0, and 42 gives "42".
     * Values of 100 or more come back whole, so 123 gives "123".
     */
    private String padTwoDigits(int number) {
        String value;

        if (number == 0) {
            value = "00";
        } else if (number / 10 == 0) {
            value = "0" + number;
        } else {
            value = String.valueOf(number);
        }

        return value;
    }

    /**
     * Asks the Play Core update manager for update info and passes a successful result to
     * startUpdateFlow. No failure listener is attached, so a failed lookup does nothing.
     */
    private void checkForAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> startUpdateFlow(appUpdateManager, appUpdateInfo));
        }
    }

    /**
     * Uploads every "temp" row as a list upload, and only when isIncoming is true. logCall passes
     * true after storing a "temp" row. When false is passed, the method returns without reading
     * the database.
     */
    final void uploadTempCalls(boolean isIncoming) throws SQLException {

        if (isIncoming) {
            ArrayList<CallRecord> tempCalls = callDatabase.getCallsByType("temp");
            // A null or empty result means nothing is waiting, so no request is made.
            if (tempCalls != null && tempCalls.size() > 0) {
                uploadCallLogs(tempCalls, true);
            }
        }
    }

    /**
     * Builds the dialog for power mode "3" that shows the current contact with an SMS shortcut.
     * Reload dismisses it and refetches the lists. Close dismisses it and uploads pending
     * "unintrupt" rows. Next stores this contact as "unintrupt" and moves on to the following
     * contact. The SMS row opens the SMS template picker while leaving this dialog open.
     */
    private void showWhatsappDialog() {
        whatsappDialog = new Dialog(this);
        whatsappDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        whatsappDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        whatsappDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored, so the dialog is left only through the
        // reload, close or next buttons.
        whatsappDialog.setCancelable(false);
        whatsappDialog.setContentView(R.layout.whatsapp_view);
        LinearLayout smsView = whatsappDialog.findViewById(R.id.smsView);
        TextView numberText = whatsappDialog.findViewById(R.id.number);
        TextView nameText = whatsappDialog.findViewById(R.id.name);
        TextView emailText = whatsappDialog.findViewById(R.id.email);
        TextView feedbackText = whatsappDialog.findViewById(R.id.feedback);
        TextView notesText = whatsappDialog.findViewById(R.id.notes);
        ImageView nextCallView = whatsappDialog.findViewById(R.id.nextCall);
        ImageView closeView = whatsappDialog.findViewById(R.id.close);
        ImageView reloadList = whatsappDialog.findViewById(R.id.reloadList);
        // Points the shared field at this dialog's SMS label, so applyPickedItem mode 2 writes
        // into this dialog.
        smsFeedbackText = whatsappDialog.findViewById(R.id.smsFeedback);
        numberText.setText(phoneNumber);
        nameText.setText(getResources().getString(R.string.name_) + contactName);
        emailText.setText(getResources().getString(R.string.email_) + contactEmail);
        feedbackText.setText(getResources().getString(R.string.feedback_) + "NA");
        notesText.setText(getResources().getString(R.string.notes_) + inputNotes);
        reloadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsappDialog.dismiss();
                // With true, the reply opens the list chooser sheet, or opens ScreenTwoActivity
                // when the only list is named Default.
                fetchLists(true);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsappDialog.dismiss();
                ArrayList<CallRecord> unintruptCalls;
                try {
                    // A database error is treated like an empty result, so the dialog just closes.
                    unintruptCalls = callDatabase.getCallsByType("unintrupt");
                } catch (SQLException e) {
                    e.printStackTrace();
                    unintruptCalls = null;
                }
                if (unintruptCalls != null && unintruptCalls.size() > 0) {
                    uploadCallLogs(unintruptCalls, true);
                }
            }
        });
        smsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SMS template picker over smsItems. A mode 2 choice is applied by
                // applyPickedItem, which shows the template text in smsFeedbackText.
                showOptionPicker(2, 1, "");
            }
        });
        nextCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsappDialog.dismiss();
                // Stores this contact as "unintrupt" with the session's start and end strings,
                // callDuration, the notes "Whatsapp Mode" and reschedule flag "0", so the next
                // "unintrupt" upload includes it. All other fields are sent empty.
                callDatabase.updateCallRecord(numberId, "unintrupt", session.getStrDateTime(), session.getEndDateTime(),
                        callDuration, "", "", "", "Whatsapp Mode",
                        "0", "", "", "", "", "", "", "", "", "", "", "", "");

                try {
                    // A null record makes showCallScreen take the next contact from the database.
                    // In this power mode, that either reopens this dialog or, when no contact is
                    // left, ends without a dialog.
                    showCallScreen(null);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
        whatsappDialog.show();
    }

    /**
     * Turns the post-call choices into a record. It first works out the reschedule time from
     * scheduleCode or the manual date and time. A record with an empty numberId is uploaded alone
     * as a non-list call. A rescheduled contact with an id is uploaded at once as a list call. Any
     * other record updates its local row with type "temp" when isDialedNext is "2" and "unintrupt"
     * for any other value, and "temp" rows are then uploaded at once. The extra field values and
     * timeStamp pass through unchanged.
     */
    final void logCall(String numberId, String notes, String feedbackId, String feedbackName,
                       String selectedSchedule, String isDialedNext, String isDnd, String academyValue, String campaignValue, String collegeValue,
                       String educationValue, String intswValue, String linkedinValue, String membervalue, String orgvalue, String timeStamp) throws SQLException {
        // Starts at the current time. Codes "1" to "3" add a fixed offset, and "4" and "5" move it
        // to 10:00 or 14:00 on the next day. Any other code leaves it at now.
        scheduleCalendar = Calendar.getInstance();
        if (scheduleCode.equals("1")) {
            scheduleCalendar.add(Calendar.MINUTE, 15);
        } else if (scheduleCode.equals("2")) {
            scheduleCalendar.add(Calendar.HOUR, 2);
        } else if (scheduleCode.equals("3")) {
            scheduleCalendar.add(Calendar.HOUR, 6);
        } else if (scheduleCode.equals("4")) {
            // Adds the gap to tomorrow 10:00 as whole hours plus leftover minutes. At 15:30 the
            // gap is 18 h 30 min: diffHours is 18, diffMins is 1110 - 1080 = 30, and the result
            // lands on 10:00 tomorrow. Only hour and minute are set on nextCalendar, so it keeps
            // the current seconds and the gap is a whole number of minutes.
            Calendar currentCalendar = Calendar.getInstance();
            Calendar nextCalendar = Calendar.getInstance();
            nextCalendar.set(Calendar.HOUR_OF_DAY, 10);
            nextCalendar.set(Calendar.MINUTE, 0);
            nextCalendar.add(Calendar.DATE, 1);
            long milis1 = currentCalendar.getTimeInMillis();
            long milis2 = nextCalendar.getTimeInMillis();
            long diff = milis2 - milis1;
            long diffHours = diff / (60 * 60 * 1000);
            long diffMins = diff / (60 * 1000) - (diffHours * 60);
            scheduleCalendar.add(Calendar.HOUR, (int) diffHours);
            scheduleCalendar.add(Calendar.MINUTE, (int) diffMins);
            scheduleCalendar.add(Calendar.SECOND, 0);
        } else if (scheduleCode.equals("5")) {
            Calendar currentCalendar = Calendar.getInstance();
            Calendar nextCalendar = Calendar.getInstance();
            nextCalendar.set(Calendar.HOUR_OF_DAY, 14);
            nextCalendar.set(Calendar.MINUTE, 0);
            nextCalendar.add(Calendar.DATE, 1);
            long milis1 = currentCalendar.getTimeInMillis();
            long milis2 = nextCalendar.getTimeInMillis();
            long diff = milis2 - milis1;
            long diffHours = diff / (60 * 60 * 1000);
            long diffMins = diff / (60 * 1000) - (diffHours * 60);
            scheduleCalendar.add(Calendar.HOUR, (int) diffHours);
            scheduleCalendar.add(Calendar.MINUTE, (int) diffMins);
            scheduleCalendar.add(Calendar.SECOND, 0);
        }
        String rescheduleTime;
        String isRescheduled;
        // The computed time, with isRescheduled "1", is used only when a schedule code is set and
        // no manual date or time is present. A manual date and time always win and give
        // isRescheduled "0". With no code and no manual values, rescheduleTime is just " ", which
        // uploadCallLogs trims to empty and treats as no reschedule.
        if (!scheduleCode.equalsIgnoreCase("")) {
            if (scheduledDate.equals("") || scheduledTime.equals("")) {
                // dateFormat writes dd-MM-yyyy HH:mm:ss, the same layout uploadCallLogs splits, so
                // a preset time parses there.
                rescheduleTime = dateFormat.format(scheduleCalendar.getTime());
                isRescheduled = "1";
            } else {
                // The manual date and time are joined by one space, because uploadCallLogs splits
                // the value on a single space into date and time.
                rescheduleTime = scheduledDate + " " + scheduledTime;
                isRescheduled = "0";
            }
        } else {
            rescheduleTime = scheduledDate + " " + scheduledTime;
            isRescheduled = "0";
        }

        // "2" marks the row "temp", which logCall uploads at once. The DND path passes "0" and the
        // skip paths pass "1", and both give "unintrupt", which waits for the next batch upload of
        // that type.
        String callType = (isDialedNext.equals("2")) ? "temp" : "unintrupt";

        // With no list id, the record gets id "0" and is sent alone with isListCall false, so it
        // goes to the incoming-call endpoint. On success only a toast follows, and no local row is
        // changed.
        if (numberId.equals("")) {
            final ArrayList<CallRecord> callRecords = new ArrayList<>();
            callRecords.add(new CallRecord("0", phoneNumber, contactName, "1",
                    feedbackId, this.feedbackName, feedbackDescription, inputNotes, notes, "",
                    session.getStrDateTime(), session.getEndDateTime(), callDuration, selectedSchedule, rescheduleTime, "", isDnd,
                    "", academyValue, campaignValue, collegeValue, educationValue, intswValue, linkedinValue, membervalue, orgvalue, timeStamp));
            uploadCallLogs(callRecords, false);

        } else {
            // A rescheduled contact from the intent is sent alone as a list call. On success,
            // uploadCallLogs clears rescheduling and shows the reschedule toast without re-typing
            // local rows.
            if (rescheduling) {
                final ArrayList<CallRecord> callRecords = new ArrayList<>();
                callRecords.add(new CallRecord(numberId, phoneNumber, contactName, "1",
                        feedbackId, this.feedbackName, feedbackDescription, inputNotes, notes, "",
                        session.getStrDateTime(), session.getEndDateTime(), callDuration, selectedSchedule, rescheduleTime, "", isDnd,
                        "", academyValue, campaignValue, collegeValue, educationValue, intswValue, linkedinValue, membervalue, orgvalue, timeStamp));
                uploadCallLogs(callRecords, true);

            } else {
                // Stores the outcome on the local row. The record leaves the device later, when
                // rows of its type are uploaded.
                callDatabase.updateCallRecord(numberId, callType, session.getStrDateTime(), session.getEndDateTime(), callDuration,
                        feedbackId, this.feedbackName, feedbackDescription, notes, isRescheduled, rescheduleTime, selectedSchedule, isDnd, academyValue, campaignValue, collegeValue, educationValue, intswValue, linkedinValue, membervalue, orgvalue, timeStamp);
                if (callType.equals("temp")) {
                    // uploadTempCalls sends every "temp" row, not only this one.
                    uploadTempCalls(true);
                }
            }
        }
    }

    // isListCall is false for a single incoming call, which goes to the incoming-call endpoint
    private void uploadCallLogs(final ArrayList<CallRecord> callRecords, final boolean isListCall) {

        // Turns each record into the server's JSON shape and posts the whole array. With no
        // network it returns at once, so nothing is sent and no local row changes. Every caller in
        // this class passes a non-null list. Times in dd-MM-yyyy HH:mm:ss become Day, Month, Year,
        // Hour, Minute and Second strings, and the duration becomes Hours, Minutes and Seconds.
        // When the reply's StatusCode is "1", the callback re-types the uploaded local rows to
        // "1", rebuilds the home view and may go on to the next call.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {

        } else {
            JSONArray jsonArray = null;

            if (callRecords != null) {
                jsonArray = new JSONArray();
                for (int l = 0; l < callRecords.size(); l++) {
                    try {
                        JSONObject data = new JSONObject();
                        JSONObject startTime = null;
                        // StartTime comes from the start string, or from the end string when the
                        // start is empty. A value like dd-MM-yyyy HH:mm:ss is split on the space,
                        // then on '-' and ':', to give the six fields. A record whose start and
                        // end are both missing throws here, and the catch below shows a toast and
                        // leaves that record out of the array.
                        if (callRecords.get(l).getStartTime() != null && !callRecords.get(l).getStartTime().equals("")) {
                            startTime = new JSONObject();
                            String startTime1 = callRecords.get(l).getStartTime();
                            String[] sTimeParts = startTime1.split(" ");
                            String[] sdateParts = sTimeParts[0].split("-");
                            String[] stimeParts = sTimeParts[1].split(":");
                            startTime.put("Day", sdateParts[0]);
                            startTime.put("Month", sdateParts[1]);
                            startTime.put("Year", sdateParts[2]);
                            startTime.put("Hour", stimeParts[0]);
                            startTime.put("Minute", stimeParts[1]);
                            startTime.put("Second", stimeParts[2]);
                        } else {
                            String endTime1 = callRecords.get(l).getEndTime();
                            String[] eTimeParts = endTime1.split(" ");
                            String[] edateParts = eTimeParts[0].split("-");
                            String[] etimeParts = eTimeParts[1].split(":");
                            startTime = new JSONObject();
                            startTime.put("Day", edateParts[0]);
                            startTime.put("Month", edateParts[1]);
                            startTime.put("Year", edateParts[2]);
                            startTime.put("Hour", etimeParts[0]);
                            startTime.put("Minute", etimeParts[1]);
                            startTime.put("Second", etimeParts[2]);
                        }

                        JSONObject endTime = null;
                        // EndTime stays null when the end string is empty. Putting a null value
                        // with org.json removes the key, so EndTime is then left out of the
                        // object.
                        if (callRecords.get(l).getEndTime() != null && !callRecords.get(l).getEndTime().equals("")) {
                            String endTime1 = callRecords.get(l).getEndTime();
                            String[] eTimeParts = endTime1.split(" ");
                            String[] edateParts = eTimeParts[0].split("-");
                            String[] etimeParts = eTimeParts[1].split(":");
                            endTime = new JSONObject();
                            endTime.put("Day", edateParts[0]);
                            endTime.put("Month", edateParts[1]);
                            endTime.put("Year", edateParts[2]);
                            endTime.put("Hour", etimeParts[0]);
                            endTime.put("Minute", etimeParts[1]);
                            endTime.put("Second", etimeParts[2]);
                        }

                        JSONObject duration = new JSONObject();
                        // The duration must have three parts separated by ':'. "00:02:05" gives
                        // Hours "00", Minutes "02" and Seconds "05". A string with fewer parts
                        // throws into the catch and that record is dropped.
                        String[] dParts = callRecords.get(l).getDuration().split(":");
                        duration.put("Hours", dParts[0]);
                        duration.put("Minutes", dParts[1]);
                        duration.put("Seconds", dParts[2]);

                        JSONObject reschedule = new JSONObject();
                        reschedule.put("Description", callRecords.get(l).getDescription());
                        // A value of only spaces counts as no reschedule, and then the Description
                        // is not sent either, because it travels inside the Reschedule object.
                        // Only the hour and minute of the time part are read and Second is sent as
                        // "00", so both the formatter's HH:mm:ss and a manual HH:mm time parse.
                        if (callRecords.get(l).getRescheduleTime() != null && !callRecords.get(l).getRescheduleTime().trim().equals("")) {
                            String resTime = callRecords.get(l).getRescheduleTime();
                            String[] rTimeParts = resTime.split(" ");
                            String[] rdateParts = rTimeParts[0].split("-");
                            String[] rtimeParts = rTimeParts[1].split(":");
                            JSONObject rTime = new JSONObject();
                            rTime.put("Day", rdateParts[0]);
                            rTime.put("Month", rdateParts[1]);
                            rTime.put("Year", rdateParts[2]);
                            rTime.put("Hour", rtimeParts[0]);
                            rTime.put("Minute", rtimeParts[1]);
                            rTime.put("Second", "00");
                            reschedule.put("Date", rTime);
                            data.put("Reschedule", reschedule);
                        }

                        // The id is the list row id, or "0" for a contact that logCall builds
                        // without one.
                        data.put("Id", callRecords.get(l).getNumberId());
                        data.put("UserId", session.getUid());
                        // An extra number picked for the current contact wins; otherwise each
                        // record carries its own number.
                        if (!dialNumberOverride.equals("")) {
                            data.put("DialNumber", dialNumberOverride);
                        } else {
                            data.put("DialNumber", callRecords.get(l).getPhoneNumber());
                        }
                        // An empty DND value is sent as "0", so the server always receives the
                        // field.
                        if (callRecords.get(l).getIsDnd().equals("")) {
                            data.put("IsDND", "0");
                        } else {
                            data.put("IsDND", callRecords.get(l).getIsDnd());
                        }
                        // FeedbackId is left out when no feedback was chosen, instead of being
                        // sent empty.
                        if (!callRecords.get(l).getFeedbackId().equals("")) {
                            data.put("FeedbackId", callRecords.get(l).getFeedbackId());
                        }

                        data.put("InputNotes", callRecords.get(l).getInputNotes());
                        // The StartTime check only rules out null. An empty start string still
                        // sends the object built from the end time above.
                        if (callRecords.get(l).getStartTime() != null) {
                            data.put("StartTime", startTime);
                        }
                        if (callRecords.get(l).getEndTime() != null) {
                            data.put("EndTime", endTime);
                        }
                        data.put("Duration", duration);
                        // The custom fields are sent as stored, and empty strings are sent when
                        // the contact had none.
                        data.put("CampaignName", callRecords.get(l).getCampaignName());
                        data.put("Timestamp", callRecords.get(l).getTimestamp());
                        data.put("MemberName", callRecords.get(l).getMemberName());
                        data.put("LinkedInProfileLink", callRecords.get(l).getLinkedInProfileLink());
                        data.put("OrganisationName", callRecords.get(l).getOrganisationName());
                        data.put("College", callRecords.get(l).getCollege());
                        data.put("EducationBackground", callRecords.get(l).getEducationBackground());
                        data.put("InterestedJobIn", callRecords.get(l).getInterestedJobIn());
                        data.put("Academy_Product_Pitched", callRecords.get(l).getAcademyProductPitched());

                        jsonArray.put(data);

                    } catch (Exception e) {
                        Toast.makeText(HomeActivity.this, e + " error while creating array object", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // List uploads go to pushCallDataUrl and single incoming records to
            // pushIncomingCallDataUrl. The org.json array is parsed again with Gson because Ion's
            // setJsonArrayBody takes a Gson JsonArray.
            String postUrl = ApiEndpoints.pushCallDataUrl;
            if (!isListCall) {
                postUrl = ApiEndpoints.pushIncomingCallDataUrl;
            }
            JsonParser parser = new JsonParser();
            JsonArray jsondata = (JsonArray) parser.parse(jsonArray.toString());
            Builders.Any.B loadBuilder = Ion.with(this).load(postUrl);
            Builders.Any.F builder = loadBuilder.setJsonArrayBody(jsondata);

            builder.asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            // A transport error, an empty body or a status other than "1" ends the
                            // callback without a message. An exception thrown inside the handler
                            // is caught at the end and dropped.
                            if (e == null) {
                                if (result != null && !result.equals("")) {
                                    try {
                                        JSONObject responseObject = new JSONObject(result);
                                        String statusCode = responseObject.optString("StatusCode");
                                        if (statusCode.equals("1")) {

                                            // An incoming-call upload only confirms with a toast.
                                            // Local rows and rescheduling stay as they are.
                                            if (!isListCall) {
                                                Toast.makeText(HomeActivity.this, "Incoming call logged successfully", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // The reschedule branch comes first, so a
                                                // rescheduled upload never re-types local rows,
                                                // whatever the dial numbers hold.
                                                if (rescheduling) {
                                                    rescheduling = false;
                                                    Toast.makeText(HomeActivity.this, R.string.reschsuccess, Toast.LENGTH_SHORT).show();
                                                } else if (dialNumberOverride.equals("")) {
                                                    ArrayList<CallRecord> uninterruptCalls = callDatabase.getCallsByType("unintrupt");
                                                    for (int o = 0; o < uninterruptCalls.size(); o++) {
                                                        callDatabase.updateCallRecord(uninterruptCalls.get(o).getNumberId(), "1",
                                                                uninterruptCalls.get(o).getStartTime(), uninterruptCalls.get(o).getEndTime(),
                                                                uninterruptCalls.get(o).getDuration(), uninterruptCalls.get(o).getFeedbackId(), uninterruptCalls.get(o).getFeedbackName(),
                                                                uninterruptCalls.get(o).getFeedbackDescription(), uninterruptCalls.get(o).getInputNotes(),
                                                                uninterruptCalls.get(o).getIsRescheduled(), uninterruptCalls.get(o).getRescheduleTime(),
                                                                uninterruptCalls.get(o).getDescription(), uninterruptCalls.get(o).getIsDnd(),
                                                                uninterruptCalls.get(o).getAcademyProductPitched(),
                                                                uninterruptCalls.get(o).getCampaignName(),
                                                                uninterruptCalls.get(o).getCollege(),
                                                                uninterruptCalls.get(o).getEducationBackground(),
                                                                uninterruptCalls.get(o).getInterestedJobIn(),
                                                                uninterruptCalls.get(o).getLinkedInProfileLink(),
                                                                uninterruptCalls.get(o).getMemberName(),
                                                                uninterruptCalls.get(o).getOrganisationName(),
                                                                uninterruptCalls.get(o).getTimestamp());
                                                    }

                                                    // The home view is rebuilt after the sync. Mode 1
                                                    // adds the preload fragment to the container, and
                                                    // any other mode adds a Tab2 fragment to
                                                    // pagerSection.
                                                    if (mode == 1) {
                                                        showPreloadFragment();
                                                    } else {
                                                        getSupportFragmentManager().beginTransaction()
                                                                .add(R.id.pagerSection, new Tab2()).commit();
                                                    }
                                                    Toast.makeText(HomeActivity.this, R.string.data_sync, Toast.LENGTH_SHORT).show();
                                                } else if (dialNumberOverride.equals(phoneNumber)) {
                                                    ArrayList<CallRecord> tempCalls = callDatabase.getCallsByType("temp");
                                                    for (int o = 0; o < tempCalls.size(); o++) {
                                                        callDatabase.updateCallRecord(tempCalls.get(o).getNumberId(), "1",
                                                                tempCalls.get(o).getStartTime(), tempCalls.get(o).getEndTime(),
                                                                tempCalls.get(o).getDuration(), tempCalls.get(o).getFeedbackId(), tempCalls.get(o).getFeedbackName(),
                                                                tempCalls.get(o).getFeedbackDescription(), tempCalls.get(o).getInputNotes(),
                                                                tempCalls.get(o).getIsRescheduled(), tempCalls.get(o).getRescheduleTime(),
                                                                tempCalls.get(o).getDescription(), tempCalls.get(o).getIsDnd(),
                                                                tempCalls.get(o).getAcademyProductPitched(),
                                                                tempCalls.get(o).getCampaignName(),
                                                                tempCalls.get(o).getCollege(),
                                                                tempCalls.get(o).getEducationBackground(),
                                                                tempCalls.get(o).getInterestedJobIn(),
                                                                tempCalls.get(o).getLinkedInProfileLink(),
                                                                tempCalls.get(o).getMemberName(),
                                                                tempCalls.get(o).getOrganisationName(),
                                                                tempCalls.get(o).getTimestamp());
                                                    }

                                                    if (mode == 1) {
                                                        showPreloadFragment();
                                                    } else {
                                                        getSupportFragmentManager().beginTransaction()
                                                                .add(R.id.pagerSection, new Tab2()).commit();
                                                    }

                                                    if (dialedNumber.equals("")) {
                                                        showCallScreen(null);
                                                    } else {
                                                        try {
                                                            // ACTION_CALL starts the call at once and needs
                                                            // CALL_PHONE. If starting it throws, ACTION_DIAL
                                                            // opens the dialer with the number filled in
                                                            // instead. Uri.encode keeps characters such as '#'
                                                            // from being read as URI syntax.
                                                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                            callIntent.setData(Uri.parse("tel:" + Uri.encode(dialedNumber)));
                                                            startActivity(callIntent);
                                                        } catch (Exception e1) {
                                                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                            callIntent.setData(Uri.parse("tel:" + Uri.encode(dialedNumber)));
                                                            startActivity(callIntent);
                                                        }
                                                    }
                                                } else if (dialedNumber.equals("")) {
                                                    ArrayList<CallRecord> tempCalls = callDatabase.getCallsByType("temp");
                                                    for (int o = 0; o < tempCalls.size(); o++) {
                                                        callDatabase.updateCallRecord(tempCalls.get(o).getNumberId(), "1",
                                                                tempCalls.get(o).getStartTime(), tempCalls.get(o).getEndTime(),
                                                                tempCalls.get(o).getDuration(), tempCalls.get(o).getFeedbackId(), tempCalls.get(o).getFeedbackName(),
                                                                tempCalls.get(o).getFeedbackDescription(), tempCalls.get(o).getInputNotes(),
                                                                tempCalls.get(o).getIsRescheduled(), tempCalls.get(o).getRescheduleTime(),
                                                                tempCalls.get(o).getDescription(), tempCalls.get(o).getIsDnd(),
                                                                tempCalls.get(o).getAcademyProductPitched(),
                                                                tempCalls.get(o).getCampaignName(),
                                                                tempCalls.get(o).getCollege(),
                                                                tempCalls.get(o).getEducationBackground(),
                                                                tempCalls.get(o).getInterestedJobIn(),
                                                                tempCalls.get(o).getLinkedInProfileLink(),
                                                                tempCalls.get(o).getMemberName(),
                                                                tempCalls.get(o).getOrganisationName(),
                                                                tempCalls.get(o).getTimestamp());
                                                    }
                                                    if (mode == 1) {
                                                        showPreloadFragment();
                                                    } else {
                                                        getSupportFragmentManager().beginTransaction()
                                                                .add(R.id.pagerSection, new Tab2()).commit();
                                                    }
                                                    showCallScreen(null);
                                                } else {
                                                    try {
                                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                        callIntent.setData(Uri.parse("tel:" + Uri.encode(dialedNumber)));
                                                        startActivity(callIntent);
                                                    } catch (Exception e1) {
                                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                        callIntent.setData(Uri.parse("tel:" + Uri.encode(dialedNumber)));
                                                        startActivity(callIntent);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e2) {
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the user's plan and all templates in one request. On StatusCode "1" it copies the
     * plan fields into the session, updates callsToday, the header name and the upgrade link, and
     * rebuilds the feedback, SMS, SMS profile, mail profile and mail lists. On "4" it logs out
     * with "down" and stops. For any other status it still sets the drawer's subscription items
     * from the session and then attaches the Firebase listener for the personal-plan marker. A
     * JSON parse failure returns before the menu and the listener.
     */
    private void loadTemplates(final boolean isFeedback) {

        String feedbackUrl = ApiEndpoints.baseUrl + "GetTemplates?UserId=" + session.getUid();

        Ion.with(this).load(feedbackUrl)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            if (result != null && !result.equals("")) {
                                try {
                                    JSONObject responseObject = new JSONObject(result);
                                    String statusCode = responseObject.optString("StatusCode");
                                    if (statusCode.equals("1")) {
                                        JSONObject dataObject = responseObject.optJSONObject("Data");

                                        JSONObject plan = dataObject.optJSONObject("ActivationPlan");
                                        // Each plan field goes into the session, so other screens
                                        // and later checks read the plan without another request.
                                        session.setPaidUnpaid(plan.optString("Data"));
                                        session.setUserTypePaid(responseObject.optString("TodaysCalls"));
                                        session.setRedial(plan.optString("Redial"));
                                        // An empty plan TodaysCalls stores 0. A value that is not
                                        // a number makes parseInt throw.
                                        if (!plan.optString("TodaysCalls").equals("")) {
                                            session.setLimitedCalls(Integer.parseInt(plan.optString("TodaysCalls")));
                                        } else {
                                            session.setLimitedCalls(0);
                                        }
                                        session.setPaidUserType(plan.optString("userType"));
                                        session.setSubsId(plan.optString("PayPalSubscriptionId"));
                                        session.setCancelDate(plan.optString("SubscriptionCancelDate"));
                                        session.setExpDate(plan.optString("SubscriptionExpiryDate"));
                                        session.setParEmail(plan.optString("parentAccount"));
                                        session.setPlanTmp(plan.optString("subscriptionType"));
                                        // showCallScreen reads callsToday in its 25-call check.
                                        callsToday = session.getLimitedCalls();
                                        if (plan.optString("userType").equals("Agent")) {

                                        }
                                        nameText.setText(session.getName() + " (" + session.getUserTypePaid() + ")");
                                        // Only the "B2B Personal" user type shows the upgrade link
                                        // in the header.
                                        if (session.getUserTypePaid().equals("B2B Personal")) {
                                            upgradeText.setVisibility(View.VISIBLE);
                                        } else {
                                            upgradeText.setVisibility(View.GONE);
                                        }
                                        JSONArray feedbackArray = dataObject.optJSONArray("Feedback");

                                        // Each template list is replaced rather than appended, so
                                        // a reload after returning from the subscription screen
                                        // shows only the server's current items.
                                        feedbackItems = new ArrayList<>();
                                        for (int k = 0; k < feedbackArray.length(); k++) {
                                            JSONObject object = feedbackArray.optJSONObject(k);
                                            CallerInfo contact = new CallerInfo(object.optString("Id"), object.optString("Name"), object.optString("Description"));
                                            feedbackItems.add(contact);
                                        }

                                        JSONArray smsArray = dataObject.optJSONArray("SMS");
                                        smsItems = new ArrayList<>();
                                        for (int k = 0; k < smsArray.length(); k++) {
                                            JSONObject object = smsArray.optJSONObject(k);
                                            smsItems.add(new CallerInfo(object.optString("Id"),
                                                    object.optString("Name"), object.optString("Description")));
                                        }

                                        // Profiles carry only an id and a ProfileName. Mails map
                                        // Subject to the title and Body to the description of each
                                        // CallerInfo.
                                        JSONArray smsProfileArray = dataObject.optJSONArray("SmsProfile");
                                        JSONArray mailProfileArray = dataObject.optJSONArray("MailProfile");
                                        JSONArray mailArray = dataObject.optJSONArray("Mails");
                                        smsProfiles = new ArrayList<>();
                                        mailProfiles = new ArrayList<>();
                                        mailItems = new ArrayList<>();
                                        for (int k = 0; k < smsProfileArray.length(); k++) {
                                            JSONObject object = smsProfileArray.optJSONObject(k);
                                            smsProfiles.add(new CallerInfo(object.optString("Id"),
                                                    object.optString("ProfileName"), ""));
                                        }
                                        for (int k = 0; k < mailProfileArray.length(); k++) {
                                            JSONObject object = mailProfileArray.optJSONObject(k);
                                            mailProfiles.add(new CallerInfo(object.optString("Id"),
                                                    object.optString("ProfileName"), ""));
                                        }
                                        for (int k = 0; k < mailArray.length(); k++) {
                                            JSONObject object = mailArray.optJSONObject(k);
                                            mailItems.add(new CallerInfo(object.optString("Id"),
                                                    object.optString("Subject"), object.optString("Body")));
                                        }
                                    } else if (statusCode.equals("4")) {
                                        // Status "4" logs the user out at once, and the menu
                                        // update and plan listener below are skipped.
                                        session.logout("down");
                                        return;
                                    }

                                    Menu menu = navigationView.getMenu();
                                    MenuItem settingsItem = menu.findItem(R.id.nav_setting);
                                    // Both plan branches make settings visible and choose the
                                    // subscription item the same way. "B2B Personal" shows upgrade
                                    // only, a stored subscription id shows cancel only, and
                                    // otherwise both items are hidden.
                                    if (session.getPaidUnpaid().equals("No")) {
                                        settingsItem.setVisible(true);
                                        MenuItem cancelsubs = menu.findItem(R.id.cancel_subs);
                                        MenuItem upgradesubs = menu.findItem(R.id.upgrade_subs);
                                        if (session.getUserTypePaid().equals("B2B Personal")) {
                                            upgradesubs.setVisible(true);
                                            cancelsubs.setVisible(false);
                                        } else {
                                            if (!session.getSubsId().equals("")) {
                                                upgradesubs.setVisible(false);
                                                cancelsubs.setVisible(true);
                                            } else {
                                                upgradesubs.setVisible(false);
                                                cancelsubs.setVisible(false);
                                            }
                                        }
                                    } else {
                                        settingsItem.setVisible(true);
                                        MenuItem cancelsubs = menu.findItem(R.id.cancel_subs);
                                        MenuItem upgradesubs = menu.findItem(R.id.upgrade_subs);
                                        if (session.getUserTypePaid().equals("B2B Personal")) {
                                            upgradesubs.setVisible(true);
                                            cancelsubs.setVisible(false);
                                        } else {
                                            if (!session.getSubsId().equals("")) {
                                                upgradesubs.setVisible(false);
                                                cancelsubs.setVisible(true);
                                            } else {
                                                upgradesubs.setVisible(false);
                                                cancelsubs.setVisible(false);
                                            }
                                        }
                                    }

                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                    return;
                                }
                                try {
                                    // planRef is the personalPlan child of the user node, and the
                                    // listener watches personalPlan/<uid> beneath it, the same
                                    // path showCallScreen writes when the daily limit is hit.
                                    // Date.toString() splits on spaces into weekday, month
                                    // abbreviation, day and so on, so ds[1] + "-" + ds[2] is
                                    // today's month and day. A stored value equal to that,
                                    // together with a limit of at least 25, sets
                                    // personalLimitReached.
                                    planRef = userRef.child("personalPlan");
                                    planRef.child("personalPlan").child(session.getUid()).addValueEventListener(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {
                                            Date date = new Date();
                                            String d = date.toString();
                                            String[] ds = d.split(" ");
                                            if (dataSnapshot != null) {
                                                if (dataSnapshot.getValue() != null && dataSnapshot.getValue().equals(ds[1] + "-" + ds[2])
                                                        && session.getLimitedCalls() >= 25) {
                                                    personalLimitReached = true;
                                                } else {
                                                    personalLimitReached = false;
                                                }
                                            } else {
                                                personalLimitReached = false;
                                            }
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {

                                        }
                                    });
                                } catch (Exception e1) {

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale and
     * time zone. checkLastCall, showCallScreen and onCreate pass dd-MM-yyyy HH:mm:ss, so their
     * strings match what uploadCallLogs splits.
     */
    public static String formatMillis(long millis, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Splits seconds into hours, minutes and seconds. 3725 gives 1 h (3725 / 3600), 2 min (125 /
     * 60) and 5 s, which makes "01:02:05". A call of 45 seconds gives "00:00:45".
     */
    private String formatDuration(int callDuration) {
        int hours = callDuration / 3600;
        int minutes = callDuration % 3600 / 60;
        int seconds = callDuration % 60;
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    /**
     * Returns whether READ_CALL_LOG is granted. When it is not, it also requests it with code 123.
     * onRequestPermissionsResult does not act on code 123, and onCreate opens PermissionActivity
     * on false, so the screen service starts only in a later onCreate once the permission is held.
     */
    private boolean hasCallLogPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG);

        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, 123);
            return false;
        }
        return true;
    }

    /**
     * Looks for the service by class name among the running services. Since Android 8.0,
     * getRunningServices lists only the caller's own services, which covers this check because
     * ScreenOnOffBackgroundService belongs to this app.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("Service status", "Running");
                return true;
            }
        }
        Log.i("Service status", "Not running");
        return false;
    }

    /**
     * Starts a full-screen immediate update only when one is available and the immediate type is
     * allowed. The outcome comes back to onActivityResult under updateRequestCode, and a failure
     * to launch is only printed.
     */
    private void startUpdateFlow(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a list picker filled by TemplateAdapter. Mode 1 uses feedbackItems, 2 uses smsItems,
     * and 4 uses mailItems under adapter type 6 with extra passed through. Mode 3 uses a fixed
     * list of five schedule presets. Any other mode leaves the list without an adapter. subMode
     * goes to the adapter unchanged, and the dialog is kept in pickerDialog, which applyPickedItem
     * dismisses.
     */
    private void showOptionPicker(int mode, int subMode, String extra) {
        pickerDialog = new Dialog(this);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setContentView(R.layout.top_dialog);
        pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RecyclerView recyclerView = pickerDialog.findViewById(R.id.recyclerView);
        ImageView closeView = pickerDialog.findViewById(R.id.close);
        TextView headingView = pickerDialog.findViewById(R.id.heading);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mode == 1) {
            headingView.setText(getResources().getString(R.string.select_feed));
            recyclerView.setAdapter(new TemplateAdapter(this, feedbackItems, 1, subMode, "", "", ""));
        } else if (mode == 2) {
            headingView.setText(getResources().getString(R.string.select_sms));
            recyclerView.setAdapter(new TemplateAdapter(this, smsItems, 2, subMode, "", "", ""));
        } else if (mode == 4) {
            headingView.setText(getResources().getString(R.string.select_mail));
            recyclerView.setAdapter(new TemplateAdapter(this, mailItems, 6, subMode, "", "", extra));
        } else if (mode == 3) {
            headingView.setText(getResources().getString(R.string.select_schedule));
            // The preset ids "1" to "5" must match the scheduleCode checks in logCall. Only the
            // titles come from resources.
            ArrayList<CallerInfo> items = new ArrayList<>();
            items.add(new CallerInfo("1", getResources().getString(R.string.after_15), ""));
            items.add(new CallerInfo("2", getResources().getString(R.string.after_2), ""));
            items.add(new CallerInfo("3", getResources().getString(R.string.after_6), ""));
            items.add(new CallerInfo("4", getResources().getString(R.string.tmrrw_10), ""));
            items.add(new CallerInfo("5", getResources().getString(R.string.tmrrw_2), ""));
            recyclerView.setAdapter(new TemplateAdapter(this, items, 3, subMode, "", "", ""));
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });

        // Showing a dialog on a finishing activity raises a window error, so the picker is skipped
        // then.
        if (!isFinishing()) {
            pickerDialog.show();
        }
    }

    /**
     * Binds the layout's views and bottom sheets, fills the drawer header with the stored email,
     * creates the TextToSpeech engine and dateFormat, and wires the header buttons. It must run
     * after setContentView and after session exists, because it reads session.getEmail(). nameText
     * is bound here but filled later by loadTemplates.
     */
    private void initViews() {
        headerLayout = findViewById(R.id.header);
        loader = findViewById(R.id.rotateloading);
        drawerLayout = findViewById(R.id.drawer_layout);
        containerLayout = findViewById(R.id.container);
        totalCallsText = findViewById(R.id.total_calls);
        sipStatusText = findViewById(R.id.sipStatus);
        callDialogLayout = findViewById(R.id.call_dialog);
        skipDialogLayout = findViewById(R.id.skip_dialog);
        upgradeText = findViewById(R.id.upgrade);
        // Both sheets need their layouts bound first. showCallScreen later installs the collapse
        // callback on callSheet.
        callSheet = BottomSheetBehavior.from(callDialogLayout);
        skipSheet = BottomSheetBehavior.from(skipDialogLayout);
        navigationView = findViewById(R.id.nav_view);
        refreshLayout = findViewById(R.id.pullToRefresh);
        // The header is inflated here, so nameText refers to this inflated header's view.
        View hView = navigationView.inflateHeaderView(R.layout.nav_header_home);
        nameText = hView.findViewById(R.id.name);
        LightFontTextView emailText = hView.findViewById(R.id.mailid);
        emailText.setText(session.getEmail());
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Adding the toggle as a drawer listener keeps its state in step with the drawer when it
        // is opened or closed.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Uses the same layout as the formatMillis calls, so logCall's preset times parse in
        // uploadCallLogs.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The second argument makes this activity the init listener, so onInit runs once the
        // engine is ready.
        tts = new TextToSpeech(this, this);
        upgradeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, CancelSubsActivity.class);
                intent.putExtra("upgrade", "");
                // Request code 1111 brings control back to onActivityResult, which reloads
                // templates and plan unless the result code is 102.
                startActivityForResult(intent, 1111);
            }
        });

        // Drawer item taps go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        findViewById(R.id.noti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, NotificationActivity.class));

            }
        });
        // The menu image toggles the drawer: it closes an open drawer and opens a closed one.
        findViewById(R.id.menuImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        findViewById(R.id.helpIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SupportActivity.class));
            }
        });
        findViewById(R.id.filter1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the page is wrapped in a try, so a device without a browser just ignores
                // the tap.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://desk.dialer.example/portal/kb/support"));
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * When the activity starts with a userData extra, this loads that contact for rescheduling and
     * opens the call sheet at once. userData is "name,number", so "A,123" gives contactName "A"
     * and phoneNumber "123". A name containing a comma shifts the fields, and a value without a
     * comma throws. The record also carries the noteValue, inputnote and timeValue extras.
     */
    private void readIntentExtras() throws SQLException {
        if (getIntent().hasExtra("userData")) {
            numberId = getIntent().getStringExtra("numberId");
            // Set before showCallScreen, which keeps rescheduling only because a record is passed,
            // and then shows that record's reschedule info as the note.
            rescheduling = true;
            String[] data = getIntent().getStringExtra("userData").split(",");
            contactName = data[0];
            phoneNumber = data[1];
            inputNotes = getIntent().getStringExtra("noteValue");

            showCallScreen(new CallRecord(numberId, data[1], data[0], "1", "", "", "",
                    getIntent().getStringExtra("noteValue"), getIntent().getStringExtra("inputnote"),
                    getIntent().getStringExtra("timeValue"), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", ""));
        }
    }

    /**
     * Adds a BeforeLoadNumberFragment to the container view. It is used at startup, after an
     * "unintrupt" or "temp" sync in mode 1, and after a list load in mode 3.
     */
    private void showPreloadFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.container, new BeforeLoadNumberFragment()).commit();
    }

    /**
     * fetchContacts shows this when the reply body is null or its status is not "1". It reuses the
     * youtube_dialog layout with view2 shown and view1 hidden. Agents (any case) and "B2B
     * Personal" users get not_load_data1, and other user types get not_load_data. The video row
     * and the quick-setup button open external pages with ACTION_VIEW, and a failure to open is
     * ignored.
     */
    private void showNoListDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.youtube_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout layoutview2 = dialog.findViewById(R.id.view2);
        LinearLayout layoutview1 = dialog.findViewById(R.id.view1);
        RelativeLayout layoutview = dialog.findViewById(R.id.view);
        TextView heading = dialog.findViewById(R.id.headingChange);
        TextView textChanges = dialog.findViewById(R.id.textchanges);
        Button closeView2 = dialog.findViewById(R.id.closeView2);
        heading.setText(getResources().getString(R.string.no_listloaded));
        closeView2.setText(getResources().getString(R.string.quicksetup));
        layoutview2.setVisibility(View.VISIBLE);
        layoutview1.setVisibility(View.GONE);
        if (session.getUserTypePaid().equalsIgnoreCase("agent")) {
            textChanges.setText(getString(R.string.not_load_data1));
        } else if (session.getUserTypePaid().equals("B2B Personal")) {
            textChanges.setText(getString(R.string.not_load_data1));
        } else {
            textChanges.setText(getString(R.string.not_load_data));
        }
        // Both close controls only dismiss the dialog.
        dialog.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.fsadff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        layoutview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=R3Iv2Izi5yA"));
                    startActivity(con);
                } catch (Exception e) {

                }
            }
        });
        closeView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialer.example/getting-started"));
                    startActivity(con);
                } catch (Exception e) {

                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * Reuses the same layout for three codes. "0" is the daily-limit notice, and its button opens
     * the pricing page. "2" is a logged-out notice showing message. "3" shows the error icon and
     * switches to the web-panel text only when message is empty. Other codes show the layout as
     * inflated. The button always dismisses the dialog.
     */
    private void showStatusDialog(String message, String errorCode) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.youtube_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView heading = dialog.findViewById(R.id.heading);
        TextView text = dialog.findViewById(R.id.text);
        LinearLayout layoutview2 = dialog.findViewById(R.id.view2);
        LinearLayout layoutview1 = dialog.findViewById(R.id.view1);
        Button closeView2 = dialog.findViewById(R.id.button);
        ImageView iconImg = dialog.findViewById(R.id.dasff);
        if (errorCode.equals("3")) {
            if (message.equals("")) {
                layoutview2.setVisibility(View.GONE);
                layoutview1.setVisibility(View.VISIBLE);
                heading.setText(getResources().getString(R.string.error_));
                closeView2.setText(getResources().getString(R.string.close_));
                text.setText(getResources().getString(R.string.web_panel));
            }
            iconImg.setImageResource(R.drawable.error);
        } else if (errorCode.equals("0")) {
            layoutview2.setVisibility(View.GONE);
            layoutview1.setVisibility(View.VISIBLE);
            iconImg.setImageResource(R.drawable.logout_icon);
            heading.setText(getResources().getString(R.string.daily_limit));
            closeView2.setText(getResources().getString(R.string.upgrade_subs));
            text.setText(message);
        } else if (errorCode.equals("2")) {
            layoutview2.setVisibility(View.GONE);
            layoutview1.setVisibility(View.VISIBLE);
            iconImg.setImageResource(R.drawable.logout_icon);
            heading.setText(getResources().getString(R.string.logged_out));
            closeView2.setText(getResources().getString(R.string.close_));
            text.setText(message);
        }
        closeView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the daily-limit code opens the pricing page, and every code then dismisses.
                if (errorCode.equals("0")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://www.dialer.example/pricing/"));
                        startActivity(i);
                    } catch (Exception e) {
                    }

                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * Speaks at 0.7 times the normal rate and flushes anything still queued, so only the latest
     * announcement plays. The progress callbacks are empty. A call made before onInit reports
     * success is not spoken, because the engine is not ready yet.
     */
    private void speakText(String toSpeak) {
        tts.setSpeechRate(0.7f);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
            }

            @Override
            public void onError(String utteranceId) {

            }
        });
        Bundle map = new Bundle();
        map.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, map, "Dummy String");
    }

    /**
     * Starts the pre-dial countdown from the session's delay in seconds. Each tick shows the
     * remaining count in timerText. When the timer finishes, it collapses the call sheet, stores
     * the push and validate flags as "1", and dials the current number through the Linphone core
     * manager. endCall cancels it, so cancel, skip and reload stop the dial.
     */
    void startCountdown() {
        // A delay that is not a number makes parseInt throw out of this method. A delay of 5 gives
        // a 5000 ms timer that shows 5 at once and then counts down once a second.
        remainingSeconds = Integer.parseInt(session.getTmDelay());
        callTimer = new CountDownTimer(remainingSeconds * 1000,
                1000) {
            @Override
            public void onTick(long milliseconds) {
                // Restores the count to the full delay if it has gone below zero, so the label
                // does not show negative numbers.
                if (remainingSeconds < 0) {
                    remainingSeconds = Integer.parseInt(session.getTmDelay());
                }
                timerText.setText("" + remainingSeconds);
                remainingSeconds--;
            }

            @Override
            public void onFinish() {
                // Collapsing the sheet makes the callback installed in showCallScreen run endCall
                // once the sheet reaches the collapsed state.
                callSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                session.setPush("1");
                session.setValidate("1");
                // Dials the trimmed phoneNumber, so the current contact must already be set when
                // the timer ends. showCallScreen and dialNextNumber set it before starting the
                // countdown.
                LinphoneApplication.Companion.getCoreManager().dial(phoneNumber.trim());

            }
        }.start();
    }

    /**
     * Runs after a call ends, from CallStatusReceiver, and works out which call has just finished.
     * After an 800 ms delay on the main looper, it compares the last outgoing log entry with
     * phoneNumber or dialedNumber. On a match, the log's start time and duration go into the
     * session and callDuration. Without a match, power mode "1" uses the in-app timer, power mode
     * "5" checks all calls against phoneNumber, and a stored call-notify id opens a short
     * post-call dialog. Any exception in the delayed work is dropped.
     */
    public void checkLastCall() {

        // The reader is created here and again inside the runnable, so the runnable works however
        // the field was left.
        if (callLogReader == null) {
            callLogReader = new LogsManager(HomeActivity.this);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                try {

                    if (callLogReader == null) {
                        callLogReader = new LogsManager(HomeActivity.this);
                    }
                    List<LogObject> calls = callLogReader.getLogs(LogsManager.OUTGOING_CALLS);

                    // The last element of the returned list is taken as the most recent call. It
                    // matches on either the list number or the separately dialled number.
                    if (calls != null && calls.size() > 0 && (calls.get(calls.size() - 1).getNumber().equals(phoneNumber)
                            || calls.get(calls.size() - 1).getNumber().equals(dialedNumber))) {
                        int dur = calls.get(calls.size() - 1).getDuration();
                        String strDatetime = formatMillis(calls.get(calls.size() - 1).getDate(), "dd-MM-yyyy HH:mm:ss");
                        // The end time is the start plus the duration. A log start of 14:00:00
                        // with dur 95 gives an end of 14:01:35 and callDuration "00:01:35".
                        String endDatetime = formatMillis(calls.get(calls.size() - 1).getDate() + (dur * 1000), "dd-MM-yyyy HH:mm:ss");
                        session.setStrDateTime(strDatetime);
                        session.setEndDateTime(endDatetime);
                        callDuration = formatDuration(dur);

                        // Unless the force setting is "1" with calls still pending, the user fills
                        // in the status dialog. With force "1" and pending calls, the next number
                        // is dialled without asking.
                        if (!session.getForce().equals("1") || callDatabase.countPendingCalls() == 0) {
                            showCallStatusDialog("", false);
                        } else {
                            dialNextNumber();
                        }
                    } else {

                        // Power mode "1" with a call in progress uses the in-app start stamp
                        // instead of the log, then opens the status dialog and returns.
                        if (session.getPowerMode().equals("1")) {
                            if (callInProgress) {
                                callEndTime = System.currentTimeMillis();
                                session.setEndDateTime(formatMillis(callEndTime, "dd-MM-yyyy HH:mm:ss"));
                                // Derives the duration from wall-clock millis. 125000 ms gives 0
                                // hours, 2 minutes and 5 seconds, stored without padding as
                                // "0:2:5", which still splits into three parts in uploadCallLogs.
                                long diff = callEndTime - callStartTime;
                                int hrs = (int) (diff / (1000 * 60 * 60));
                                int mins = (int) (diff / (1000 * 60)) % 60;
                                int secs = (int) (diff / 1000) % 60;
                                callDuration = (hrs <= 2 ? hrs : 1) + ":" + (mins <= 60 ? mins : 60) + ":" + secs;

                                showCallStatusDialog("", false);
                                return;
                            }
                        }

                        // Power mode "5" looks at all calls, not just outgoing ones, and matches
                        // only phoneNumber, then follows the same force rule as above.
                        if (session.getPowerMode().equals("5")) {
                            List<LogObject> allCalls = callLogReader.getLogs(LogsManager.ALL_CALLS);
                            if (allCalls != null && allCalls.size() > 0 && (allCalls.get(allCalls.size() - 1).getNumber().equals(phoneNumber))) {
                                int dur = allCalls.get(allCalls.size() - 1).getDuration();
                                String strDatetime = formatMillis(allCalls.get(allCalls.size() - 1).getDate(), "dd-MM-yyyy HH:mm:ss");
                                String endDatetime = formatMillis(allCalls.get(allCalls.size() - 1).getDate() + (dur * 1000), "dd-MM-yyyy HH:mm:ss");
                                session.setStrDateTime(strDatetime);
                                session.setEndDateTime(endDatetime);
                                callDuration = formatDuration(dur);

                                if (!session.getForce().equals("1") || callDatabase.countPendingCalls() == 0) {
                                    showCallStatusDialog("", false);
                                } else {
                                    dialNextNumber();
                                }
                            }
                        } else if (!session.getCallNotify().equals("")) {
                            List<LogObject> allCalls = callLogReader.getLogs(LogsManager.ALL_CALLS);
                            // Matches the last entry of all calls against the session's call
                            // number, or the last outgoing entry against dialedNumber.
                            if ((allCalls != null && allCalls.size() > 0 && allCalls.get(allCalls.size() - 1).getNumber().equals(session.getCallNumber())) || (calls.get(calls.size() - 1).getNumber().equals(dialedNumber))) {
                                int dur = allCalls.get(allCalls.size() - 1).getDuration();
                                String strDatetime = formatMillis(allCalls.get(allCalls.size() - 1).getDate(), "dd-MM-yyyy HH:mm:ss");
                                String endDatetime = formatMillis(allCalls.get(allCalls.size() - 1).getDate() + (dur * 1000), "dd-MM-yyyy HH:mm:ss");

                                Rect rectangle = new Rect();
                                Window window = getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.CustomAlertDialog);
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                final View dialogView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.post_call_browser, viewGroup, false);
                                // The dialog is at least as wide as the visible window frame
                                // measured above.
                                dialogView.setMinimumWidth(rectangle.width());

                                TextView numberText = dialogView.findViewById(R.id.number);
                                RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
                                TextView callDurationText = dialogView.findViewById(R.id.callDuration);
                                TextView callTimeText = dialogView.findViewById(R.id.callTime);

                                numberText.setText("Dialled number: " + session.getCallNumber());
                                callDurationText.setText("Duration: " + formatDuration(dur) + " sec.");
                                callTimeText.setText("Start time: " + strDatetime);

                                dialogView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The label of the checked radio button is sent as
                                        // InputNotes.
                                        int selectedId = radioGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = dialogView.findViewById(selectedId);
                                        JSONArray jsonArray = null;
                                        try {
                                            JSONObject startTime = new JSONObject();
                                            startTime.put("Day", strDatetime.split(" ")[0].split("-")[0]);
                                            startTime.put("Month", strDatetime.split(" ")[0].split("-")[1]);
                                            startTime.put("Year", strDatetime.split(" ")[0].split("-")[2]);
                                            startTime.put("Hour", strDatetime.split(" ")[1].split(":")[0]);
                                            startTime.put("Minute", strDatetime.split(" ")[1].split(":")[1]);
                                            startTime.put("Second", strDatetime.split(" ")[1].split(":")[2]);
                                            JSONObject endTime = new JSONObject();
                                            endTime.put("Day", endDatetime.split(" ")[0].split("-")[0]);
                                            endTime.put("Month", endDatetime.split(" ")[0].split("-")[1]);
                                            endTime.put("Year", endDatetime.split(" ")[0].split("-")[2]);
                                            endTime.put("Hour", endDatetime.split(" ")[1].split(":")[0]);
                                            endTime.put("Minute", endDatetime.split(" ")[1].split(":")[1]);
                                            endTime.put("Second", endDatetime.split(" ")[1].split(":")[2]);
                                            String[] dParts = formatDuration(dur).split(":");
                                            JSONObject duration = new JSONObject();
                                            if (dParts[0] != null && dParts[0].length() == 1) {
                                                dParts[0] = "0" + dParts[0];
                                            }
                                            if (dParts[1] != null && dParts[1].length() == 1) {
                                                dParts[1] = "0" + dParts[1];
                                            }
                                            if (dParts[2] != null && dParts[2].length() == 1) {
                                                dParts[2] = "0" + dParts[2];
                                            }
                                            duration.put("Hours", dParts[0]);
                                            duration.put("Minutes", dParts[1]);
                                            duration.put("Seconds", dParts[2]);
                                            // Builds a single record keyed by the call-notify id,
                                            // with DND and FeedbackId fixed to "0" and every
                                            // custom field empty. It is posted to the same
                                            // endpoint as list uploads.
                                            JSONObject data = new JSONObject();
                                            data.put("Id", session.getCallNotify());
                                            data.put("UserId", session.getUid());
                                            data.put("IsDND", "0");
                                            data.put("FeedbackId", "0");
                                            data.put("InputNotes", selectedRadio.getText().toString());
                                            data.put("StartTime", startTime);
                                            data.put("EndTime", endTime);
                                            data.put("Duration", duration);
                                            data.put("CampaignName", "");
                                            data.put("Timestamp", "");
                                            data.put("MemberName", "");
                                            data.put("LinkedInProfileLink", "");
                                            data.put("OrganisationName", "");
                                            data.put("College", "");
                                            data.put("EducationBackground", "");
                                            data.put("InterestedJobIn", "");
                                            data.put("Academy_Product_Pitched", "");

                                            jsonArray = new JSONArray();
                                            jsonArray.put(data);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        String postUrl = ApiEndpoints.pushCallDataUrl;
                                        JsonParser parser = new JsonParser();
                                        // When building the JSON fails, jsonArray stays null and
                                        // nothing is posted.
                                        if (jsonArray != null) {
                                            JsonArray jsondata = (JsonArray) parser.parse(jsonArray.toString());
                                            Builders.Any.B loadBuilder = Ion.with(HomeActivity.this).load(postUrl);
                                            Builders.Any.F builder1 = loadBuilder.setJsonArrayBody(jsondata);
                                            builder1.asString().setCallback(new FutureCallback<String>() {
                                                @Override
                                                public void onCompleted(Exception e, String result) {
                                                    if (e == null) {
                                                        if (result != null && !result.equals("")) {

                                                            try {
                                                                JSONObject responseObject = new JSONObject(result);
                                                                String statusCode = responseObject.optString("StatusCode");
                                                                if (statusCode.equals("1")) {
                                                                    // statusDialog is shared with showCallStatusDialog,
                                                                    // so this dismisses whichever dialog was stored
                                                                    // last. Clearing call-notify stops this dialog from
                                                                    // being offered on later checks.
                                                                    statusDialog.dismiss();
                                                                    session.setCallNotify("");
                                                                    Toast.makeText(HomeActivity.this, "Call status updated successfully", Toast.LENGTH_SHORT).show();

                                                                }
                                                            } catch (JSONException e1) {
                                                                e1.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        // Any transport error is reported as a lost
                                                        // connection.
                                                        Toast.makeText(HomeActivity.this, "Internet is required to continue calling", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });

                                builder.setView(dialogView);
                                statusDialog = builder.create();
                                try {
                                    // A BadTokenException means the activity's window is gone, and
                                    // the dialog is then not shown.
                                    statusDialog.show();
                                } catch (WindowManager.BadTokenException e) {

                                }
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        }, 800);

    }

    /**
     * Posts a missed or incoming call to pushIncomingUrl with type "0" and the given note, number
     * and feedback id. The stored incoming type, name and number are cleared before the request,
     * so onCreate will not report the same call again even if the post fails. Any non-empty reply
     * counts as success.
     */
    public void logMissedCall(String input, String mobile, String feedbackId) {
        JSONObject data = new JSONObject();

        try {
            data.put("UserId", session.getUid());
            data.put("FeedbackId", feedbackId);
            data.put("Mobile", mobile);
            data.put("type", "0");
            data.put("InputNote", input);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonParser parser = new JsonParser();
        session.setIncomingType("");
        session.setIncomingName("");
        session.setIncomingNumber("");
        // The org.json object is parsed again as a Gson JsonObject for Ion's setJsonObjectBody.
        JsonObject jsondata = (JsonObject) parser.parse(data.toString());
        Ion.with(this).load(ApiEndpoints.pushIncomingUrl)
                .setJsonObjectBody(jsondata)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            if (result != null && !result.equals("")) {
                                Toast.makeText(HomeActivity.this, "Miss call logged successfully", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Starts handling the next contact. It stamps the start time in the session, then either
     * blocks the call at the daily limit, runs the power mode "3" dialog, or fills the call sheet
     * and starts the countdown. The sheet is filled only when it is not already expanded, so a
     * call while it is open changes nothing. Contact data comes from callRecord when given, else
     * from the pending number, else from the database's next contact. When no contact is left,
     * "unintrupt" rows are uploaded and the sheet opens only if mode is above 1.
     */
    public void showCallScreen(CallRecord callRecord) throws SQLException {
        callInProgress = true;
        // an extra number picked for the contact before is done with
        dialNumberOverride = "";
        // Clearing dialedNumber and stamping a new start here means checkLastCall, logCall and the
        // status dialog describe this contact and not the previous one.
        dialedNumber = "";
        callStartTime = System.currentTimeMillis();
        session.setStrDateTime(formatMillis(callStartTime, "dd-MM-yyyy HH:mm:ss"));

        // With getPaidUnpaid() "No", at least 25 history calls and a daily count of at least 25,
        // the day's marker is written and the limit dialog shown, as long as planRef has been set;
        // otherwise nothing opens. For example, 25 history calls with callsToday at 25 blocks the
        // call, while 24 of either lets it proceed.
        if ((session.getPaidUnpaid().equals("No")) && callDatabase.countHistoryCalls() >= 25 && callsToday >= 25) {

            if (planRef != null) {
                Date date = new Date();
                String d = date.toString();
                String[] ds = d.split(" ");
                try {
                    // Writes today's month and day, taken from Date.toString(), under
                    // personalPlan/<uid>. The loadTemplates listener compares that value to set
                    // personalLimitReached.
                    planRef.child("personalPlan").child(session.getUid()).setValue(ds[1] + "-" + ds[2]);
                } catch (Exception e) {

                }
                showStatusDialog(getResources().getString(R.string.personal_plan), "0");
            }

        } else {
            // Installed again on each call. Collapsing the sheet by any route, including the
            // countdown's onFinish and the cancel, reload and skip buttons, runs endCall.
            callSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int i) {
                    if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                        try {
                            endCall();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSlide(View view, float v) {

                }
            });

            /*For Whatsapp Mode */
            if (session.getPowerMode().equals("3") && mode == 1) {
                // Power mode "3" in mode 1 skips the countdown and shows the next contact in the
                // chat dialog. When no contact is left, uploadTempCalls(false) returns without
                // work.
                HashMap<String, String> nextContactMap = callDatabase.getNextContact();

                if (nextContactMap != null && nextContactMap.size() > 0) {
                    numberId = nextContactMap.get("number_id");
                    phoneNumber = nextContactMap.get("number");
                    contactName = nextContactMap.get("name");
                    inputNotes = nextContactMap.get("notes");
                    contactEmail = nextContactMap.get("email");
                    showWhatsappDialog();

                } else {
                    uploadTempCalls(false);
                }

            } else {

                // An expanded sheet means a contact is already on screen, so nothing is reloaded
                // or restarted.
                if (callSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {

                    TextView ageText = callDialogLayout.findViewById(R.id.age);
                    TextView titleText = callDialogLayout.findViewById(R.id.title);
                    TextView emailText = callDialogLayout.findViewById(R.id.email);
                    TextView addressText = callDialogLayout.findViewById(R.id.address);
                    TextView companyText = callDialogLayout.findViewById(R.id.company);
                    TextView zipText = callDialogLayout.findViewById(R.id.zip);
                    TextView maritalStatusText = callDialogLayout.findViewById(R.id.marital);

                    if (callRecord == null) {
                        // pendingNumberId takes priority over the database. Only the id and number
                        // change, so the name, notes and email of the previous contact remain.
                        if (!pendingNumberId.equals("")) {
                            numberId = pendingNumberId;
                            phoneNumber = pendingNumber;
                        } else {
                            HashMap<String, String> nextContactMap = callDatabase.getNextContact();
                            if (nextContactMap != null && nextContactMap.size() > 0) {
                                numberId = nextContactMap.get("number_id");
                                phoneNumber = nextContactMap.get("number");
                                contactName = nextContactMap.get("name");
                                inputNotes = nextContactMap.get("notes");
                                contactEmail = nextContactMap.get("email");
                                // Each optional detail is shown with its resource label only when
                                // present. Otherwise its view is hidden, so values from the
                                // previous contact do not linger.
                                if (nextContactMap.get("maritalStatus") != null && !nextContactMap.get("maritalStatus").equals("")) {
                                    maritalStatusText.setVisibility(View.VISIBLE);
                                    maritalStatusText.setText(getResources().getString(R.string.marital_status) + nextContactMap.get("maritalStatus"));
                                } else {
                                    maritalStatusText.setVisibility(View.GONE);
                                }

                                if (nextContactMap.get("age") != null && !nextContactMap.get("age").equals("")) {
                                    ageText.setVisibility(View.VISIBLE);
                                    ageText.setText(getResources().getString(R.string.age_) + nextContactMap.get("age"));
                                } else {
                                    ageText.setVisibility(View.GONE);
                                }

                                if (nextContactMap.get("title") != null && !nextContactMap.get("title").equals("")) {
                                    titleText.setVisibility(View.VISIBLE);
                                    titleText.setText(getResources().getString(R.string.title_) + nextContactMap.get("title"));
                                } else {
                                    titleText.setVisibility(View.GONE);
                                }

                                if (nextContactMap.get("email") != null && !nextContactMap.get("email").equals("")) {
                                    emailText.setVisibility(View.VISIBLE);
                                    emailText.setText(getResources().getString(R.string.email_) + nextContactMap.get("email"));
                                } else {
                                    emailText.setVisibility(View.GONE);
                                }

                                if (nextContactMap.get("address") != null && !nextContactMap.get("address").equals("")) {
                                    addressText.setVisibility(View.VISIBLE);
                                    addressText.setText(getResources().getString(R.string.address_) + nextContactMap.get("address"));
                                } else {
                                    addressText.setVisibility(View.GONE);
                                }

                                if (nextContactMap.get("company") != null && !nextContactMap.get("company").equals("")) {
                                    companyText.setVisibility(View.VISIBLE);
                                    companyText.setText(getResources().getString(R.string.company_) + nextContactMap.get("company"));
                                } else {
                                    companyText.setVisibility(View.GONE);
                                }

                                if (nextContactMap.get("zip") != null && !nextContactMap.get("zip").equals("")) {
                                    zipText.setVisibility(View.VISIBLE);
                                    zipText.setText(getResources().getString(R.string.zip_) + nextContactMap.get("zip"));
                                } else {
                                    zipText.setVisibility(View.GONE);
                                }
                            } else {
                                // The list is finished, so pending "unintrupt" rows are uploaded
                                // and the upload's success path rebuilds the home view.
                                ArrayList<CallRecord> uninterruptCalls = callDatabase.getCallsByType("unintrupt");
                                if (uninterruptCalls != null && uninterruptCalls.size() > 0) {
                                    uploadCallLogs(uninterruptCalls, true);
                                }
                            }
                        }
                    } else {
                        // A record passed in, such as the one from the intent extras, supplies the
                        // contact, and every optional detail row is hidden.
                        numberId = callRecord.getNumberId();
                        phoneNumber = callRecord.getPhoneNumber();
                        contactName = callRecord.getContactName();
                        inputNotes = callRecord.getNotes();
                        contactEmail = callRecord.getEmail();
                        rescheduleInfo = callRecord.getRescheduleInfo();
                        maritalStatusText.setVisibility(View.GONE);
                        ageText.setVisibility(View.GONE);
                        titleText.setVisibility(View.GONE);
                        emailText.setVisibility(View.GONE);
                        addressText.setVisibility(View.GONE);
                        companyText.setVisibility(View.GONE);
                        zipText.setVisibility(View.GONE);
                    }

                    // The timer label is looked up again each time, and startCountdown writes into
                    // it.
                    timerText = callDialogLayout.findViewById(R.id.valueOfTimer);
                    TextView cancelCall = callDialogLayout.findViewById(R.id.cancel);
                    TextView number = callDialogLayout.findViewById(R.id.number);
                    TextView name = callDialogLayout.findViewById(R.id.name);

                    TextView notes = callDialogLayout.findViewById(R.id.notes);
                    TextView reloadList = callDialogLayout.findViewById(R.id.reloadList);
                    TextView skipCall = callDialogLayout.findViewById(R.id.skipCall);
                    number.setText(phoneNumber);
                    name.setText(getResources().getString(R.string.name_) + contactName);

                    // Notes are shown only when present. A rescheduled record replaces them just
                    // below.
                    if (inputNotes != null && !inputNotes.equals("")) {
                        notes.setVisibility(View.VISIBLE);
                        notes.setText(getResources().getString(R.string.notes_) + inputNotes);
                    } else {
                        notes.setVisibility(View.GONE);
                    }

                    // The reschedule note replaces the contact notes. Any call without a record
                    // clears rescheduling here, so only a record-driven call keeps it.
                    if (rescheduling && callRecord != null) {
                        notes.setVisibility(View.VISIBLE);
                        notes.setText(getResources().getString(R.string.had_resch) + callRecord.getRescheduleInfo());
                    } else {
                        rescheduling = false;
                    }
                    reloadList.setVisibility(View.VISIBLE);
                    // Cancel ends the countdown without dialling and collapses the sheet. In mode
                    // 1 with the force setting "1" it also uploads pending "unintrupt" rows;
                    // outside force mode, endCall has already uploaded them.
                    cancelCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rescheduling = false;
                            try {
                                endCall();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            callSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            if (mode == 1 && session.getForce().equals("1")) {
                                ArrayList<CallRecord> unintruptCalls = null;
                                try {
                                    unintruptCalls = callDatabase.getCallsByType("unintrupt");
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                if (unintruptCalls != null && unintruptCalls.size() >= 1) {
                                    uploadCallLogs(unintruptCalls, true);
                                }
                            }

                        }
                    });

                    // Reload ends the countdown, collapses the sheet and refetches the lists,
                    // which then open the list chooser.
                    reloadList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rescheduling = false;
                            try {
                                endCall();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            callSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            fetchLists(true);
                        }
                    });

                    // Skip ends the countdown and opens a 10-second skip sheet. Letting it run out
                    // logs the contact as "Skipped" and moves on. "Don't skip" returns to the call
                    // sheet without logging. "Next" logs the skip only when another contact
                    // exists, and otherwise uploads the pending "unintrupt" rows.
                    skipCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rescheduling = false;
                            try {
                                endCall();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            callSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            if (skipSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                skipSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                                final LightFontTextView timer = skipDialogLayout.findViewById(R.id.valueOfTimer);
                                final TextView skipContact = skipDialogLayout.findViewById(R.id.dntSkip);
                                final TextView nextSkip = skipDialogLayout.findViewById(R.id.nextCallSkip);
                                // Held in a one-element array so the anonymous timer can decrement
                                // it. It shadows the countdown field of the same name.
                                final int[] remainingSeconds = {10};
                                skipTimer = new CountDownTimer(remainingSeconds[0] * 1000,
                                        1000) {

                                    @Override
                                    public void onTick(long milliseconds) {
                                        timer.setText("" + remainingSeconds[0]);
                                        remainingSeconds[0]--;
                                    }

                                    @Override
                                    public void onFinish() {

                                        skipSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        redialFlag = false;
                                        try {
                                            // isDialedNext "1" stores the skip locally as
                                            // "unintrupt" with DND "0". numberId and the feedback
                                            // fields are whatever is current when this runs.
                                            logCall(numberId, "Skipped", feedbackId, feedbackName,
                                                    scheduleLabel, "1", "0", "", "", "", "", "", "", "", "", "");
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            showCallScreen(null);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                };
                                skipTimer.start();

                                skipContact.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        skipTimer.cancel();
                                        redialFlag = false;
                                        skipSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

                                        try {
                                            showCallScreen(null);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                nextSkip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        skipTimer.cancel();
                                        skipSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        redialFlag = false;
                                        ArrayList<CallRecord> uninterruptCalls = null;
                                        HashMap<String, String> nextContactMap;
                                        try {
                                            nextContactMap = callDatabase.getNextContact();
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                            nextContactMap = null;
                                        }
                                        // Logging the skip and reopening the sheet only make sense
                                        // when a next contact exists.
                                        if (nextContactMap != null && nextContactMap.size() > 0) {
                                            try {
                                                logCall(numberId, "Skipped", feedbackId, feedbackName,
                                                        scheduleLabel, "1", "0", "", "", "", "", "", "", "", "", "");

                                                showCallScreen(null);
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            try {
                                                uninterruptCalls = callDatabase.getCallsByType("unintrupt");
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                            }
                                            if (uninterruptCalls != null && uninterruptCalls.size() > 0) {
                                                uploadCallLogs(uninterruptCalls, true);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });

                    // The countdown starts when a next contact exists, or when mode is above 1
                    // even without one.
                    HashMap<String, String> nextContactMap = callDatabase.getNextContact();
                    if (nextContactMap != null && nextContactMap.size() > 0) {

                        callSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        startCountdown();
                    } else {
                        if (mode > 1) {
                            callSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                            startCountdown();
                        }
                    }
                }
            }

        }

    }

    /**
     * checkLastCall calls this when the force setting is "1" and calls are pending. It stores the
     * contact that getNextContact returns as "unintrupt" with the notes "Uninterrupted Mode", the
     * session times and callDuration. With exactly one pending call, it then clears the tmp value
     * and uploads all "unintrupt" rows. Otherwise it announces the next contact by speech, unless
     * push-number is "1", and opens the call sheet, whose countdown dials that contact.
     */
    public void dialNextNumber() throws SQLException {

        if (callDatabase.countPendingCalls() == 1) {

            HashMap<String, String> nextContactMap = callDatabase.getNextContact();
            if (nextContactMap != null) {
                numberId = nextContactMap.get("number_id");
                phoneNumber = nextContactMap.get("number");
                contactName = nextContactMap.get("name");
                inputNotes = nextContactMap.get("notes");
                contactEmail = nextContactMap.get("email");
            }

            // Empty strings go in for feedback and reschedule time, and "0" as the reschedule
            // flag, because no dialog was shown for this call.
            callDatabase.updateCallRecord(numberId, "unintrupt", session.getStrDateTime(), session.getEndDateTime(),
                    callDuration, "", "", "", "Uninterrupted Mode",
                    "0", "", "", "", "", "", "", "", "", "", "", "", "");
            session.setTmpValue("");
            // The last pending call flushes every "unintrupt" row, and the success path rebuilds
            // the home view.
            ArrayList<CallRecord> uninterruptCalls = callDatabase.getCallsByType("unintrupt");
            if (uninterruptCalls != null && uninterruptCalls.size() > 0) {
                uploadCallLogs(uninterruptCalls, true);
            }

        } else {
            Toast.makeText(this, R.string.dialing_next, Toast.LENGTH_LONG).show();
            HashMap<String, String> nextContactMap = callDatabase.getNextContact();
            if (nextContactMap != null) {
                numberId = nextContactMap.get("number_id");
                phoneNumber = nextContactMap.get("number");
                contactName = nextContactMap.get("name");
                inputNotes = nextContactMap.get("notes");
                contactEmail = nextContactMap.get("email");
            }

            callDatabase.updateCallRecord(numberId, "unintrupt", session.getStrDateTime(), session.getEndDateTime(),
                    callDuration, "", "", "", "Uninterrupted Mode",
                    "0", "", "", "", "", "", "", "", "", "", "", "", "");

            // Reads the next contact again after the update, so the spoken name is the one the
            // database offers now.
            HashMap<String, String> nextContactMap1 = callDatabase.getNextContact();
            if (nextContactMap1 != null) {
                numberId = nextContactMap1.get("number_id");
                phoneNumber = nextContactMap1.get("number");
                contactName = nextContactMap1.get("name");
                inputNotes = nextContactMap1.get("notes");
                contactEmail = nextContactMap1.get("email");
            }
            if (!session.getPushNumber().equals("1")) {
                // With a delay of 5 the text ends "with in 5 seconds", which matches the countdown
                // showCallScreen starts.
                speakText("Dialling next number for " + contactName + " with in " + session.getTmDelay() + " seconds");
            }
            showCallScreen(null);

        }

    }

    /**
     * Opens the chat app's send link for number with the template filled in. {%name%}, {%agent
     * name%}, {%contact%} and {%notes%} become the contact name, the agent name, the number and
     * the notes, and the message is URI-encoded into the text parameter. Any failure, including no
     * app to handle the link, shows the not-installed toast.
     */
    public void openWhatsapp(String number, String prefix) {
        try {
            String url = "whatsapp://send?phone=" + number;
            String message = prefix.replace("{%name%}", contactName).replace("{%agent name%}", session.getName()).replace("{%contact%}", number).replace("{%notes%}", inputNotes);
            url = url + "&text=" + Uri.encode(message);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.whatsapp_not, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the pre-dial stage. It resets the trigger flag, cancels the countdown and any speech
     * when a countdown exists, and outside force mode uploads pending "unintrupt" rows. The
     * collapse callback runs it on every collapse, so it can run more than once for the same
     * contact.
     */
    public void endCall() throws SQLException {

        session.setTrigger("0");
        if (callTimer != null) {
            callTimer.cancel();
            if (tts != null) {
                tts.stop();
            }
        }

        if (!session.getForce().equals("1")) {
            ArrayList<CallRecord> uninterruptCalls = callDatabase.getCallsByType("unintrupt");
            if (uninterruptCalls != null && uninterruptCalls.size() >= 1) {
                uploadCallLogs(uninterruptCalls, true);
            }
        }

    }

    /**
     * Routes drawer items: external pages (getting started, privacy and about, with Spanish pages
     * when the stored language is "es"), the subscription screen with request code 1111 (upgrade
     * adds the upgrade extra), help, share, settings and logout. The drawer closes and the item
     * counts as handled in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_getting) {
            try {
                Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialer.example/getting-started"));
                startActivity(con);
            } catch (Exception e) {

            }

        } else if (id == R.id.cancel_subs) {

            Intent intent = new Intent(HomeActivity.this, CancelSubsActivity.class);
            startActivityForResult(intent, 1111);
        } else if (id == R.id.upgrade_subs) {

            Intent intent = new Intent(HomeActivity.this, CancelSubsActivity.class);
            intent.putExtra("upgrade", "");

            startActivityForResult(intent, 1111);
        } else {

            try {

                // Page opening sits in a try, so a device without a browser does not stop the rest
                // of the handler.
                if (id == R.id.privacy) {
                    String url = "https://www.dialer.example/privacy-policy/";
                    if (session.getLanguage().equals("es")) {
                        url = "https://www.dialer.example/es/privacy-policy/";
                    }
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(con);
                } else if (id == R.id.abut) {
                    String url = "https://www.dialer.example/what-is-sales-auto-dialer";
                    if (session.getLanguage().equals("es")) {
                        url = "https://www.dialer.example/es/what-is-sales-auto-dialer";
                    }
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(con);
                }
            } catch (Exception e) {

            }

            if (id == R.id.nav_help) {
                Intent con = new Intent(this, SupportActivity.class);
                startActivity(con);
            } else if (id == R.id.nav_share) {
                // Shares the store link as plain text through a chooser. The clear-when-task-reset
                // flag keeps the share target out of this app's task when it is reset.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.say_no));
                String sAux = "https://play.google.com/store/apps/details?id=com.example.dialer&hl=en";

                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_link)));
            } else if (id == R.id.nav_logout) {
                try {
                    // Logout deletes all local call data before clearing the session. A database
                    // error skips the logout and only prints.
                    callDatabase.deleteAllData();
                    session.logout("");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.nav_setting) {
                Intent con = new Intent(this, SettingActivity.class);
                startActivity(con);
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Shows the default account's registration state. Ok and Progress appear in green, and None,
     * Failed and Cleared in red. With no account, it shows not connected. States not listed leave
     * the text as it was. The listener is removed before being added, so repeated onResume calls
     * keep a single registration.
     */
    public void updateSipStatus() {

        Core core = LinphoneApplication.Companion.getCoreManager().getCore();
        core.removeListener(coreListener);
        core.addListener(coreListener);
        Account defaultAccount = core.getDefaultAccount();

        if (defaultAccount != null) {
            RegistrationState state = defaultAccount.getState();
            if (state.equals(RegistrationState.Ok)) {
                sipStatusText.setText("Connected");
                sipStatusText.setTextColor(getResources().getColor(R.color.dark_green));
            }
            if (state.equals(RegistrationState.None)) {
                sipStatusText.setText("Not Connected");
                sipStatusText.setTextColor(getResources().getColor(R.color.red_color));
            }
            if (state.equals(RegistrationState.Progress)) {
                sipStatusText.setText("Progress");
                sipStatusText.setTextColor(getResources().getColor(R.color.dark_green));
            }
            if (state.equals(RegistrationState.Failed)) {
                sipStatusText.setText("Failed");
                sipStatusText.setTextColor(getResources().getColor(R.color.red_color));
            }
            if (state.equals(RegistrationState.Cleared)) {
                sipStatusText.setText("Not Connected");
                sipStatusText.setTextColor(getResources().getColor(R.color.red_color));
            }
        } else {
            sipStatusText.setText("Not Connected");
            sipStatusText.setTextColor(getResources().getColor(R.color.red_color));
        }
    }

    /**
     * Asks the server to update list listId for this user. On StatusCode "1" it reloads the lists
     * and opens the chooser, other statuses show an error toast, and transport errors or empty
     * replies show nothing.
     */
    public void updateList(String listId, String listName) {
        String query = "uid=" + session.getUid() + "&listid=" + listId;
        Ion.with(this).load(ApiEndpoints.listUpdateUrl + query)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null && result != null && !result.equals("")) {
                            try {
                                if (new JSONObject(result).optString("StatusCode").equals("1")) {
                                    fetchLists(true);
                                } else {
                                    Toast.makeText(HomeActivity.this, R.string.smthngwent, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Called back with the picked item. feedbackId and scheduleCode come from getId(), and the
     * label from getTitle(); ListItemAdapter reads ListId and ListName through the same two
     * getters.
     */
    public void applyPickedItem(CallerInfo callerInfo, int mode) {
        // Mode 1 stores the feedback and shows its description. Mode 2 only shows the SMS text.
        // Mode 3 stores the schedule code and label, and the label becomes the manual date and
        // time when both exist. The label views are the ones bound by the dialog built most
        // recently.
        if (mode == 1) {
            feedbackId = callerInfo.getId();
            feedbackName = callerInfo.getTitle();
            feedbackDescription = callerInfo.getDescription();
            selectFeedbackText.setText(callerInfo.getDescription());
            clearFeedbackText.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            smsFeedbackText.setText(callerInfo.getDescription());
            clearSmsText.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            scheduleCode = callerInfo.getId();
            scheduleLabel = callerInfo.getTitle();
            if (scheduledDate.equals("") || scheduledTime.equals("")) {
                scheduleText.setText(callerInfo.getTitle());
            } else {
                scheduleText.setText(scheduledDate + " " + scheduledTime);
                scheduleLabel = scheduledDate + " " + scheduledTime;
            }
            clearTimeText.setVisibility(View.VISIBLE);
        }
        // pickerDialog must be the picker that is open, because it is dismissed after every
        // choice.
        pickerDialog.dismiss();
    }

    /**
     * Downloads one list's contacts and replaces the local database with them. Only contacts with
     * a non-empty Phone are kept, and those without a name are stored as "Unknown". Each contact's
     * PhoneNumbers are inserted as extra entries with flag "0", and custom fields come from the
     * first OtherCustomField object or stay blank. Afterwards the list counts as loaded and the
     * view switches to the preload fragment in mode 3, or to the graph fragment otherwise.
     */
    public void fetchContacts(final String listId, final String listName) {
        String url = ApiEndpoints.listDataUrl + session.getUid() + "&listid=" + listId;

        Ion.with(this).load(url)
                .asString().withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        if (e == null) {
                            // The country code is cleared as soon as a reply arrives, before the
                            // body is checked.
                            session.setCountryCode("");
                            if (result != null && !result.equals("")) {
                                try {

                                    // The list name is stored before parsing, so it changes even
                                    // when the reply turns out to be empty or rejected.
                                    session.setListName(listName);
                                    if (result.getResult() != null) {
                                        JSONObject object = new JSONObject(result.getResult());
                                        if (object.optString("StatusCode").equals("1")) {
                                            session.setCallType("");
                                            // Local rows are wiped first, and the new rows are
                                            // inserted together after the loop. If parsing throws
                                            // in between, the error toast shows and the database
                                            // stays empty.
                                            callDatabase.deleteAllData();
                                            JSONArray records = object.optJSONArray("Data");
                                            ArrayList<ContactDetail> contactDetails = new ArrayList<>();
                                            for (int m = 0; m < records.length(); m++) {

                                                // free accounts load at most 50 contacts
                                                if (m == 50 && session.getPaidUnpaid().equals("No")) {
                                                    // The cap counts examined records, not stored ones.
                                                    // With 80 records, indices 0 to 49 are examined, so
                                                    // at most 50 contacts are stored, and fewer if some
                                                    // lack a phone.
                                                    break;
                                                }

                                                JSONObject contactObject = records.getJSONObject(m);
                                                // A contact with a blank Phone is skipped together
                                                // with its extra numbers.
                                                if (!contactObject.optString("Phone").trim().equals("")) {
                                                    if (!contactObject.optString("Name").trim().equals("")) {

                                                        JSONArray numberArray = contactObject.optJSONArray("PhoneNumbers");
                                                        ArrayList<ContactEntry> entries = new ArrayList<>();
                                                        for (int n = 0; n < numberArray.length(); n++) {
                                                            JSONObject object1 = numberArray.optJSONObject(n);
                                                            entries.add(new ContactEntry(object1.optString("Id"), object1.optString("Phone"), "0", ""));
                                                        }

                                                        // Extra numbers are inserted for each contact as it
                                                        // is read, before the main rows are inserted at the
                                                        // end.
                                                        callDatabase.insertExtraNumbers(entries);

                                                        // Only the first custom-field object is read, and
                                                        // any others are ignored.
                                                        if (contactObject.optJSONArray("OtherCustomField").length() > 0) {
                                                            ContactDetail contactDetail = new ContactDetail(contactObject.optString("Address"),
                                                                    contactObject.optString("Age"), contactObject.optString("Company"),
                                                                    contactObject.optString("Email"), contactObject.optJSONObject("Feedback").optString("Id"),
                                                                    contactObject.optJSONObject("Feedback").optString("Description"),
                                                                    contactObject.optJSONObject("Feedback").optString("Name"),
                                                                    contactObject.optString("Id"), contactObject.optString("InputNotes"),
                                                                    contactObject.optString("IsRescheduled"), contactObject.optString("MartialStatus"),
                                                                    contactObject.optString("Name"), contactObject.optString("Notes"),
                                                                    contactObject.optString("Phone"), contactObject.optString("Reason"),
                                                                    contactObject.optString("Status"), contactObject.optString("Title"),
                                                                    contactObject.optString("Zip"), entries,
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("Academy_Product_Pitched"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("CampaignName"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("College"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("EducationBackground"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("InterestedJobIn"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("LinkedInProfileLink"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("MemberName"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("OrganisationName"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("Timestamp"));
                                                            contactDetails.add(contactDetail);
                                                        } else {
                                                            ContactDetail contactDetail = new ContactDetail(contactObject.optString("Address"),
                                                                    contactObject.optString("Age"), contactObject.optString("Company"),
                                                                    contactObject.optString("Email"), contactObject.optJSONObject("Feedback").optString("Id"),
                                                                    contactObject.optJSONObject("Feedback").optString("Description"),
                                                                    contactObject.optJSONObject("Feedback").optString("Name"),
                                                                    contactObject.optString("Id"), contactObject.optString("InputNotes"),
                                                                    contactObject.optString("IsRescheduled"), contactObject.optString("MartialStatus"),
                                                                    contactObject.optString("Name"), contactObject.optString("Notes"),
                                                                    contactObject.optString("Phone"), contactObject.optString("Reason"),
                                                                    contactObject.optString("Status"), contactObject.optString("Title"),
                                                                    contactObject.optString("Zip"), entries,
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "");
                                                            contactDetails.add(contactDetail);
                                                        }

                                                    } else {

                                                        // Same as above, except that the name is stored as
                                                        // "Unknown".
                                                        JSONArray numberArray = contactObject.optJSONArray("PhoneNumbers");
                                                        ArrayList<ContactEntry> entries = new ArrayList<>();
                                                        for (int n = 0; n < numberArray.length(); n++) {
                                                            JSONObject object1 = numberArray.optJSONObject(n);
                                                            entries.add(new ContactEntry(object1.optString("Id"), object1.optString("Phone"), "0", ""));
                                                        }

                                                        callDatabase.insertExtraNumbers(entries);

                                                        if (contactObject.optJSONArray("OtherCustomField").length() > 0) {
                                                            ContactDetail contactDetail = new ContactDetail(contactObject.optString("Address"),
                                                                    contactObject.optString("Age"), contactObject.optString("Company"),
                                                                    contactObject.optString("Email"), contactObject.optJSONObject("Feedback").optString("Id"),
                                                                    contactObject.optJSONObject("Feedback").optString("Description"),
                                                                    contactObject.optJSONObject("Feedback").optString("Name"),
                                                                    contactObject.optString("Id"), contactObject.optString("InputNotes"),
                                                                    contactObject.optString("IsRescheduled"), contactObject.optString("MartialStatus"),
                                                                    "Unknown", contactObject.optString("Notes"),
                                                                    contactObject.optString("Phone"), contactObject.optString("Reason"),
                                                                    contactObject.optString("Status"), contactObject.optString("Title"),
                                                                    contactObject.optString("Zip"), entries,
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("Academy_Product_Pitched"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("CampaignName"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("College"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("EducationBackground"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("InterestedJobIn"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("LinkedInProfileLink"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("MemberName"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("OrganisationName"),
                                                                    contactObject.optJSONArray("OtherCustomField").optJSONObject(0).optString("Timestamp"));
                                                            contactDetails.add(contactDetail);
                                                        } else {
                                                            ContactDetail contactDetail = new ContactDetail(contactObject.optString("Address"),
                                                                    contactObject.optString("Age"), contactObject.optString("Company"),
                                                                    contactObject.optString("Email"), contactObject.optJSONObject("Feedback").optString("Id"),
                                                                    contactObject.optJSONObject("Feedback").optString("Description"),
                                                                    contactObject.optJSONObject("Feedback").optString("Name"),
                                                                    contactObject.optString("Id"), contactObject.optString("InputNotes"),
                                                                    contactObject.optString("IsRescheduled"), contactObject.optString("MartialStatus"),
                                                                    "Unknown", contactObject.optString("Notes"),
                                                                    contactObject.optString("Phone"), contactObject.optString("Reason"),
                                                                    contactObject.optString("Status"), contactObject.optString("Title"),
                                                                    contactObject.optString("Zip"), entries,
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "");
                                                            contactDetails.add(contactDetail);
                                                        }
                                                    }
                                                }
                                            }
                                            // All main rows are inserted in one call after the
                                            // loop.
                                            callDatabase.insertCallRecords(contactDetails);
                                            session.setLoaded(true);
                                            // Mode 3 shows the preload fragment. Other modes slide
                                            // the graph fragment in, replacing whatever
                                            // pagerSection holds.
                                            if (mode == 3) {
                                                showPreloadFragment();
                                            } else {
                                                GraphFragment fragment = new GraphFragment();
                                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                                                fragmentTransaction.replace(R.id.pagerSection, fragment);
                                                fragmentTransaction.commit();
                                            }
                                        } else {
                                            // A status other than "1" and a null body lead to the
                                            // same no-list dialog.
                                            showNoListDialog();
                                        }
                                    } else {
                                        showNoListDialog();
                                    }

                                } catch (JSONException | SQLException e1) {
                                    e1.printStackTrace();
                                    Toast.makeText(HomeActivity.this, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads the user's lists into lists and shows the loader while waiting. With isLoadMore true,
     * a single list named Default (any case) opens ScreenTwoActivity, and anything else opens the
     * list sheet. With false, only the field is refreshed. A status other than "1", a parse
     * failure and a network error each show a toast.
     */
    public void fetchLists(boolean isLoadMore) {
        loader.setVisibility(View.VISIBLE);
        loader.start();
        String listUrl = ApiEndpoints.listsUrl + "userid=" + session.getUid();
        Ion.with(this).load(listUrl)
                .asString().withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        // The loader is hidden before the reply is handled, on every outcome.
                        loader.setVisibility(View.GONE);
                        loader.stop();
                        if (e == null) {
                            if (result != null && !result.equals("")) {
                                try {
                                    JSONObject object = new JSONObject(result.getResult());
                                    if (object.optString("StatusCode").equals("1")) {
                                        // Each reply replaces the whole list, with ListId as the
                                        // id and ListName as the title.
                                        lists = new ArrayList<>();
                                        for (int k = 0; k < object.optJSONArray("Data").length(); k++) {
                                            lists.add(new CallerInfo(object.optJSONArray("Data").optJSONObject(k).optString("ListId"),
                                                    object.optJSONArray("Data").optJSONObject(k).optString("ListName"), ""));
                                        }
                                        if (isLoadMore) {
                                            if (lists.size() == 1) {
                                                if (lists.get(0).getTitle().equalsIgnoreCase("Default")) {
                                                    startActivity(new Intent(HomeActivity.this, ScreenTwoActivity.class));
                                                } else {
                                                    showListSheet(lists);
                                                }
                                            } else {
                                                showListSheet(lists);
                                            }
                                        }
                                    } else {
                                        Toast.makeText(HomeActivity.this, R.string.error_nolist, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    Toast.makeText(HomeActivity.this, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Binds the bottom list sheet to a ListItemAdapter over listItems and flips its state: a sheet
     * that is not expanded expands, and an expanded one collapses. Tapping the header flips it
     * once more and refetches the lists.
     */
    public void showListSheet(ArrayList<CallerInfo> listItems) {
        LinearLayout listSheetLayout = findViewById(R.id.bottom_sheet1);
        clickText = listSheetLayout.findViewById(R.id.clickView);
        listSheet = BottomSheetBehavior.from(listSheetLayout);
        listRecycler = listSheetLayout.findViewById(R.id.recycleView);
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listRecycler.setAdapter(new ListItemAdapter(this, listItems));
        if (listSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            listSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            listSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        clickText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    listSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    listSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                fetchLists(true);
            }
        });
    }

    /**
     * The order of the tests matters. The update request code is checked first. Then result code
     * 101 from any request reopens the call sheet. Then request 1111 with a result other than 102
     * reloads templates and plan. Results for request 2084 are not passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == updateRequestCode) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "App updated successfully, restart app now.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "App updated", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == 101) {
            try {
                showCallScreen(null);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else if (resultCode != 102 && requestCode == 1111) {
            loadTemplates(true);
        }
        if (requestCode != 2084) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Back closes an open drawer first and only leaves the screen when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets things up in this order: session first, because initViews reads it; then the database
     * and views; mode 1 with the preload fragment; the CALL_PHONE request; the template and plan
     * load; the Firebase device-key listener; the intent extras; the call-end receiver; any
     * pending incoming call; the screen service; and finally the update check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        setContentView(R.layout.activity_home);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stored both in the static screenHeight and in the session.
        int height = screenHeight = displayMetrics.heightPixels;
        session.setScreenSize(height);
        callDatabase = new CallDialerDatabase(this);
        initViews();
        connectivityHelper = new NetworkUtils(getApplicationContext());

        // Mode 1 is the starting mode, and the preload fragment is the first content shown.
        mode = 1;
        showPreloadFragment();

        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, permissionRequestCode);
        }
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // loadTemplates is asynchronous, so the plan fields, the template lists and planRef are
        // only filled once its reply arrives.
        loadTemplates(false);
        firebaseDatabase = FirebaseDatabase.getInstance();
        // The user id names the Firebase node that holds the device key and the personalPlan child
        // read in loadTemplates.
        userRef = firebaseDatabase.getReference(session.getUid());

        String deviceId = "";
        try {
            // ANDROID_ID, together with the user id, forms the device key that is expected. If
            // reading it fails, the key falls back to the user id alone.
            deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        final String deviceKey = deviceId;
        userRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The stored value must equal this device's ANDROID_ID followed by the user id. A
                // null value, meaning nothing is stored, is accepted.
                String key = dataSnapshot.getValue(String.class);

                // another device or the admin panel took over this account
                if (key != null && !key.equals(deviceKey + session.getUid())) {
                    try {
                        // Local call data is wiped and a fresh preferences object is made before
                        // the logout runs.
                        callDatabase.deleteAllData();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    session = new AppPreferences(getApplicationContext());
                    // Values shorter than 15 characters log out with reason "admin" whatever the
                    // plan, and longer ones with "mobile". A 10-character value gives "admin".
                    if (key.length() < 15) {
                        if (session.getPaidUnpaid().equals("Yes")) {
                            session.logout("admin");
                        } else {
                            session.logout("admin");
                        }
                    } else {
                        session.logout("mobile");
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        try {
            // Intent extras are handled after the views, database and session exist, because
            // showCallScreen needs all three.
            readIntentExtras();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // CallStatusReceiver checks the same action string, so the two must match. On Android 13
        // and later the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        IntentFilter intentFilter = new IntentFilter("com.codinginflow.EXAMPLE_ACTION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(callStatusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(callStatusReceiver, intentFilter);
        }

        // A pending "misscall" is posted at once. Otherwise a stored incoming name and number
        // become the current contact and are cleared, so they are handled only once.
        if (session.getIncomingType().equals("misscall")) {
            logMissedCall("misscall", session.getIncomingNumber(), "");
        } else if (!session.getIncomingName().equals("") && !session.getIncomingNumber().equals("")) {

            contactName = session.getIncomingName();
            phoneNumber = session.getIncomingNumber();
            session.setIncomingName("");
            session.setIncomingNumber("");

            Handler handler = new Handler(Looper.getMainLooper());
            // After 800 ms, the last incoming log entry supplies start, end and duration. The
            // status dialog then opens in log mode (isLog true), which shows the duration and
            // hides redial and DND.
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (callLogReader == null) {
                        callLogReader = new LogsManager(HomeActivity.this);
                    }
                    List<LogObject> calls = callLogReader.getLogs(LogsManager.INCOMING_CALLS);

                    if (calls != null && calls.size() > 0) {
                        int dur = calls.get(calls.size() - 1).getDuration();
                        String strDatetime = formatMillis(calls.get(calls.size() - 1).getDate(), "dd-MM-yyyy HH:mm:ss");
                        String endDatetime = formatMillis(calls.get(calls.size() - 1).getDate() + (dur * 1000), "dd-MM-yyyy HH:mm:ss");
                        session.setStrDateTime(strDatetime);
                        session.setEndDateTime(endDatetime);
                        callDuration = formatDuration(dur);

                        try {
                            showCallStatusDialog("", true);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, 800);
        }

        // The screen service runs only with call-log access. On Android 8.0 and later it is
        // started as a foreground service, since background starts are restricted there.
        if (hasCallLogPermission()) {
            screenService = new ScreenOnOffBackgroundService();
            serviceIntent = new Intent(this, screenService.getClass());

            // The running check avoids a second start when the service is already up.
            if (!isServiceRunning(screenService.getClass())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent);
                } else {
                    startService(serviceIntent);
                }
            }

        } else {
            // Without call-log access, the permission screen opens on top and this screen stays
            // underneath.
            startActivity(new Intent(this, PermissionActivity.class));
        }
        checkForAppUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Releases the speech engine, unregisters the receiver added in onCreate and detaches
     * coreListener from the Linphone core before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        unregisterReceiver(callStatusReceiver);
        LinphoneApplication.Companion.getCoreManager().getCore().removeListener(coreListener);
        super.onDestroy();
    }

    /**
     * Sets US English once the engine is ready. Missing or unsupported language data and a failed
     * start each show a toast.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getApplicationContext(), R.string.lang_not, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Init failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops speech when the screen leaves the foreground. The engine itself is kept until
     * onDestroy.
     */
    @Override
    protected void onPause() {
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length == 1) {
                int result = grantResults[0];
            }
        }
    }

    /**
     * Refreshes the SIP status each time the screen returns, which also re-attaches coreListener.
     */
    @Override
    protected void onResume() {
        updateSipStatus();
        super.onResume();
    }

    /**
     * Lets the user choose how the number is prefixed before the chat app opens. Here prefix is
     * the message template passed on to openWhatsapp, while inputPrefix holds a country code.
     * Continue sends the number unchanged. The other two options need a non-empty code that
     * contains '+': "+44" with number "7911" gives "+447911". The whole-list option also stores
     * the untrimmed code in the session.
     */
    public void showWhatsappSheet(final String number, final String prefix) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.whatsap_bottom, null));
        final LightFontEditText inputPrefix = dialog.findViewById(R.id.inputPrefix);
        dialog.findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.continueView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openWhatsapp(number, prefix);
            }
        });
        dialog.findViewById(R.id.currentNumberView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code and a code without '+' each show their own toast, and the sheet
                // stays open.
                if (inputPrefix.getText().toString().trim().equals("")) {
                    Toast.makeText(HomeActivity.this, R.string.cuntry_code, Toast.LENGTH_SHORT).show();
                } else if (!inputPrefix.getText().toString().trim().contains("+")) {
                    Toast.makeText(HomeActivity.this, R.string.add_plus, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    openWhatsapp(inputPrefix.getText().toString().trim() + number, prefix);

                }

            }
        });
        dialog.findViewById(R.id.wholelistView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputPrefix.getText().toString().trim().equals("")) {
                    Toast.makeText(HomeActivity.this, R.string.cuntry_code, Toast.LENGTH_SHORT).show();
                } else if (!inputPrefix.getText().toString().trim().contains("+")) {
                    Toast.makeText(HomeActivity.this, R.string.add_plus, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();

                    // Only the whole-list option keeps the code in the session. fetchContacts
                    // clears it again when a list loads.
                    session.setCountryCode(inputPrefix.getText().toString());
                    openWhatsapp(inputPrefix.getText().toString().trim() + number, prefix);
                }
            }
        });
        dialog.show();
    }

    /**
     * Builds the post-call dialog for the current contact and wires each action to the shared
     * selection fields. Unless redialFlag is set, the feedback, schedule and quick-notes
     * selections start empty; after a recall they are kept and shown again. With getPaidUnpaid()
     * "No", the extra fields are hidden and the feedback and SMS controls lead to the pricing
     * page. Otherwise the stored contact's extra fields fill the "more" section when present.
     * isLog switches to the incoming-call form.
     */
    public void showCallStatusDialog(String num, boolean isLog) throws SQLException {
        if (!redialFlag) {
            feedbackId = "";
            feedbackName = "";
            feedbackDescription = "";
            scheduleCode = "";
            scheduleLabel = "";
            scheduledDate = "";
            scheduledTime = "";
            quickNotes = "";
        }

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // The dialog is at least as wide as the visible window frame, so the custom style does not
        // shrink it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        ViewGroup viewGroup = findViewById(android.R.id.content);

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.update_call_status, viewGroup, false);
        dialogView.setMinimumWidth(rectangle.width());
        final LinearLayout feedbackLayout = dialogView.findViewById(R.id.feedbackView);
        final LinearLayout moreLayout = dialogView.findViewById(R.id.moreViewLayout);
        final RelativeLayout numbersContainer = dialogView.findViewById(R.id.bgchnage);
        final LinearLayout numbersList = dialogView.findViewById(R.id.dynamicViewChild);
        final LinearLayout smsLayout = dialogView.findViewById(R.id.smsView);
        final LinearLayout scheduleLayout = dialogView.findViewById(R.id.scheduleView);

        final RobotoBold number = dialogView.findViewById(R.id.number);
        final TextView name = dialogView.findViewById(R.id.name);
        TextView email = dialogView.findViewById(R.id.email);
        TextView feedback = dialogView.findViewById(R.id.feedback);
        final TextView notes = dialogView.findViewById(R.id.notes);

        ImageView dnd = dialogView.findViewById(R.id.dnd);
        ImageView recall = dialogView.findViewById(R.id.recall);
        ImageView nextCall = dialogView.findViewById(R.id.nextCall);
        ImageView close = dialogView.findViewById(R.id.close);
        // The shared label and clear views are rebound to this dialog, so applyPickedItem writes
        // here.
        clearSmsText = dialogView.findViewById(R.id.clearSms);
        clearFeedbackText = dialogView.findViewById(R.id.clearFeedback);
        clearTimeText = dialogView.findViewById(R.id.cleartime);
        LightFontEditText quickNotesEd = dialogView.findViewById(R.id.quicknotesView);
        LightFontEditText academy = dialogView.findViewById(R.id.academyValue);
        LightFontEditText campaign = dialogView.findViewById(R.id.campagnValue);
        LightFontEditText collegeName = dialogView.findViewById(R.id.collgeValue);
        LightFontEditText education = dialogView.findViewById(R.id.educationValue);
        LightFontEditText interestedJob = dialogView.findViewById(R.id.intrsValue);
        LightFontEditText linkedin = dialogView.findViewById(R.id.linkedinValue);
        LightFontEditText memberName = dialogView.findViewById(R.id.memberValue);
        LightFontEditText orgName = dialogView.findViewById(R.id.orgValue);
        LightFontEditText timeStamp = dialogView.findViewById(R.id.timestampValue);
        selectFeedbackText = dialogView.findViewById(R.id.selectFeedback);
        smsFeedbackText = dialogView.findViewById(R.id.smsFeedback);
        scheduleText = dialogView.findViewById(R.id.scheduleCall);

        // For "No", the clear views are turned into upgrade links, and their clicks open pricing
        // instead of clearing.
        if (session.getPaidUnpaid().equals("No")) {
            moreLayout.setVisibility(View.GONE);
            clearSmsText.setVisibility(View.VISIBLE);
            clearSmsText.setText(getResources().getString(R.string.upgrade_));
            clearFeedbackText.setText(getResources().getString(R.string.upgrade_));
            clearFeedbackText.setVisibility(View.VISIBLE);
            clearSmsText.setVisibility(View.VISIBLE);
        } else {
            // The extra section is shown only when the stored contact has an
            // Academy_Product_Pitched value, and then all nine inputs are filled from that
            // contact.
            ContactDetail contactDetail = callDatabase.getCallRecordByNumber(phoneNumber);
            if (contactDetail != null) {
                if (!contactDetail.getAcademyProductPitched().equals("")) {
                    moreLayout.setVisibility(View.VISIBLE);
                    academy.setText(contactDetail.getAcademyProductPitched());
                    campaign.setText(contactDetail.getCampaignName());
                    collegeName.setText(contactDetail.getCollege());
                    education.setText(contactDetail.getEducationBackground());
                    interestedJob.setText(contactDetail.getInterestedJobIn());
                    linkedin.setText(contactDetail.getLinkedInProfileLink());
                    memberName.setText(contactDetail.getMemberName());
                    orgName.setText(contactDetail.getOrganisationName());
                    timeStamp.setText(contactDetail.getTimestamp());
                }
            }
        }

        // When a separately dialled number is set, it is shown in place of the list number.
        if (dialedNumber.equals("")) {
            number.setText(phoneNumber);
        } else {

            number.setText(dialedNumber);
        }
        // Stored session notes prefill the box, and after a recall quickNotes replaces them just
        // below.
        if (!session.getInputNotes().equals("")) {
            quickNotesEd.setText(session.getInputNotes());
        }

        name.setText(getResources().getString(R.string.name_) + contactName);
        // In log mode, the duration takes the email line, and redial and DND are hidden, since the
        // call came in.
        if (!isLog) {
            email.setText(getResources().getString(R.string.email_) + contactEmail);
            feedback.setText(getResources().getString(R.string.feedback_) + " NA");
            notes.setText(getResources().getString(R.string.notes_) + inputNotes);
            recall.setVisibility(View.VISIBLE);
            dnd.setVisibility(View.VISIBLE);
        } else {
            email.setText("Duration: " + callDuration);
            recall.setVisibility(View.INVISIBLE);
            dnd.setVisibility(View.INVISIBLE);
        }

        if (redialFlag) {
            quickNotesEd.setText(quickNotes);
        }
        // quickNotes follows each edit, so DND logging and a later recall see the latest text.
        quickNotesEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                quickNotes = s.toString();
            }
        });

        // After a recall, the earlier feedback and schedule are shown again. A manual date and
        // time take priority over the preset label.
        if (redialFlag) {
            if (!feedbackDescription.equals("")) {
                selectFeedbackText.setText(feedbackDescription);
                clearFeedbackText.setVisibility(View.VISIBLE);
            }

            if (!scheduledDate.equals("") && !scheduledTime.equals("")) {
                scheduleText.setText(scheduledDate + " " + scheduledTime);
                clearTimeText.setVisibility(View.VISIBLE);
            } else {
                if (!scheduleLabel.equals("")) {
                    scheduleText.setText(scheduleLabel);
                    clearTimeText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Paid users reset the SMS label to its placeholder.
        clearSmsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.getPaidUnpaid().equals("No")) {
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialer.example/pricing"));
                    startActivity(con);

                } else {
                    smsFeedbackText.setText(getResources().getString(R.string.sms_tmp));
                    clearSmsText.setVisibility(View.GONE);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        // A rescheduled contact hides DND and redial.
        if (rescheduling) {
            dnd.setVisibility(View.INVISIBLE);
            recall.setVisibility(View.INVISIBLE);
        }
        // DND logs the call with isDnd "1" and isDialedNext "0", so it is stored locally as
        // "unintrupt", and then opens the next contact.
        dnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redialFlag = false;
                statusDialog.dismiss();
                try {
                    logCall(numberId, quickNotes, feedbackId, feedbackName,
                            scheduleLabel, "0", "1", "", "", "", "", "", "", "", "", "");
                    showCallScreen(null);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        });
        // Passed to ToggleNumbersClickListener. The container click sets it back to false while
        // emptying and hiding the number list.
        final boolean[] numbersExpanded = {false};
        numbersContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numbersExpanded[0] = false;
                numbersList.removeAllViews();
                numbersContainer.setVisibility(View.GONE);
            }
        });
        // The next-call button hands the nine extra-field inputs, isLog, the shared flag and the
        // number views to ToggleNumbersClickListener.
        nextCall.setOnClickListener(new ToggleNumbersClickListener(this, academy, campaign, collegeName, education, interestedJob, linkedin, memberName, orgName, timeStamp, isLog, numbersExpanded, numbersList, numbersContainer, number));
        // Redial sets redialFlag so the current selections survive, then reopens the call sheet
        // without logging.
        recall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redialFlag = true;
                statusDialog.dismiss();
                try {
                    showCallScreen(null);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });

        clearFeedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Free plans open pricing, while paid users reset the feedback label and the
                // stored id and name.
                if (session.getPaidUnpaid().equals("No")) {
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialer.example/pricing"));
                    startActivity(con);
                } else {
                    selectFeedbackText.setText("Feedback");
                    clearFeedbackText.setVisibility(View.GONE);
                    feedbackId = "";
                    feedbackName = "";
                }
            }
        });

        // Clearing the schedule resets the preset code and label and shows the picker prompt
        // again.
        clearTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleText.setText(getResources().getString(R.string.select_schedule));
                clearTimeText.setVisibility(View.GONE);
                scheduleCode = "";
                scheduleLabel = "";
            }
        });

        // The feedback picker is for paid plans; free plans go to pricing.
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.getPaidUnpaid().equals("No")) {
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialer.example/pricing"));
                    startActivity(con);
                } else {
                    showOptionPicker(1, 0, "");
                }
            }
        });

        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.getPaidUnpaid().equals("No")) {
                    Intent con = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialer.example/pricing"));
                    startActivity(con);

                } else {
                    showOptionPicker(2, 0, "");
                }

            }
        });
        // The schedule picker is open to every plan, unlike feedback and SMS.
        scheduleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showOptionPicker(3, 0, "");
            }
        });

        builder.setView(dialogView);

        // Kept in statusDialog, so the close, DND and redial handlers, and checkLastCall's upload
        // callback, can dismiss it.
        statusDialog = builder.create();
        try {
            statusDialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Lists mail or SMS sending profiles in the same top dialog layout. For SMS, the template's
     * placeholders are filled with the current contact and agent before the adapter receives it.
     * For mail, prefix and subject are passed as given. The dialog is kept in profileDialog.
     */
    public void showProfileDialog(final Boolean isMail, final String prefix, final String subject) {
        profileDialog = new Dialog(this);
        profileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        profileDialog.setContentView(R.layout.top_dialog);
        profileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RecyclerView recyclerView = profileDialog.findViewById(R.id.recyclerView);
        ImageView closeView = profileDialog.findViewById(R.id.close);
        TextView headingView = profileDialog.findViewById(R.id.heading);
        headingView.setText(getResources().getString(R.string.sms_profile));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isMail) {
            headingView.setText(getResources().getString(R.string.mail_profile));
            recyclerView.setAdapter(new TemplateAdapter(this, mailProfiles, 5, 6, subject, prefix, ""));
        } else {
            recyclerView.setAdapter(new TemplateAdapter(this, smsProfiles, 4, 5, subject, prefix.replace("{%name%}", contactName).
                    replace("{%agent name%}", session.getName()).replace("{%agent name%}", session.getName()).replace("{%contact%}", phoneNumber)
                    .replace("{%notes%}", inputNotes), ""));
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileDialog.dismiss();
            }
        });

        profileDialog.show();

    }

    /**
     * Opens an SMS app addressed to phoneNumber with the filled template as sms_body. Without such
     * an app, a toast explains it.
     */
    public void sendSms(String prefix) {

        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        String message = prefix.replace("{%name%}", contactName).replace("{%agent name%}", session.getName()).replace("{%agent name%}", session.getName()).replace("{%contact%}", phoneNumber)
                .replace("{%notes%}", inputNotes);
        intent.putExtra("sms_body", message);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no SMS apps installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a mail or SMS through the server. Mail without a template id first opens the mail
     * template picker (mode 4, sub-mode 7) with profileId as its extra. With a template id, it
     * posts the user, the template id (under ProfileId), subject, body and address to sendMailUrl.
     * SMS posts the user, profile, number and text to sendMessageUrl. StatusCode "1" shows the
     * sent toast, and other outcomes show error toasts.
     */
    public void sendMessage(String mobileNo, String profileId, boolean isMail, String emailSubject, String messageBody, String emailtemplateId, String emailId) {
        JSONObject data = new JSONObject();
        if (isMail) {
            if (emailtemplateId.equals("")) {
                // Nothing is sent yet. The mail template chosen in the picker is expected to lead
                // to a later call with a template id.
                showOptionPicker(4, 7, profileId);
            } else {
                loader.setVisibility(View.VISIBLE);
                loader.start();
                try {
                    data.put("Userid", session.getUid());
                    data.put("ProfileId", emailtemplateId);
                    data.put("Subject", emailSubject);
                    data.put("MailBody", messageBody);
                    data.put("EmailId", emailId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The org.json body is parsed again as a Gson object for Ion.
                JsonObject jsondata = (JsonObject) new JsonParser().parse(data.toString());
                Ion.with(this).load(ApiEndpoints.sendMailUrl)
                        .setJsonObjectBody(jsondata)
                        .asString().withResponse()
                        .setCallback(new FutureCallback<Response<String>>() {
                            @Override
                            public void onCompleted(Exception e, Response<String> result) {
                                if (e == null) {
                                    // The loader is hidden only once a reply is in hand.
                                    if (result != null && !result.equals("")) {
                                        loader.setVisibility(View.GONE);
                                        loader.stop();

                                        try {
                                            JSONObject responseObject = new JSONObject(result.getResult());
                                            String statusCode = responseObject.optString("StatusCode");
                                            if (statusCode.equals("1")) {
                                                Toast.makeText(HomeActivity.this, R.string.mail_sent, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(HomeActivity.this, R.string.smthngwent, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                            Toast.makeText(HomeActivity.this, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } else {
            loader.setVisibility(View.VISIBLE);
            loader.start();
            try {
                data.put("Userid", session.getUid());
                data.put("ProfileId", profileId);
                data.put("MobileNo", mobileNo);
                data.put("Message", messageBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObject jsondata = (JsonObject) new JsonParser().parse(data.toString());
            Ion.with(this).load(ApiEndpoints.sendMessageUrl)
                    .setJsonObjectBody(jsondata)
                    .asString().withResponse()
                    .setCallback(new FutureCallback<Response<String>>() {
                        @Override
                        public void onCompleted(Exception e, Response<String> result) {
                            if (e == null) {
                                if (result != null && !result.equals("")) {
                                    loader.setVisibility(View.GONE);
                                    loader.stop();

                                    try {
                                        JSONObject responseObject = new JSONObject(result.getResult());
                                        String statusCode = responseObject.optString("StatusCode");
                                        if (statusCode.equals("1")) {
                                            Toast.makeText(HomeActivity.this, R.string.mssgsnt, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(HomeActivity.this, R.string.smthngwent, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                        Toast.makeText(HomeActivity.this, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HomeActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Rows of the list chooser. Tapping a row collapses the sheet, loads that list's contacts
     * through fetchContacts and stores its id and name in the session. getItemViewType returns the
     * position, so each row has its own view type and holders are not reused between rows.
     */
    public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ListItemViewHolder> {

        private Context context;
        ArrayList<CallerInfo> items;

        public ListItemAdapter(Context context, ArrayList<CallerInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {
            CallerInfo item = items.get(position);
            holder.titleText.setText(item.getTitle());
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listSheet != null) {
                        listSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // The request starts before the session values are written, but its reply
                    // arrives later, so fetchContacts' own setListName runs last.
                    fetchContacts(items.get(position).getId(), items.get(position).getTitle());
                    session.setListId(items.get(position).getId());
                    session.setListName(items.get(position).getTitle());
                }
            });
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates child_list_item, and the holder binds its title and clickable row.
            View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_list_item, parent, false);
            return new ListItemViewHolder(inflatedView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {

            public LightFontTextView titleText;
            LinearLayout rowLayout;

            public ListItemViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.listValue);
                rowLayout = itemView.findViewById(R.id.view);
            }
        }
    }

    /**
     * Receives the call-end broadcast registered in onCreate and starts checkLastCall. Any other
     * action is ignored.
     */
    public class CallStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.codinginflow.EXAMPLE_ACTION".equals(action)) {
                checkLastCall();
            }
        }
    }
}
