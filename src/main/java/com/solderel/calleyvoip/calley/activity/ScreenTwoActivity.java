package com.solderel.calleyvoip.calley.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solderel.calleyvoip.R;

/**
 * Onboarding step shown after sign-in, after the welcome screen and when the only list is the
 * default one. It tells how to add a calling list and goes on to home.
 */
public class ScreenTwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_two);
        findViewById(R.id.movetohome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ScreenTwoActivity.this, HomeActivity.class));
                finishAffinity();
            }
        });
    }
}
