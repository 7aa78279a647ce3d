/*
 * Lets the signed-in user change their password. onCreate wires up the form, and validateInputs
 * checks the three fields on the device first. Only when they pass is the loader shown and
 * changePassword called with both passwords already URL-encoded. changePassword posts them as a
 * form-encoded body, with the user id from AppPreferences in the query string. The Ion callback
 * hides the loader and reports the result with a toast, closing the screen on success. Two other
 * views either close the screen or open a help page.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.google.android.material.textfield.TextInputEditText;
import com.victor.loading.rotate.RotateLoading;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {
    private TextInputEditText currentPassField;
    private TextInputEditText newPassField;
    private TextInputEditText confirmPassField;
    /**
     * Shown by the submit click just before the request and hidden again in the request callback,
     * whichever branch it takes.
     */
    RotateLoading loader;
    AppPreferences session;

    /**
     * Both arguments must already be URL-encoded, because they are concatenated into the body as
     * is; for example a password "a&b" must arrive as "a%26b" so its "&" is not read as a field
     * separator.
     */
    private void changePassword(String oldPass, String newPass) {

        // The passwords go in the request body, already form-encoded, not in the URL.
        String url = ApiEndpoints.changePassUrl
                + "uId=" + session.getUid();
        // Yields a body such as "oldPass=x&newPass=y", matching the form-urlencoded Content-Type
        // header set below.
        String body = "oldPass=" +
                oldPass +
                "&newPass=" +
                newPass;

        // The request runs asynchronously, so this method returns at once and every outcome is
        // handled in onCompleted.
        Ion.with(ChangePasswordActivity.this)
                .load(url)
                .setHeader("Content-Type", "application/x-www-form-urlencoded")
                .setStringBody(body)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> response) {
                        // The loader is stopped before any branch, so it clears on success, on a
                        // server refusal and on a network error alike.
                        loader.setVisibility(View.GONE);
                        loader.stop();
                        if (e == null) {
                            // A null response is reported with the same toast as a transport
                            // exception.
                            if (response != null && !response.equals("")) {
                                try {
                                    JSONObject jobj = new JSONObject(response.getResult());
                                    // Only a StatusCode of "1" counts as success; any other value,
                                    // including a missing key (optString then gives ""), is
                                    // reported as a wrong current password.
                                    if (jobj.optString("StatusCode").equals("1")) {
                                        Toast.makeText(ChangePasswordActivity.this, "Please check your mail address for updated password", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(ChangePasswordActivity.this, "Please provide the correct current password", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException je) {
                                    // A body that is not valid JSON ends here, with a generic
                                    // toast, and the screen stays open.
                                    je.printStackTrace();
                                    Toast.makeText(ChangePasswordActivity.this, "Exception occurred", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ChangePasswordActivity.this, "Not able to reach to server right now", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "Not able to reach to server right now", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees one toast at a time. It
     * returns true only when all three fields are non-empty and the new and confirm values match
     * exactly, which is case- and whitespace-sensitive.
     */
    private boolean validateInputs() {
        if (currentPassField.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter current password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (newPassField.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (confirmPassField.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter confirm password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!newPassField.getText().toString().equals(confirmPassField.getText().toString())) {
            Toast.makeText(this, "New Password and Confirm Password should match", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        session = new AppPreferences(ChangePasswordActivity.this);
        confirmPassField = findViewById(R.id.cnfrm_pass);
        newPassField = findViewById(R.id.new_pass);
        loader = findViewById(R.id.rotateloading);
        currentPassField = findViewById(R.id.current_pass);
        // The view with id fsdfs simply closes the screen without sending anything.
        findViewById(R.id.fsdfs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs()) {
                    loader.setVisibility(View.VISIBLE);
                    loader.start();
                    // The catch is required by URLEncoder.encode's checked signature; UTF-8 is a
                    // charset every Java platform must support.
                    try {
                        changePassword(
                                URLEncoder.encode(currentPassField.getText().toString(), "UTF-8"),
                                URLEncoder.encode(newPassField.getText().toString(), "UTF-8")
                        );
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        findViewById(R.id.helpView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can open the help link, the exception is swallowed and the tap does
                // nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://helpdesk.example/portal/kb/support"));
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
    }
}
