package com.solderel.calleyvoip.calley.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solderel.calleyvoip.R;

/**
 * Help screen opened from the drawer, the header help icon and settings. It links to the support
 * knowledge base in the browser.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        findViewById(R.id.supportLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://desk.dialer.example/portal/kb/support"));
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
    }
}
