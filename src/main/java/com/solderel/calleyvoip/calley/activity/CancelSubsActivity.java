/*
 * Runs one of two subscription screens, chosen by whether the Intent has an "upgrade" extra. In
 * upgrade mode, a card click opens a web payment page inside a WebView, passing the user id
 * Base64-encoded in the query string. Otherwise the screen shows the subscription state from
 * AppPreferences. When no cancel date is stored, it fetches cancel reasons from the server and
 * turns them into radio buttons. A radio click stores the chosen reason in two fields, the cancel
 * button checks that a reason has been chosen, and submitCancellation posts the reason with the
 * user and subscription ids. Success, and the Up button, end the screen with result code 1111.
 */
package com.solderel.calleyvoip.calley.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.google.android.material.card.MaterialCardView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelSubsActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout cancelContent;
    RadioGroup reasonGroup;
    EditText commentsInput;
    RobotoBold activeDateView, cancelledDateView;
    /**
     * Both fields stay empty until a reason's radio button is clicked. feedbackTypeDesc being
     * empty is what blocks the cancel request.
     */
    String feedbackTypeId = "", feedbackTypeDesc = "";
    ProgressBar progressBar;
    AppPreferences prefs;
    MaterialCardView upgradeContent;
    MaterialCardView upgradeClickCard;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_subs);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new AppPreferences(this);
        upgradeContent = findViewById(R.id.upgradeContent);
        cancelContent = findViewById(R.id.cancelContent);
        upgradeClickCard = findViewById(R.id.upgradeClick);
        webView = findViewById(R.id.webViewLoad);
        progressBar = findViewById(R.id.progressBar);
        reasonGroup = findViewById(R.id.radioGroup);
        commentsInput = findViewById(R.id.commnts);
        activeDateView = findViewById(R.id.activeDate);
        cancelledDateView = findViewById(R.id.cancelledDate);
        getSupportActionBar().setTitle("Subscription");

        // Only the extra's presence is checked, not its value. Both content areas are set
        // explicitly in each branch.
        if (getIntent().hasExtra("upgrade")) {
            upgradeContent.setVisibility(View.VISIBLE);
            cancelContent.setVisibility(View.GONE);
            upgradeClickCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card hides itself and shows the spinner and WebView before the page load
                    // starts.
                    upgradeContent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    try {
                        // The user id from AppPreferences is encoded as UTF-8 bytes and then
                        // Base64. An unset uid therefore sends the encoding of "0".
                        String parId = Base64.encodeToString((prefs.getUid()).getBytes("UTF-8"), Base64.DEFAULT);
                        webView.loadUrl("https://app.example/paypalsubscriptionsb2b.aspx?uid=" + parId);
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // The spinner is hidden both when a page finishes and when a load
                                // error is reported, so it does not stay up after a failure.
                                progressBar.setVisibility(View.GONE);
                            }
                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                            }
                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                                progressBar.setVisibility(View.GONE);
                            }
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // The URL is loaded in this same WebView, and true is returned, so
                                // every link opened from the page stays in the app rather than
                                // going to a browser.
                                webView.loadUrl(url);
                                // The help article is opened outside the app and this screen is closed
                                if (url.equals("https://help.example/portal/support/en/kb/articles/setting-up-agent-account")) {

                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(url));
                                        // 1111 is the same result code the cancel flow and the Up
                                        // button return, so the caller sees one code for every
                                        // exit from this screen.
                                        setResult(1111, intent);
                                        startActivity(intent);
                                        finish();

                                    } catch (Exception e) {
                                    }
                                }
                                return true;
                            }

                        });
                        WebSettings webSettings = webView.getSettings();
                        // JavaScript is enabled because the payment page is loaded as a full web
                        // page inside this view.
                        webSettings.setJavaScriptEnabled(true);
                        webView.setHorizontalScrollBarEnabled(false);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // An empty cancel date means no cancellation has been recorded. In that case, the
            // reasons are fetched and the form is shown with the expiry date. Otherwise only the
            // cancelled-on text is set and the form is hidden.
            if (prefs.getCancelDate().equals("")) {
                loadCancelReasons();
                activeDateView.setText("Current subscription - Dialer B2B Pro" +
                        "\nExpiring on - " + prefs.getExpDate() +
                        "\nCurrent Status - Active");
                cancelContent.setVisibility(View.VISIBLE);
            } else {
                cancelledDateView.setText("Current subscription - Dialer B2B Pro" +
                        "\nCancelled on - " + prefs.getCancelDate() +
                        "\nCurrent Status - Cancelled");
                cancelContent.setVisibility(View.GONE);
            }
            upgradeContent.setVisibility(View.GONE);
        }
        // The listener is attached in both modes. It acts only through the guard below.
        findViewById(R.id.canceclSubsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedbackTypeDesc.equals("")) {
                    Toast.makeText(CancelSubsActivity.this, "Please select the cancelation reason to help us to provide you better service.", Toast.LENGTH_SHORT).show();
                } else {
                    submitCancellation();
                }
            }
        });
    }

    /**
     * Sends the selected reason, the comments, the user id and the subscription id as one JSON
     * body. The spinner is shown here and hidden when the response arrives.
     */
    private void submitCancellation() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject postData = new JSONObject();
        try {
            postData.put("UserId", prefs.getUid());
            postData.put("FeedBackTypeId", feedbackTypeId);
            postData.put("FeedBackTypeDesc", feedbackTypeDesc);
            postData.put("Comments", commentsInput.getText().toString());
            postData.put("SubscriptionId", prefs.getSubsId());
            postData.put("DeviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built with org.json and then re-parsed into a Gson JsonObject, because Ion's
        // setJsonObjectBody takes Gson's type.
        JsonObject json = (JsonObject) new JsonParser().parse(postData.toString());
        Builders.Any.F cancelRequest = Ion.with(this).load(ApiEndpoints.suspendedSubscriptionUrl).setJsonObjectBody(json);
        cancelRequest.asString().
                setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        progressBar.setVisibility(View.GONE);
                        if (e == null) {
                            // A null or empty body leads to no message. Only the spinner is
                            // hidden.
                            if (result != null && !result.equals("")) {
                                try {
                                    JSONObject res = new JSONObject(result);
                                    // Only StatusCode "1" counts as success. A missing code reads
                                    // as "" through optString and goes to the error toast.
                                    if (res.optString("StatusCode").equals("1")) {
                                        Toast.makeText(CancelSubsActivity.this, "Cancelation is successfully done.", Toast.LENGTH_SHORT).show();
                                        Intent i = new Intent();
                                        setResult(1111, i);
                                        finish();
                                    } else {
                                        Toast.makeText(CancelSubsActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        } else {
                            Toast.makeText(CancelSubsActivity.this, "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches the cancel reasons and adds one radio button per entry to reasonGroup. Buttons are
     * appended, so calling this again would add duplicates.
     */
    private void loadCancelReasons() {
        progressBar.setVisibility(View.VISIBLE);
        Builders.Any.B loadReasonsjson = Ion.with(this).load(ApiEndpoints.cancelFeedbackTypeUrl);

        loadReasonsjson.asString().
                setCallback(new FutureCallback<String>() {
                    @Override
                    @SuppressLint("RestrictedApi")
                    public void onCompleted(Exception e, String result) {
                        progressBar.setVisibility(View.GONE);
                        if (e == null) {
                            if (result != null && !result.equals("")) {
                                try {
                                    JSONObject res = new JSONObject(result);
                                    JSONArray array = res.optJSONArray("Data");
                                    ArrayList<String> reasons = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject reason = array.optJSONObject(i);
                                        // Each entry is stored as "<id>~<description>"
                                        String value = reason.optString("Id") + "~" +
                                                reason.optString("CancelFeedbackDesc");
                                        reasons.add(value);
                                    }
                                    for (int i = 0; i < reasons.size(); i++) {
                                        AppCompatRadioButton radioButton = new AppCompatRadioButton(CancelSubsActivity.this);
                                        // The tint uses two states: dark grey when unchecked and
                                        // pink when checked.
                                        radioButton.setSupportButtonTintList(new ColorStateList(
                                                new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
                                                new int[]{Color.DKGRAY, Color.rgb(242, 81, 112)}
                                        ));
                                        // The server's Id becomes the view id, which is how
                                        // onClick recovers feedbackTypeId through getId.
                                        radioButton.setId(Integer.parseInt(reasons.get(i).split("~")[0]));
                                        radioButton.setHighlightColor(getResources().getColor(R.color.colorPrimary));
                                        radioButton.setText(reasons.get(i).split("~")[1]);
                                        radioButton.setTextColor(Color.BLACK);
                                        // The activity itself is the click listener, so every
                                        // reason button goes through onClick below.
                                        radioButton.setOnClickListener(CancelSubsActivity.this);
                                        reasonGroup.addView(radioButton);
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        } else {
                            Toast.makeText(CancelSubsActivity.this, "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow ends the screen with the same 1111 result as a successful cancellation.
        if (android.R.id.home == item.getItemId()) {
            setResult(1111, new Intent());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(1111, new Intent());
    }

    @Override
    public void onClick(View v) {
        // The id and the visible label of the clicked button become the pending reason. Each click
        // overwrites the previous choice.
        feedbackTypeId = v.getId() + "";
        feedbackTypeDesc = ((RadioButton) v).getText().toString();
    }
}
