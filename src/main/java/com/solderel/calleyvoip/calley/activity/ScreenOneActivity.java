/*
 * Greets the user with the hi_ string followed by the name stored in AppPreferences, then offers
 * four tap targets. moveToNext opens ScreenTwoActivity and keeps this screen on the back stack.
 * phonesate and movetohome both open HomeActivity and clear the task below it. videoLink opens a
 * video in a browser and ignores any failure.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;

public class ScreenOneActivity extends AppCompatActivity {
    RobotoBold userNameView;
    AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_one);
        session = new AppPreferences(this);
        userNameView = findViewById(R.id.userName);
        // The stored name is read once at creation, so the greeting does not update if the name
        // changes later.
        userNameView.setText(getResources().getString(R.string.hi_) + " " + session.getName());
        findViewById(R.id.moveToNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ScreenOneActivity.this, ScreenTwoActivity.class));
            }
        });
        findViewById(R.id.phonesate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ScreenOneActivity.this, HomeActivity.class));
                // finishAffinity removes this screen and everything under it, so HomeActivity
                // becomes the bottom of the task and Back from it leaves the app.
                finishAffinity();
            }
        });
        findViewById(R.id.videoLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=R3Iv2Izi5yA"));
                    startActivity(browserIntent);
                } catch (Exception e) {

                }
            }
        });

        findViewById(R.id.movetohome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ScreenOneActivity.this, HomeActivity.class));
                finishAffinity();
            }
        });


    }
}
