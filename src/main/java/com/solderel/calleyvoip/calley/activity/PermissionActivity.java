/*
 * Walks the user through granting call-log, phone-state and draw-over-other-apps access, each
 * behind a card that changes style once access is held. Runtime permissions are requested with
 * codes 123 and 145, and their cards are marked in onRequestPermissionsResult. Overlay access goes
 * through the system settings screen and is re-checked in onResume when the user returns. The
 * continue button opens the home screen only when both runtime permissions are held; overlay
 * access is not required for it.
 */
package com.solderel.calleyvoip.calley.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solderel.calleyvoip.R;

public class PermissionActivity extends AppCompatActivity {
    CardView callLogCard, phoneStateCard, popUpCard;
    /**
     * Request code for the overlay settings screen; the grant is picked up by the check in
     * onResume.
     */
    public static int overlayRequestCode = 2323;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        callLogCard = findViewById(R.id.calllogCard);
        phoneStateCard = findViewById(R.id.phoneStateCard);
        popUpCard = findViewById(R.id.popUpCard);

        findViewById(R.id.calllog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only when access is already held. Otherwise the system request has just
                // started, and the card is updated later in onRequestPermissionsResult.
                if(checkCallLogPermission()){
                    callLogCard.setBackgroundResource(R.drawable.card_bg);
                    Toast.makeText(PermissionActivity.this, R.string.permisson_given, Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.phonesate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkPhoneStatePermission()){
                    phoneStateCard.setBackgroundResource(R.drawable.card_bg);
                    Toast.makeText(PermissionActivity.this, R.string.permisson_given, Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOverlayPermission();
            }
        });

        findViewById(R.id.movetohome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(PermissionActivity.this, R.string.all_permissin, Toast.LENGTH_SHORT).show();
                }  else if(ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(PermissionActivity.this, R.string.all_permissin, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(PermissionActivity.this, HomeActivity.class);
                    startActivity(intent);
                    // finishAffinity removes this screen and those under it, so Back from the home
                    // screen does not come back here.
                    finishAffinity();
                }
            }
        });
    }

    /**
     * Returns whether READ_CALL_LOG is already held. If not, it asks for it with code 123 and
     * returns false at once, since the answer arrives asynchronously.
     */
    private boolean checkCallLogPermission() {
        if(ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, 123);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same pattern as the call-log check, for READ_PHONE_STATE with code 145.
     */
    private boolean checkPhoneStatePermission() {
        if(ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 145);
            return false;
        } else {
            return true;
        }
    }

    /**
     * If overlay access is missing, opens the settings page for this app, found through its
     * package URI. Otherwise the card turns light green with a corner radius of 10, and a toast
     * confirms the grant.
     */
    public void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, overlayRequestCode);
        } else {
            popUpCard.setBackgroundColor(ContextCompat.getColor(this, R.color.light_green));

            popUpCard.setRadius(10.0f);
            Toast.makeText(this, R.string.permisson_given, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only the first result is checked. An empty
        // array, which the system gives when a request is interrupted, or a denial leaves the
        // cards untouched.
        if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
            return;
        }
        if(requestCode == 123){
            callLogCard.setBackgroundResource(R.drawable.card_bg);
        } else if(requestCode == 145){
            phoneStateCard.setBackgroundResource(R.drawable.card_bg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from the overlay settings
        // page, so a grant made there shows without another tap.
        if (Settings.canDrawOverlays(this)) {
            popUpCard.setBackgroundResource(R.drawable.card_bg);
        }
    }
}
