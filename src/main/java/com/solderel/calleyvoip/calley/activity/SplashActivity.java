/*
 * Plays the bundled splash video full screen, then after 3000 ms decides where to go. A saved
 * login flag of "1" applies any saved language and opens NotificationActivity or HomeActivity,
 * forwarding notification extras. Any other flag opens LanguageSelectionActivity with a fade and
 * clears the task. The pending move runs on a Handler that onDestroy clears, so leaving early
 * cancels it.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    AppPreferences session;
    Intent nextIntent;
    Space spacer;
    // Holds the pending move to the next screen, dropped if the splash is left first.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //To hide top heading and go to full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        session = new AppPreferences(this);
        VideoView videoHolder = findViewById(R.id.videoview);
        spacer = findViewById(R.id.fsdfdsf);
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
        videoHolder.setVideoURI(video);
        // Puts the video surface above the window so it is drawn over the rest of the layout.
        videoHolder.setZOrderOnTop(true);

        videoHolder.start();

        // The delay is a fixed 3000 ms, whatever the video's length.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (session.getLogin().equals("1")) {
                    if (!session.getLanguage().equals("")) {
                        // Builds the locale from the stored language string, sets it as the JVM
                        // default, and updates these resources' configuration, so screens started
                        // next resolve strings in that language.
                        Locale myLocale = new Locale(session.getLanguage());
                        Locale.setDefault(myLocale);
                        Resources res = getResources();
                        Configuration conf = res.getConfiguration();
                        conf.setLocale(myLocale);
                        res.updateConfiguration(conf, res.getDisplayMetrics());
                    }
                    if (getIntent().hasExtra("tagValue")) {
                        // A tagValue of "1" opens NotificationActivity. Any other tagValue opens
                        // HomeActivity with six forwarded extras, including numberId and
                        // inputnote. With no tagValue, only four extras are forwarded.
                        if (getIntent().getStringExtra("tagValue").equals("1")) {
                            nextIntent = new Intent(SplashActivity.this, NotificationActivity.class);
                            nextIntent.putExtra("tagValue", "1");
                        } else {
                            nextIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            if (getIntent().hasExtra("userData")) {
                                nextIntent.putExtra("userData", getIntent().getStringExtra("userData"));
                                nextIntent.putExtra("timeValue", getIntent().getStringExtra("timeValue"));
                                nextIntent.putExtra("noteValue", getIntent().getStringExtra("noteValue"));
                                nextIntent.putExtra("notificationId", getIntent().getStringExtra("notificationId"));
                                nextIntent.putExtra("numberId", getIntent().getStringExtra("numberId"));
                                nextIntent.putExtra("inputnote", getIntent().getStringExtra("inputnote"));
                            }
                        }
                    } else {
                        nextIntent = new Intent(SplashActivity.this, HomeActivity.class);
                        if (getIntent().hasExtra("userData")) {
                            nextIntent.putExtra("userData", getIntent().getStringExtra("userData"));
                            nextIntent.putExtra("timeValue", getIntent().getStringExtra("timeValue"));
                            nextIntent.putExtra("noteValue", getIntent().getStringExtra("noteValue"));
                            nextIntent.putExtra("notificationId", getIntent().getStringExtra("notificationId"));
                        }
                    }
                    startActivity(nextIntent);
                    // The logged-in path finishes only the splash. The other path uses
                    // finishAffinity to clear the whole task.
                    finish();
                } else {
                    Intent i = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
                    startActivity(i);
                    finishAffinity();
                    // Called right after startActivity, so the fade replaces the default
                    // transition into language selection.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }, 3000);


    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable, so a splash left during the video does not start another
        // screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
