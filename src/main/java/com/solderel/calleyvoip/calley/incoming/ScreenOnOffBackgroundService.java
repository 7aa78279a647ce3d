package com.solderel.calleyvoip.calley.incoming;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.model.ContactDetail;

import java.sql.SQLException;

/**
 * Background service that HomeActivity starts when the call log may be read. It is started with
 * startForegroundService, so it puts itself in the foreground with an ongoing notification at once.
 * It notes the phone's incoming calls for HomeActivity, which follows them up when it next opens:
 * a missed call (type "misscall") is sent to the server, an answered one opens the outcome dialog.
 */
public class ScreenOnOffBackgroundService extends Service {

    private static final String CHANNEL_ID = "calley_background";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * The system's PHONE_STATE broadcast: RINGING carries the caller's number (given only while
     * the call log may be read, which is when HomeActivity starts this service), OFFHOOK means it
     * was answered, IDLE that it is over. The Settings switches turn each kind off.
     */
    private final BroadcastReceiver callStateReceiver = new BroadcastReceiver() {
        String ringingNumber = "";
        boolean answered;

        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && number != null) {
                ringingNumber = number;
                answered = false;
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                answered = true;
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && !ringingNumber.equals("")) {
                AppPreferences prefs = new AppPreferences(context);
                if (!answered && prefs.getMissedRequest().equals("1")) {
                    prefs.setIncomingType("misscall");
                    prefs.setIncomingNumber(ringingNumber);
                } else if (answered && prefs.getIncomingRequest().equals("1")) {
                    prefs.setIncomingType("incoming");
                    prefs.setIncomingName(callerName(context, ringingNumber));
                    prefs.setIncomingNumber(ringingNumber);
                }
                ringingNumber = "";
            }
        }
    };

    /** The caller's name in the loaded calling list, or "Unknown" as the list stores nameless contacts. */
    private static String callerName(Context context, String number) {
        try {
            ContactDetail contact = new CallDialerDatabase(context).getCallRecordByNumber(number);
            if (contact != null) {
                return contact.getName();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return "Unknown";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // a system broadcast: it must be let in from outside the app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(callStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(callStateReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(callStateReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26+
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_30)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
