/*
 * onCreate wires two buttons: one closes the screen, the other rejects an empty field, starts the
 * loader, URL-encodes the email and calls forgotPassword. That method sends an asynchronous GET
 * through Ion; its callback stops the loader, shows the server's message as a toast and closes the
 * screen when the status code is "1".
 */
package com.solderel.calleyvoip.calley.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.google.android.material.textfield.TextInputEditText;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.victor.loading.rotate.RotateLoading;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a new password to the given email address and shows its reply.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    private TextInputEditText emailField;
    RotateLoading loader;

    private void forgotPassword(String email) {

        // The email arrives already URL-encoded and is appended directly after the endpoint
        // prefix, so the prefix must end where a query parameter can start.
        String url = ApiEndpoints.forgotPassUrl + "emailid=" + email;

        Ion.with(ForgotPasswordActivity.this)
                .load(url)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> response) {
                        // The loader is stopped before the result is checked, so it disappears on
                        // every outcome.
                        loader.setVisibility(View.GONE);
                        loader.stop();
                        // A reply is parsed only with no exception, a response and a body;
                        // anything else gives the server toast.
                        if (e == null && response != null && response.getResult() != null) {
                            try {
                                JSONObject jobj = new JSONObject(response.getResult());
                                // optString returns an empty string for a missing key, so the
                                // toast can be blank.
                                Toast.makeText(ForgotPasswordActivity.this, jobj.optString("Message"), Toast.LENGTH_SHORT).show();
                                // optString also turns a JSON number into text, so both "1" and 1
                                // close the screen; a missing code gives "" and keeps it open.
                                if (jobj.optString("StatusCode").equals("1")) {
                                    finish();
                                }
                            } catch (JSONException je) {
                                je.printStackTrace();
                                Toast.makeText(ForgotPasswordActivity.this, "Exception occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ForgotPasswordActivity.this, "Not able to reach to server right now", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        emailField = findViewById(R.id.email_input);
        loader = findViewById(R.id.rotateloading);
        // Closes the screen without sending anything.
        findViewById(R.id.fsdfs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; spaces pass through to the server.
                if (emailField.getText().toString().equals("")) {
                    Toast.makeText(ForgotPasswordActivity.this, "Please enter email address.", Toast.LENGTH_SHORT).show();
                    return;
                }
                loader.setVisibility(View.VISIBLE);
                loader.start();
                try {
                    forgotPassword(URLEncoder.encode(emailField.getText().toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
