/*
 * Turns an incoming broadcast with "head", "body", "img" and "url" extras into a posted
 * notification or, for a logged-in paid user whose body is JSON with Notificationtype "2", into an
 * immediate phone call. onReceive stores the context, picks a branch from the login and paid
 * preferences and from whether body parses as JSON, then calls showTextNotification or
 * showImageNotification. Those fill the shared builder field and hand it to postNotification,
 * taking their tap action from buildPendingIntent, which copies the current tagValue into the
 * intent. Image notifications are posted from asynchronous Glide or Ion callbacks. Messages shown
 * from the raw head and body extras are also recorded through callDatabase.insertNotification with
 * the receipt time.
 */
package com.solderel.calleyvoip.calley;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends BroadcastReceiver {


    /**
     * Set at the start of onReceive; postNotification reads it to reach the NotificationManager,
     * so it must be assigned before any show method runs.
     */
    Context context;
    /**
     * Read by buildPendingIntent at the moment the intent is built: onReceive sets "0" for JSON
     * call payloads and "1" for plain messages, so it must be set before calling a show method.
     */
    public String tagValue = "0";

    /**
     * Replaced by each show method and then read by postNotification, so a show method and its
     * postNotification call must stay together with nothing rebuilding the builder in between.
     */
    NotificationCompat.Builder builder;
    public CallDialerDatabase callDatabase;
    AppPreferences prefs;

    /**
     * Posts whatever the builder field holds under the given id; on API 26+ it first registers
     * channel "10001" and tags the builder with it, because a notification without a valid channel
     * is not shown there.
     */
    private void postNotification(int id) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26+
            String NOTIFICATION_CHANNEL_ID = "10001";
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";

            // Re-creating a channel that already exists does not change its importance, lights or
            // vibration, so edits to these settings reach only devices that have not yet created
            // this channel.
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // On API 26+ the channel's own sound settings govern playback, so this sound takes effect
        // mainly on older versions.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(alarmSound);

        Notification notification = builder.build();
        // Posting again with an id already on screen replaces that notification rather than adding
        // a second one.
        mNotificationManager.notify(id, notification);

    }

    private void showTextNotification(Context context, String title, String message, String name, String number, String rescheduleTime, String note, String listId, String numberId, String inputNote) {

        // nextInt returns 0 to MAX_VALUE-29, so adding 28 gives ids from 28 up to MAX_VALUE-1; the
        // same id is the PendingIntent request code, giving each notification its own tap intent.
        int id = (new Random()).nextInt(Integer.MAX_VALUE - 28) + 28;

        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.logo_30);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark));
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_30));
        builder.setContentTitle(title);
        // Pieces are joined with single spaces: message "Call", name "Ann", number "123" gives
        // "Call Ann 123"; with empty name and number the text keeps two trailing spaces.
        builder.setContentText(message + " " + name + " " + number);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message + " " + name + " " + number));
        builder.setAutoCancel(true);

        // Name and number travel as one comma-joined string, for example "Ann,123", under the
        // userData extra.
        PendingIntent pendingIntent = buildPendingIntent(id, context, name + "," + number, rescheduleTime, note, listId, numberId, inputNote);
        builder.setContentIntent(pendingIntent);

        postNotification(id);
    }

    /**
     * The reminder extras are added only when rescheduleTime is non-empty, so text messages and
     * images carry just tagValue; rescheduleTime must not be null, which holds for the optString
     * results and literals the callers pass.
     */
    public PendingIntent buildPendingIntent(int id, Context context, String nameAndNumber, String rescheduleTime, String note, String listId, String numberId, String inputNote) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK with NEW_TASK starts SplashActivity as a fresh task, removing any activities
        // of the app already on that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Adding data to the intent
        if (!rescheduleTime.equals("")) {
            intent.putExtra("notificationId", listId);
            intent.putExtra("userData", nameAndNumber);
            intent.putExtra("timeValue", rescheduleTime);
            intent.putExtra("noteValue", note);
            intent.putExtra("numberId", numberId);
            intent.putExtra("inputnote", inputNote);
        }
        intent.putExtra("tagValue", tagValue);
        // CANCEL_CURRENT drops any earlier PendingIntent with the same request code so the new
        // extras are used; FLAG_IMMUTABLE declares mutability, which Android requires for apps
        // targeting API 31 and above.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same setup as the text variant, except the fetched bitmap becomes the expanded picture and
     * only the message is shown as text.
     */
    private void showImageNotification(Context context, String title, String message, Bitmap icon) {

        int id = (new Random()).nextInt(Integer.MAX_VALUE - 28) + 28;

        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.logo_30);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark));
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_30));
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(icon));
        builder.setAutoCancel(true);

        // All-empty arguments make buildPendingIntent skip the reminder extras.
        PendingIntent pendingIntent = buildPendingIntent(id, context, "", "", "", "", "", "");
        builder.setContentIntent(pendingIntent);

        postNotification(id);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        this.context = context;
        // A fresh database helper and preferences object are created for each broadcast before any
        // branch uses them.
        callDatabase = new CallDialerDatabase(context);
        prefs = new AppPreferences(context);
        Calendar c = Calendar.getInstance();
        // The time is formatted as day-month-year and 24-hour hours:minutes, captured before any
        // asynchronous image load so stored rows carry the receipt time.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        final String formattedDate = df.format(c.getTime());

        if (intent != null) {

            // Login flag "1" selects the logged-in paths; any other value falls to the
            // plain-message path at the bottom.
            if (prefs.getLogin().equals("1")) {
                // Any paid value other than "No", compared case-insensitively, counts as paid.
                if (!prefs.getPaidUnpaid().equalsIgnoreCase("No")) {
                    tagValue = "0";
                    try {
                        // A body that is not a JSON object throws JSONException, and the catch
                        // block then treats the body as a plain message.
                        final JSONObject jsonobj = new JSONObject(intent.getStringExtra("body"));
                        // Type "0" builds a reminder notification whose tap intent carries name,
                        // number, reschedule time, notes and ids; optString yields "" for missing
                        // keys.
                        if (jsonobj.optString("Notificationtype").equals("0")) {
                            showTextNotification(context, intent.getStringExtra("head"), context.getResources().getString(R.string.plz_xall_to), jsonobj.optString("callingName"), jsonobj.optString("callingNumber"), jsonobj.optString("rescTime"), jsonobj.optString("callingNote"), jsonobj.optString("listId"), jsonobj.optString("id"), jsonobj.optString("inputnote"));
                        } else if (jsonobj.optString("Notificationtype").equals("2")) {
                            // Without CALL_PHONE the call cannot be placed, so a notification asks
                            // the user to grant it instead.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                showTextNotification(context, "Permission Error!", "Give Call phone permission from Setting", "", "", "", "", "", "", "");
                            } else {
                                // Call id, number and start time are saved to preferences before
                                // the dial starts.
                                prefs.setCallNotify(jsonobj.optString("Callid"));
                                prefs.setCallNumber(jsonobj.optString("callingNumber"));

                                // The start time is stored as the Date's default toString text,
                                // not in the formatted pattern above.
                                prefs.setTmpStartTime(Calendar.getInstance().getTime() + "");
                                Intent intents = new Intent(Intent.ACTION_CALL);
                                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                String uri = jsonobj.optString("callingNumber");
                                // Uri.encode escapes characters such as '#' and '+' so the full
                                // number survives inside the tel: URI.
                                intents.setData(Uri.parse("tel:" + Uri.encode(uri)));
                                context.startActivity(intents);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Non-JSON bodies are plain messages, so their tap intent carries "1".
                        tagValue = "1";
                        if (intent.getStringExtra("img") != null) {
                            // Glide loads asynchronously; the notification and database row appear
                            // only if onResourceReady runs.
                            Glide.with(context).asBitmap().load(intent.getStringExtra("img")).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    showImageNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), resource);
                                    callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), intent.getStringExtra("img"), intent.getStringExtra("url"), formattedDate);
                                }

                                // Nothing keeps a reference to the bitmap, so there is nothing to
                                // release here.
                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                        } else {
                            showTextNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), "", "", "", "", "", "", "");
                            callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), "", intent.getStringExtra("url"), formattedDate);
                        }
                    }
                } else {
                    // Unpaid user: type "2" payloads post nothing, and bodies mentioning "listId"
                    // are also skipped, so only ordinary messages are shown.
                    String value = "";
                    try {
                        final JSONObject jsonobj = new JSONObject(intent.getStringExtra("body"));
                        value = jsonobj.optString("Notificationtype");
                        if (value.equals("2")) {
                        } else if (intent.getStringExtra("body").contains("listId")) {


                        } else {
                            tagValue = "1";
                            if (intent.getStringExtra("img") != null) {
                                // Ion calls back when the download finishes; the notification is
                                // posted only when no exception came back and a bitmap arrived.
                                Ion.with(context).load(intent.getStringExtra("img")).asBitmap().setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception e, Bitmap result) {
                                        if (e == null && result != null && !result.equals("")) {
                                            showImageNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), result);
                                            callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), intent.getStringExtra("img"), intent.getStringExtra("url"), formattedDate);
                                        }

                                    }
                                });
                            } else {
                                showTextNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), "", "", "", "", "", "", "");
                                callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), "", intent.getStringExtra("url"), formattedDate);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // With a non-JSON body the "listId" check falls back to a plain substring
                        // test on the raw text.
                        if (!intent.getStringExtra("body").contains("listId")) {
                            tagValue = "1";
                            if (intent.getStringExtra("img") != null) {
                                Glide.with(context).asBitmap().load(intent.getStringExtra("img")).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        showImageNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), resource);
                                        callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), intent.getStringExtra("img"), intent.getStringExtra("url"), formattedDate);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                            } else {
                                showTextNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), "", "", "", "", "", "", "");
                                callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), "", intent.getStringExtra("url"), formattedDate);
                            }

                        }
                    }
                }
            } else {
                // Logged-out users only get plain messages, marked "1" for the tap intent.
                tagValue = "1";
                if (intent.getStringExtra("img") != null) {
                    Ion.with(context).load(intent.getStringExtra("img")).asBitmap().setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap result) {
                            if (e == null && result != null && !result.equals("")) {
                                showImageNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), result);
                                callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), intent.getStringExtra("img"), intent.getStringExtra("url"), formattedDate);
                            }

                        }
                    });
                } else {

                    if (prefs.getLogin().equals("1") && intent.hasExtra("body")) {
                        try {
                            final JSONObject jsonobj = new JSONObject(intent.getStringExtra("body"));
                            if (jsonobj.optString("Notificationtype").equals("2")) {

                            } else {
                                showTextNotification(context, intent.getStringExtra("head"), intent.getStringExtra("body"), "", "", "", "", "", "", "");
                                callDatabase.insertNotification(intent.getStringExtra("head"), intent.getStringExtra("body"), "", intent.getStringExtra("url"), formattedDate);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }
}
