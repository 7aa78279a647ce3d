/*
 * Collects a name, email, password, country calling code and mobile number, checks them in a fixed
 * order when the signup button is tapped, and posts them as JSON to the signup endpoint. onCreate
 * fills a country spinner from the phone library's supported regions, sorted by country name, and
 * preselects an entry from the SIM's line number or SIM country. Each spinner selection stores a
 * code in the shared countryCode field, which the signup check and registerUser both read. A
 * response whose StatusCode is "1" saves the login, writes a Firebase value keyed by the user id
 * and replaces the task with ScreenOneActivity; every other outcome shows a toast.
 */
package com.solderel.calleyvoip.calley.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.ApiEndpoints;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.country.CountryCodeAdapter;
import com.solderel.calleyvoip.calley.customfonts.CustomButton;
import com.google.firebase.database.FirebaseDatabase;
import com.victor.loading.rotate.RotateLoading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {
    /**
     * Created in onCreate before loadSupportedRegions and detectPhoneNumber run, and both of them
     * depend on it.
     */
    public PhoneNumberUtil phoneUtil;
    RotateLoading loadingView;
    /**
     * Stays empty until onItemSelected stores the first space-separated token of the selected
     * row's text. The signup check refuses to continue while it is empty, and registerUser strips
     * any "+" from it.
     */
    String countryCode = "";
    AppPreferences session;
    private CustomButton signupButton;
    private AppCompatEditText passwordInput;
    private AppCompatEditText emailInput;
    private AppCompatEditText nameInput;
    private AppCompatEditText mobileInput;
    private Spinner countrySpinner;
    private CheckBox termsCheckBox;

    /**
     * Calls getSupportedRegions by reflection, so the code works with a library class that has
     * only one of the two method names. If the class has no such method, it calls
     * getSupportedCountries instead. Any other failure, including a missing fallback method,
     * returns an empty set, which leaves the spinner with no countries.
     */
    @SuppressWarnings("unchecked")
    private Set<String> loadSupportedRegions(PhoneNumberUtil phoneUtil) {
        try {
        	try {
        		return ((Set<String>) phoneUtil.getClass()
        				.getMethod("getSupportedRegions").invoke(phoneUtil));
        	} catch (NoSuchMethodException e) { }
    		return ((Set<String>) phoneUtil.getClass()
    				.getMethod("getSupportedCountries").invoke(phoneUtil));
        } catch (Exception e) {
        	return new HashSet<>();
        }
    }

    /**
     * Builds the request body from the arguments plus fixed values: isTerms "true", empty
     * IpAddress and AffiliateId, oneSignalId "0" and Location "Android". It then shows the loading
     * view and sends the body with Ion. All results are handled on the callback.
     */
    private void registerUser(String email, String password, String name, String countryCode, String mobileNo) {
        JSONObject userData = new JSONObject();
        String url = ApiEndpoints.signupUrl;
        try {
            userData.put("Name", name);
            userData.put("Mobile", mobileNo);
            userData.put("Email", email);
            userData.put("Password", password);
            // The server gets the calling code without its plus sign, so "+91" is sent as "91".
            userData.put("CountryCode", countryCode.replace("+", ""));
            userData.put("isTerms", "true");
            userData.put("IpAddress", "");
            userData.put("AffiliateId", "");
            userData.put("oneSignalId", "0");
            userData.put("Location", "Android");
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // set.
            e.printStackTrace();
        }

        // Ion's setJsonObjectBody takes a Gson JsonObject, so the org.json text is parsed again
        // into that type.
        JsonObject json = (JsonObject) new JsonParser().parse(userData.toString());
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();

        Ion.with(this)
                .load(url)
                .setJsonObjectBody(json)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        // The loading view is stopped before any branch runs, so it is hidden on
                        // success, on failure and on error alike.
                        loadingView.setVisibility(View.GONE);
                        loadingView.stop();
                        // A non-null exception from Ion, whatever its cause, is reported with the
                        // no-internet message.
                        if (e == null) {
                            if (result != null) {
                                if (!result.equals("")) {
                                    try {
                                        // A body that is not a JSON object throws JSONException,
                                        // which is caught below and shown as the exception_occ
                                        // toast.
                                        JSONObject object = new JSONObject(result.getResult());
                                        // The status is compared as the string "1". Any other
                                        // value, or a missing StatusCode, shows the server's
                                        // Message text instead.
                                        if (object.optString("StatusCode").equals("1")) {
                                            // The email stored is the one typed in the form; the
                                            // id, name, type and mobile come from the response.
                                            session.saveLogin(object.optString("userid"), object.optString("userName"), email, object.optString("userType"), object.optString("userMobile"));
                                            // If reading the device id throws, the value stays
                                            // empty, and the Firebase value then becomes just the
                                            // uid.
                                            String android_id = "";
                                            try {
                                                android_id = Settings.Secure.getString(RegisterActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                                            } catch (Exception ignored) {

                                            }

                                            // Reads the uid back from the session after saveLogin
                                            // and uses it as the Firebase path. The value written
                                            // is the device id followed by that uid, so "abc" and
                                            // "42" store "abc42".
                                            FirebaseDatabase.getInstance().getReference(session.getUid()).setValue(android_id + session.getUid());
                                            startActivity(new Intent(RegisterActivity.this, ScreenOneActivity.class));
                                            // Clears this activity and the ones below it in the
                                            // task, so Back from ScreenOneActivity does not return
                                            // to the signup form.
                                            finishAffinity();
                                        } else {
                                            Toast.makeText(RegisterActivity.this, object.optString("Message"), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                        Toast.makeText(RegisterActivity.this, R.string.exception_occ, Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(RegisterActivity.this, R.string.not_able, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(RegisterActivity.this, R.string.not_able, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RegisterActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Reads the SIM country and line number and returns phoneUtil.parse of them. Any exception, such
     * as a missing telephony service, a denied permission or a number parse rejects, gives null.
     */
    @SuppressLint("HardwareIds")
    public Phonenumber.PhoneNumber detectPhoneNumber(Context context) {
        try {
            TelephonyManager teleMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The library expects upper-case region codes, so the SIM's ISO code is upper-cased
            // with a fixed locale; "gb" becomes "GB".
            String regionCode = teleMgr.getSimCountryIso().toUpperCase(Locale.US);
            return phoneUtil.parse(
                    teleMgr.getLine1Number(), regionCode);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be called before setContentView, because Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_registration);
        session = new AppPreferences(this);
        phoneUtil = PhoneNumberUtil.createInstance(this);
        nameInput = findViewById(R.id.name_input);
        mobileInput = findViewById(R.id.mobile_input);
        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        signupButton = findViewById(R.id.signup_button);
        countrySpinner = findViewById(R.id.phone_cc);
        termsCheckBox = findViewById(R.id.checkBox);
        loadingView = findViewById(R.id.rotateloading);
        //Sets up a spinner list of selectable country codes
        final CountryCodeAdapter countryAdapter =
                new CountryCodeAdapter(this,
                        android.R.layout.simple_list_item_1,
                        android.R.layout.simple_spinner_dropdown_item);

        // Adds one adapter entry per region code; an empty set leaves the spinner with nothing to
        // pick.
        for (String region : loadSupportedRegions(phoneUtil)) {
            countryAdapter.addCountry(region);
        }
        // String.compareTo orders by character code, so the sort is case-sensitive and upper-case
        // letters come before lower-case.
        countryAdapter.sortEntries(new Comparator<CountryCodeAdapter.CountryEntry>() {
            @Override
            public int compare(CountryCodeAdapter.CountryEntry entry1,
                               CountryCodeAdapter.CountryEntry entry2) {
                return entry1.countryName.compareTo(entry2.countryName);
            }
        });

        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> av, View view, int index, long id) {
                countryAdapter.setSelectedPosition(index);

                try {
                    // Assumes each row view is an AppCompatTextView. If the cast or the read
                    // throws, the exception is swallowed and countryCode keeps its previous value.
                    AppCompatTextView tv = (AppCompatTextView) view;
                    String countryCode = tv.getText().toString();
                    // Splitting on a space and taking index 0 keeps only the leading token, so a
                    // row text of "+44 abc" stores "+44".
                    RegisterActivity.this.countryCode = countryCode.split(" ")[0];
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> av) {
            }
        });
        // With a detected number, select the region getRegionCodeForNumber gives, falling back to
        // getRegionCodeForCountryCode of its country code, and fill the mobile field. Otherwise
        // match by SIM country and getCountryCodeForRegion of it.
        Phonenumber.PhoneNumber detectedNumber = detectPhoneNumber(this);
        if (detectedNumber != null) {
            CountryCodeAdapter.CountryEntry entry = new CountryCodeAdapter.CountryEntry();
            entry.regionCode = phoneUtil.getRegionCodeForNumber(detectedNumber);
            if (entry.regionCode == null) {
                entry.regionCode = phoneUtil.getRegionCodeForCountryCode(detectedNumber.getCountryCode());
            }
            // Only regionCode is set on this probe entry; matching it to a spinner position is
            // left to indexOfEntry.
            countrySpinner.setSelection(countryAdapter.indexOfEntry(entry));
            // getNationalNumber returns a long without the country code, so the field gets digits
            // only, with no leading zeros.
            mobileInput.setText(String.valueOf(detectedNumber.getNationalNumber()));
        } else {
            TelephonyManager teleMgr = (TelephonyManager) RegisterActivity.this.getSystemService(TELEPHONY_SERVICE);
            String regionCode = teleMgr.getSimCountryIso().toUpperCase(Locale.US);
            CountryCodeAdapter.CountryEntry entry = new CountryCodeAdapter.CountryEntry();
            entry.regionCode = regionCode;
            // Looks up the calling code for the SIM region, for example "US" gives 1, so
            // indexOfEntry can match on both region and code.
            entry.callingCode = phoneUtil.getCountryCodeForRegion(regionCode);
            countrySpinner.setSelection(countryAdapter.indexOfEntry(entry));
        }


        // Opens the terms page with an ACTION_VIEW intent. Any exception, such as no app being
        // able to handle the link, is ignored.
        findViewById(R.id.termsPage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dialora.example/terms-of-services/"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                }
            }
        });
        // Runs the checks in order and stops at the first failure, showing its toast. Only when
        // every check passes is registerUser called.
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameInput.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "Please enter name.", Toast.LENGTH_SHORT)
                            .show();
                } else if (emailInput.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "Please enter email address.", Toast.LENGTH_SHORT)
                            .show();
                } else if (passwordInput.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "Please enter password.", Toast.LENGTH_SHORT).show();

                } else if (countryCode.equals("")) {
                    Toast.makeText(RegisterActivity.this, "Please select country", Toast.LENGTH_SHORT)
                            .show();
                } else if (mobileInput.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                } else if (mobileInput.getText().toString().length() < 10) {
                    Toast.makeText(RegisterActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else if (!termsCheckBox.isChecked()) {
                    Toast.makeText(RegisterActivity.this, "Please accept dialora terms & conditions", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the field countryCode, which was set by the spinner or is still
                    // empty, and not any text field.
                    registerUser(emailInput.getText().toString(), passwordInput.getText().toString(), nameInput.getText().toString(), countryCode, mobileInput.getText().toString());
                }
            }
        });

    }
}
