/*
 * Home tab that greets the signed-in user, shows their initials in a badge and hides the host's
 * total-calls text. It also wires a button that asks the hosting HomeActivity to fetch lists when
 * a network is available. onCreateView picks a layout by screen height, creates the preferences
 * and network helpers, and then runs init, which needs all three. Two seconds after setup, the
 * showcase step runs if the stored spot-one flag is still 0, and that step sets the flag to 1 so
 * it does not repeat.
 */
package com.solderel.calleyvoip.calley.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.NetworkUtils;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.customfonts.CustomButton;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;

public class Tab1 extends Fragment {
    private LightFontTextView userName, userCaps;
    private CustomButton loadContacts;
    Activity context;
    AppPreferences sessionManagement;
    View view;
    private NetworkUtils connectionDetector;


    private void init() {
        userName = view.findViewById(R.id.userName);
        userCaps = view.findViewById(R.id.userCaps);
        String text = getResources().getString(R.string.hello_) + " " + sessionManagement.getName();
        userName.setText(text);
        // Skipped when the fragment has no activity, since the host's view cannot be reached then.
        if (getActivity() != null)
            ((HomeActivity) getActivity()).totalCallsText.setVisibility(View.GONE);

        // Show the user's initials, or "C" when no name is set (spaces only count as none)
        String name = sessionManagement.getName().trim();
        if (name.equals("")){
            userCaps.setText("C");
        }else {
            if (name.contains(" ")){
                // Splitting on one or more spaces turns "Ada   Lovelace" into ["Ada", "Lovelace"]
                // and the badge "AL"; only the first two words count, so "Ada B Lovelace" gives
                // "AB".
                String[] split = name.split(" +");
                // The name is trimmed, so a name like "Ada " has no space left and takes the
                // last branch.
                if (split.length == 1){
                    userCaps.setText(String.valueOf(split[0].charAt(0)));
                }
                else {
                    String cap = String.valueOf(split[0].charAt(0)) + String.valueOf(split[1].charAt(0));
                    userCaps.setText(cap);
                }

            }else {
                String s = String.valueOf(name.charAt(0));
                userCaps.setText(s);
            }

        }

        // The assignment inside the call keeps the button in a field so presentShowcaseView can
        // measure it later.
        buttonEffect(loadContacts = view.findViewById(R.id.loadContacts), 1);

        view.findViewById(R.id.dasdsd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The Handler binds to the calling thread's looper, here the main thread, so the flag
        // check runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sessionManagement.getSpotOne() == 0) {
                    presentShowcaseView(getActivity());
                }
            }
        }, 2000);
    }

    private void presentShowcaseView(Activity activity) {
        // Storing 1 here stops the delayed check in init from calling this again when the tab is
        // created later.
        sessionManagement.setSpotOne(1);
        int[] location = new int[2];
        loadContacts.getLocationInWindow(location);
        int x = location[0];
        int width = loadContacts.getWidth();
        int y = location[1];
        int height = loadContacts.getHeight();
    }

    public void buttonEffect(View button, final int index) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Connectivity is checked on each tap rather than once at setup, so a connection
                // that drops later still shows the no-internet toast.
                if (connectionDetector.isNetworkAvailable(context)) {
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).fetchLists(true);
                } else {
                    Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Tall screens get the large layout
        if (HomeActivity.screenHeight > 1620) {
            view = inflater.inflate(R.layout.tab1_large, container, false);
        } else {
            view = inflater.inflate(R.layout.tab1, container, false);
        }
        // These three must be set before init, because the greeting, the initials and the click
        // handler read them.
        context = getActivity();
        sessionManagement = new AppPreferences(context);
        connectionDetector = new NetworkUtils(context);
        init();
        return view;
    }
}
