/*
 * Signs a user in from an email and password form and acts on the server's answer. A tap on the
 * login button passes a network check and field validation, then login posts the credentials. Its
 * callback either saves the session and opens the next screen, or explains the refusal with a
 * toast or with a dialog built by showDialog. The same dialog is reused at start-up when the
 * stored session flag says why the user was sent back here. The preferences object and network
 * helper are created in onCreate, before any click or callback can read them.
 */
package com.solderel.calleyvoip.calley.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.NetworkUtils;
import com.solderel.calleyvoip.calley.customfonts.CustomButton;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.google.firebase.database.FirebaseDatabase;
import com.victor.loading.rotate.RotateLoading;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScreenActivity extends AppCompatActivity {
    ScrollView scrollView;
    RotateLoading loadingIndicator;
    private NetworkUtils networkUtils;
    RelativeLayout verifyLayout;
    ImageView eyeIcon;
    private AppCompatEditText passwordInput,emailInput;
    AppPreferences session;
    /**
     * Starts false, so the password field begins masked and the first tap on the eye icon reveals
     * it.
     */
    boolean passwordVisible;
    private CustomButton loginButton;


    /**
     * Hides the verification panel and shows the form, then sends the request. The outcome arrives
     * later in the callback, so this method returns before any result is known. The caller has
     * already started the loading indicator, and the callback stops it.
     */
    private void login(String emailInput,String passwordInput) {
        String url = "";
        verifyLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        try
        {
            url = ApiEndpoints.loginUrl + "emailid=" + URLEncoder.encode(emailInput,"UTF-8") + "&oneSignalId=0";
        }
        catch(UnsupportedEncodingException e){e.printStackTrace();}

        // The password goes in the request body, not in the URL.
        Ion.with(this).load(url).setBodyParameter("password", passwordInput).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                // The indicator is hidden before any branch, so no outcome, success or failure,
                // leaves it spinning.
                loadingIndicator.setVisibility(View.GONE);
                loadingIndicator.stop();
                // A non-null exception means the request itself failed, for example no connection
                // or a timeout, and it is reported as no internet rather than as a login error.
                if (e == null) {
                    if (result != null && !result.equals("")) {
                        try {
                            // A body that is not JSON goes to the JSONException branch below.
                            // optString yields an empty string for a missing key, so a reply
                            // without StatusCode falls to the invalid-login toast.
                            JSONObject data = new JSONObject(result.getResult());
                            String status = data.optString("StatusCode");
                            // Only status 1 reaches the code after this block; every other status
                            // shows its message and returns. Session saving, device registration
                            // and navigation therefore happen only on success.
                            if(status.equals("1")){
                                // Stores the email as the user typed it, not a value from the
                                // reply, together with the id, name, type and mobile number the
                                // server returned.
                                session.saveLogin(data.optString("userid"),data.optString("userName") , emailInput,
                                        data.optString("userType"),data.optString("userMobile"));
                            } else if(status.equals("2")){
                                Toast.makeText(LoginScreenActivity.this, R.string.account_expired, Toast.LENGTH_SHORT).show();
                                return;
                            } else if(status.equals("4")){
                                // Statuses 4, 5 and 6 map to dialog types 3, 4 and 5 of
                                // showDialog. For status 4 the empty title makes the dialog fill
                                // in its own heading and text.
                                showDialog("","3");
                                return;
                            } else if(status.equals("5")){
                                showDialog(getResources().getString(R.string.cant_use),"4");
                                return;
                            }else if(status.equals("6")){
                                showDialog(getResources().getString(R.string.team_lead),"5");
                                return;
                            } else {
                                Toast.makeText(LoginScreenActivity.this, R.string.invalid_login, Toast.LENGTH_SHORT).show();
                                return;
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(LoginScreenActivity.this, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // If reading the device id throws, the empty default is kept and the
                        // stored value becomes just the user id.
                        String andID = "";
                        try {
                         andID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        }catch (Exception e1){

                        }
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        // Under a node named by the user id, writes the device id joined with the
                        // user id; for example device id x1 and user id 42 give x142. This runs
                        // after saveLogin has stored the user id.
                        database.getReference(session.getUid()).setValue(andID+session.getUid());
                        Intent intent = new Intent(LoginScreenActivity.this, ScreenTwoActivity.class);

                        startActivity(intent);
                        // finishAffinity closes this screen and the activities below it in the
                        // task, so Back from the next screen does not return to the login form.
                        finishAffinity();


                    } else {
                        // Reached when there is no response object; it is reported as a generic
                        // failure.
                        Toast.makeText(LoginScreenActivity.this, R.string.not_able, Toast.LENGTH_SHORT).show();
                    }
                } else  {
                    Toast.makeText(LoginScreenActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a full-width dialog from one shared layout and fills the heading, text, icon and
     * button label by type. Types 0 and 2 show a logged-out message with the given text, 4 shows a
     * device-locked one, and 5 shows an error with the given text. Type 3 with an empty title
     * shows a fixed error message. Any other type value leaves the layout's own content in place.
     */
    private void showDialog(String title,String type){
        final Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView. The transparent background
        // means only the inflated layout's content is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.youtube_dialog);
        // The size is set after the content, so the dialog spans the screen width and its height
        // follows the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RobotoBold headingText = dialog.findViewById(R.id.heading);
        RobotoBold descriptionText = dialog.findViewById(R.id.text);
        // Every handled type hides view2 and shows view1.
        LinearLayout layout = (LinearLayout)dialog.findViewById(R.id.view2);
        LinearLayout layout1 = (LinearLayout)dialog.findViewById(R.id.view1);
        Button watchVideo = (CustomButton)dialog.findViewById(R.id.button);
        ImageView imageView = dialog.findViewById(R.id.dasff);

        if(type.equals("3")){
            if(title.equals("")){
                layout.setVisibility(View.GONE);
                layout1.setVisibility(View.VISIBLE);
                headingText.setText(getResources().getString(R.string.error_));
                watchVideo.setText(getResources().getString(R.string.close_));
                descriptionText.setText(getResources().getString(R.string.web_panel));
            }
            imageView.setImageResource(R.drawable.error);
        }  else if(type.equals("0")) {
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.logout_icon);
            headingText.setText(getResources().getString(R.string.logged_out));
            watchVideo.setText(getResources().getString(R.string.close_));

            descriptionText.setText(title);


        } else if(type.equals("2")) {
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.logout_icon);
            headingText.setText(getResources().getString(R.string.logged_out));
            watchVideo.setText(getResources().getString(R.string.close_));

            descriptionText.setText(title);


        } else if(type.equals("4")) {
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.logout_icon);
            headingText.setText(getResources().getString(R.string.device_locked));
            watchVideo.setText(getResources().getString(R.string.close_));

            descriptionText.setText(title);


        } else if(type.equals("5")) {
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
            headingText.setText(getResources().getString(R.string.error_));
            watchVideo.setText(getResources().getString(R.string.close_));

            descriptionText.setText(title);
            imageView.setImageResource(R.drawable.error);

        }
        (dialog.findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        dialog.setCancelable(true);
        // Showing a dialog on an activity that is finishing fails for lack of a valid window, so
        // the dialog is skipped while the screen is closing.
        if(!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Returns true when something is wrong, the opposite of a validity flag. The email is checked
     * first, and the password only when the email is filled, so at most one toast appears per tap.
     * Only emptiness is checked; the email format is not.
     */
    private boolean validateInputs() {
        boolean hasError = false;
        if (emailInput.getText().toString().equals("")) {
            Toast.makeText(LoginScreenActivity.this, R.string.no_email, Toast.LENGTH_SHORT).show();
            hasError = true;
        } else if (passwordInput.getText().toString().equals("")) {
            Toast.makeText(LoginScreenActivity.this, R.string.valid_pass, Toast.LENGTH_SHORT).show();

            hasError = true;
        }
        return hasError;
    }


    /**
     * Attaches the login flow to the given view. With no network it shows a toast. If validation
     * fails it stops after the validation toast. Otherwise it starts the spinner and calls login,
     * whose callback stops the spinner again.
     */
    public void bindLoginButton(View v, int delayMillis) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(networkUtils.isNetworkAvailable(LoginScreenActivity.this)){
                        if (!validateInputs()) {
                            loadingIndicator.setVisibility(View.VISIBLE);
                            loadingIndicator.start();
                            login(emailInput.getText().toString(), passwordInput.getText().toString());
                        }
                    } else {
                        Toast.makeText(LoginScreenActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flags are set before setContentView, because window
        // features cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_screen);
        // session and networkUtils are created before any listener is attached, because the click
        // handlers and the login callback read them.
        session = new AppPreferences(LoginScreenActivity.this);
        networkUtils = new NetworkUtils(this);
        loadingIndicator = findViewById(R.id.rotateloading);
        verifyLayout =  (RelativeLayout) findViewById(R.id.verifyUi);
        loginButton = findViewById(R.id.login_button);
        scrollView = findViewById(R.id.scrollView);
        emailInput = findViewById(R.id.email_input);
        eyeIcon = findViewById(R.id.eyeView);
        passwordInput = findViewById(R.id.passwrd_input);

        bindLoginButton(loginButton, 1 );
        findViewById(R.id.forgot_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginScreenActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                // The slide animations apply to the move to the next screen. This screen stays in
                // the back stack, unlike after a successful login.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        findViewById(R.id.New_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginScreenActivity.this, RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        findViewById(R.id.helpView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(networkUtils.isNetworkAvailable(LoginScreenActivity.this)){
                    // The catch swallows a failure to start the viewer, for example when no app
                    // can open the address, so the tap then does nothing.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://helpdesk.example/portal/kb/support"));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(LoginScreenActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        eyeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (passwordVisible) {
                    // change it to be invisible
                    eyeIcon.setAlpha(0.5f);
                    // The password transformation masks the characters, and HideReturns shows them
                    // as typed. The icon's alpha of 0.5 or 1 mirrors the current state.
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    // change it to be visible
                    eyeIcon.setAlpha(1f);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                }
            }
        });

        // The stored flag tells why the user was returned here. admin and mobile show a logged-out
        // dialog with different text, down shows the subscription-expired notice, and any other
        // value shows nothing.
        if(session.getFirstBlog().equalsIgnoreCase("admin")){
            showDialog(getResources().getString(R.string.you_have_logout),"0");
        } else if(session.getFirstBlog().equalsIgnoreCase("mobile")){
            showDialog(getResources().getString(R.string.one_device_login),"0");
        } else if(session.getFirstBlog().equalsIgnoreCase("down")){
            showDialog(getResources().getString(R.string.subsc_expired),"2");
        } else if(session.getFirstBlog().equals("ver")){

        }
    }

}
