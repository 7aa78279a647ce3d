/*
 * Shows a summary of the current call list and starts calling from it. The summary has the list
 * name, avatar initials built from the stored user name, counts of all, pending, done and
 * scheduled calls read from the host activity's callDatabase, and a ring chart of the pending,
 * done and scheduled counts. onCreateView picks a layout by screen height, creates the preferences
 * object, then calls init, which binds the views, fills them and registers the start-call
 * listener; two seconds later a first-run step runs if its preference flag is still 0. The start
 * button checks the plan limits, then opens the call screen directly, expands a bottom sheet of
 * calling modes that write mode settings to preferences before opening the call screen, or offers
 * a dialog when the list has no pending calls. The code casts the host to HomeActivity throughout,
 * and init must run after both view and sessionManagement are set.
 */
package com.solderel.calleyvoip.calley.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.customfonts.LightFontEditText;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.sql.SQLException;
import java.util.ArrayList;

public class GraphFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; init and the click handlers look up children through it.
     */
    View view;
    Activity context;
    PieChart pieChart;
    RobotoBold list_name;
    /**
     * Preferences wrapper created in onCreateView before init runs; it supplies the list name,
     * user name, plan flags, the call mode settings written by the mode sheet, and the first-run
     * flag.
     */
    AppPreferences sessionManagement;
    LightFontTextView total_record, name_view, pendingView, doneView, scheduledView;
    LinearLayout schClick, doneClick, pendingClick;

    /**
     * sheetBehavior drives the mode picker in bottom_sheet and cnfrmBehaviour is bound to
     * call_dialog; both are set in init.
     */
    public BottomSheetBehavior sheetBehavior, cnfrmBehaviour, sheet_whatsapp;

    public LinearLayout bottom_sheet, call_dialog, bottom_sheet_whatsapp;
    LinearLayout fdsf;
    FrameLayout ggsdg;
    /**
     * Bound to R.id.fsdfgg in init and measured in presentShowcaseSequence.
     */
    RelativeLayout talktimeView;

    /**
     * Binds every view field, fills the header, counts and chart, and registers the start-call
     * listener. The database counts can throw SQLException, which onCreateView catches; the
     * delayed first-run step is then never scheduled because it sits in the same try block.
     */
    private void init() throws SQLException {
        fdsf=view.findViewById(R.id.fdsf);
        ggsdg=view.findViewById(R.id.ggsdg);

        talktimeView=view.findViewById(R.id.fsdfgg);
        list_name = view.findViewById(R.id.list_name);
        total_record = view.findViewById(R.id.total_record);
        name_view = view.findViewById(R.id.name_view);
        pendingView = view.findViewById(R.id.pendingView);
        doneView = view.findViewById(R.id.doneView);
        scheduledView = view.findViewById(R.id.scheduledView);
        pendingClick = view.findViewById(R.id.pendingClick);
        doneClick = view.findViewById(R.id.doneClick);
        schClick = view.findViewById(R.id.schClick);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from needs bottom_sheet to be a child of a CoordinatorLayout that
        // has a bottom sheet behavior, and it throws if the layout lacks one.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);

        call_dialog = view.findViewById(R.id.call_dialog);
        cnfrmBehaviour = BottomSheetBehavior.from(call_dialog);

        list_name.setText(sessionManagement.getListName());

        String name = sessionManagement.getName().trim();

        // Avatar initials from the trimmed name: an empty name shows "C", one word shows its first
        // letter, and two or more words show the first letters of the first two words. For
        // example, " Ann  Lee" gives "AL".
        if (name.equals(""))
            name_view.setText("C");

        else if (name.contains(" ")) {
            // Splitting on runs of spaces means a double space yields no empty token, whose
            // charAt(0) would throw.
            String split[] = name.split(" +");
            // The name is trimmed, so a name like "Ann " has no space left and the last branch
            // shows "A".
            if (split.length == 1) {
                char initial = split[0].charAt(0);
                name_view.setText(String.valueOf(initial));
            } else {
                // Only the first two words are used, so "Ann Marie Lee" shows "AM".
                char first_ = split[0].charAt(0);
                char last_ = split[1].charAt(0);
                name_view.setText(String.valueOf(first_) +
                        String.valueOf(last_));
            }
        } else {
            // A single word such as "Ann" shows "A".
            char initial = name.charAt(0);
            name_view.setText(String.valueOf(initial));
        }

        // When the fragment has no activity, the counts and chart are skipped and keep whatever
        // the layout shows by default.
        if (getActivity() != null) {
            // Each label is the count, a space, then the localized calls word, so a count of 12
            // reads "12 " followed by that word.
            total_record.setText(((HomeActivity) getActivity()).callDatabase.countAllCalls() + " " + getResources().getString(R.string.calls_));
            pendingView.setText(((HomeActivity) getActivity()).callDatabase.countPendingCalls() + " " + getResources().getString(R.string.calls_));
            doneView.setText(((HomeActivity) getActivity()).callDatabase.countHistoryCalls() + " " + getResources().getString(R.string.calls_));
            scheduledView.setText(((HomeActivity) getActivity()).callDatabase.countScheduledCalls() + " " + getResources().getString(R.string.calls_));

            pieChart = view.findViewById(R.id.piechart);
            // Tapping a slice does not highlight it.
            pieChart.setHighlightPerTapEnabled(false);

            // The counts are queried again, as floats, to build the chart, so each count is read
            // from the database twice in init.
            float schedule_count = ((HomeActivity) getActivity()).callDatabase.countScheduledCalls();
            float pending_count = ((HomeActivity) getActivity()).callDatabase.countPendingCalls();
            float done_count = ((HomeActivity) getActivity()).callDatabase.countHistoryCalls();

            // Each Entry takes a value and an x index, so pending is at index 1, done at 0 and
            // scheduled at 2. Slice colors follow the order of this list rather than the x index.
            ArrayList<Entry> yVals = new ArrayList<>();
            yVals.add(new Entry(pending_count, 1));
            yVals.add(new Entry(done_count, 0));
            yVals.add(new Entry(schedule_count, 2));

            // An empty label leaves no legend text for the data set.
            PieDataSet pieDataSet = new PieDataSet(yVals, "");
            // This PieData constructor takes x labels alongside the data set, and the entries use
            // x indices 0 to 2, so the list holds three labels.
            ArrayList<String> xVals = new ArrayList<>();
            xVals.add("a");
            xVals.add("a");
            xVals.add("a");

            ChartData<IPieDataSet> pieData = new PieData(xVals, pieDataSet);
            // Values would be drawn as percentages, but the text size of 0 set below keeps them
            // from showing.
            pieData.setValueFormatter(new PercentFormatter());
            pieChart.setData(pieData);
            // An empty description string drops the chart's description text.
            pieChart.setDescription("");
            pieChart.setDrawHoleEnabled(true);
            pieChart.setTransparentCircleRadius(58f);
            // With the hole at 90 percent of the radius, only a thin ring of slices is left
            // visible.
            pieChart.setHoleRadius(90f);

            // The colors are given in entry order: pending, done, scheduled.
            int[] COLORS = {getResources().getColor(R.color.pending_color), getResources().getColor(R.color.done_color), getResources().getColor(R.color.schdule_color)};

            pieDataSet.setColors(COLORS);
            // A text size of 0 hides the slice values, so the ring shows only colors.
            pieData.setValueTextSize(0f);
            pieData.setValueTextColor(Color.WHITE);

        }


        // Start-call handler. It checks the plan limits first, then branches on whether the list
        // still has pending calls.
        view.findViewById(R.id.strcall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mode and the quick flag are written before the limit checks, so a blocked
                    // attempt still changes them.
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).mode = 1;

                    sessionManagement.setQuick("0");
                    // On the free plan (paid flag "No"), 25 or more limited calls, or the host's
                    // personalLimitReached flag, shows the daily limit dialog of type "0" and
                    // stops. For example, 25 blocks, while 24 passes unless the flag is set.
                    if (sessionManagement.getPaidUnpaid().equals("No") && sessionManagement.getLimitedCalls()>=25) {
                        showMessageDialog(getResources().getString(R.string.personal_plan), "0");
                    } else if (sessionManagement.getPaidUnpaid().equals("No") && ((HomeActivity) getContext()).personalLimitReached) {
                        showMessageDialog(getResources().getString(R.string.personal_plan), "0");
                    } else {

                        try

                        {
                            // With pending calls, a stored call type of "0" or "1" opens the call
                            // screen at once. Any other value opens the mode sheet.
                            if (getActivity() != null && ((HomeActivity) getActivity()).callDatabase.countPendingCalls() > 0) {
                                if (sessionManagement.getCallType().equals("0")) {
                                    if (getActivity() != null)
                                        ((HomeActivity) getActivity()).showCallScreen(null);
                                } else if (sessionManagement.getCallType().equals("1")) {
                                    if (getActivity() != null)
                                        ((HomeActivity) getActivity()).showCallScreen(null);
                                } else {
                                    // If the sheet is already expanded, the tap does nothing. Each
                                    // new expansion sets the four mode listeners again, replacing
                                    // the ones set before, since a view holds only one click
                                    // listener.
                                    if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                        TextView stndrMode = bottom_sheet.findViewById(R.id.stndrMode);
                                        TextView unintrupted = bottom_sheet.findViewById(R.id.unintrupted);
                                        TextView powerMode = bottom_sheet.findViewById(R.id.powerMode);
                                        TextView whatsappMode = bottom_sheet.findViewById(R.id.whatsappMode);
                                        // The delay field is pre-filled with the stored delay, and
                                        // every mode checks it again before use.
                                        LightFontEditText delay = bottom_sheet.findViewById(R.id.input_delay);
                                        delay.setText(sessionManagement.getTmDelay());

                                        // On the free plan only the standard mode stays visible.
                                        if (sessionManagement.getPaidUnpaid().equals("No")) {
                                            unintrupted.setVisibility(View.GONE);
                                            powerMode.setVisibility(View.GONE);
                                            whatsappMode.setVisibility(View.GONE);
                                        }

                                        unintrupted.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The delay must be non-empty and parse to a whole
                                                // number from 3 to 120 inclusive; for example, "2"
                                                // and "121" show a toast, while "3" and "120" pass.
                                                // Otherwise the sheet stays open.
                                                if (delay.getText().toString().equals("")) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) < 3) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay3), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) > 120) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay120), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // On a valid delay the sheet collapses, callType
                                                    // "1", powerMode "5", force "1" and the trimmed
                                                    // delay are stored, and only then is the call screen
                                                    // opened.
                                                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                                    sessionManagement.setTmDelay(delay.getText().toString().trim());
                                                    sessionManagement.setCallType("1");
                                                    sessionManagement.setPowerMode("5");
                                                    sessionManagement.setForce("1");
                                                    if (getActivity() != null)
                                                        try {
                                                            ((HomeActivity) getActivity()).showCallScreen(null);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }
                                                }
                                            }
                                        });

                                        // Standard mode uses the same delay checks as the other
                                        // modes.
                                        stndrMode.setOnClickListener(new View.OnClickListener()

                                        {
                                            @Override
                                            public void onClick(View view) {

                                                if (delay.getText().toString().equals("")) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) < 3) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay3), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) > 120) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay120), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // Stores callType "0", force "0", powerMode "1" and
                                                    // the trimmed delay before opening the call screen.
                                                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                                    sessionManagement.setCallType("0");
                                                    sessionManagement.setForce("0");
                                                    sessionManagement.setPowerMode("1");
                                                    sessionManagement.setTmDelay(delay.getText().toString().trim());
                                                    if (getActivity() != null)
                                                        try {
                                                            ((HomeActivity) getActivity()).showCallScreen(null);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }
                                                }
                                            }
                                        });
                                        // The power mode button stores powerMode "2".
                                        powerMode.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // The trimmed delay is taken before the checks and
                                                // stored only if they pass; the checks themselves
                                                // read the untrimmed text.
                                                String trimmedDelay = delay.getText().toString().trim();
                                                if (delay.getText().toString().equals("")) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) < 3) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay3), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) > 120) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay120), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                                    // Along with powerMode "2", callType is set to "0"
                                                    // and force and mute are cleared to empty strings,
                                                    // all before the call screen opens.
                                                    sessionManagement.setPowerMode("2");
                                                    sessionManagement.setTmDelay(trimmedDelay);
                                                    sessionManagement.setCallType("0");
                                                    sessionManagement.setForce("");
                                                    sessionManagement.setMute("");

                                                    if (getActivity() != null)
                                                        try {
                                                            ((HomeActivity) getActivity()).showCallScreen(null);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }
                                                }
                                            }
                                        });
                                        // Same flow as the power mode handler, except it stores
                                        // powerMode "3".
                                        whatsappMode.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                String trimmedDelay = delay.getText().toString().trim();
                                                if (delay.getText().toString().equals("")) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) < 3) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay3), Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(delay.getText().toString()) > 120) {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.entrdelay120), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                                    sessionManagement.setPowerMode("3");
                                                    sessionManagement.setTmDelay(trimmedDelay);
                                                    sessionManagement.setCallType("0");
                                                    sessionManagement.setForce("");
                                                    sessionManagement.setMute("");

                                                    if (getActivity() != null)
                                                        try {
                                                            ((HomeActivity) getActivity()).showCallScreen(null);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Reached when the first check fails. The pending count is read
                                // again, and when it is zero the no-numbers sheet is shown.
                                try {
                                    if (getActivity() != null && ((HomeActivity) getActivity()).callDatabase.countPendingCalls() == 0) {
                                        final BottomSheetDialog callDialog = new BottomSheetDialog(getActivity());
                                        View layout = getLayoutInflater().inflate(R.layout.no_number_layout, null);
                                        callDialog.setContentView(layout);
                                        // Cancel closes the sheet and ends the call on the host.
                                        callDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                callDialog.dismiss();
                                                if (getActivity() != null) {
                                                    try {
                                                        ((HomeActivity) getActivity()).endCall();
                                                    } catch (SQLException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                        // Reload closes the sheet and asks the host to fetch the
                                        // lists again, passing true.
                                        callDialog.findViewById(R.id.reloadList).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                callDialog.dismiss();
                                                if (getActivity() != null) {
                                                    ((HomeActivity) getActivity()).fetchLists(true);
                                                }
                                            }
                                        });
                                        callDialog.show();
                                    } else if (sessionManagement.getCallType().equals("0")) {
                                        if (getActivity() != null)
                                            ((HomeActivity) getActivity()).showCallScreen(null);
                                    } else {
                                        // Here the sheet toggles: a tap while it is expanded
                                        // collapses it. Only the standard mode button gets a
                                        // listener on this path.
                                        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                            bottom_sheet.findViewById(R.id.stndrMode).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    sessionManagement.setCallType("0");
                                                    if (getActivity() != null) {
                                                        try {
                                                            ((HomeActivity) getActivity()).showCallScreen(null);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // On this path the standard settings are written
                                                        // after showCallScreen returns, not before it as in
                                                        // the mode sheet above.
                                                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                                        sessionManagement.setCallType("0");
                                                        sessionManagement.setForce("0");
                                                        sessionManagement.setPowerMode("1");
                                                    }
                                                }
                                            });
                                        } else {
                                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        }
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (
                                SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        );
    }

    /**
     * Builds a title-less, full-width dialog from the youtube_dialog layout. type chooses the
     * content: "0" shows the daily limit heading with an upgrade button, "2" shows the logged-out
     * heading with a close button, and "3" shows the error icon. Any other type leaves the
     * layout's defaults. The only call in this file passes "0".
     */
    private void showMessageDialog(String message, String type){
    Button  button;
    TextView heading, text;
    LinearLayout view2, view1;
    ImageView icon;

    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
    // A transparent window background means only the layout's own drawing shows behind the
    // content.
    dialog.getWindow().setBackgroundDrawable(colorDrawable);
    dialog.setContentView(R.layout.youtube_dialog);
    // The width matches the screen and the height wraps the content.
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    heading = dialog.findViewById(R.id.heading);
    text = dialog.findViewById(R.id.text);
    view2 = dialog.findViewById(R.id.view2);
    view1 = dialog.findViewById(R.id.view1);
    button = dialog.findViewById(R.id.button);
    icon = dialog.findViewById(R.id.dasff);

    // For type "3" the error icon is always set, but the heading, button and text change only when
    // the message is empty, and the message itself is never shown.
    if (type.equals("3")) {
        if (message.equals("")) {

            view2.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.error_));
            button.setText(getResources().getString(R.string.close_));
            text.setText(getResources().getString(R.string.web_panel));
        }
        icon.setImageResource(R.drawable.error);
    }else if (type.equals("0")){
        view2.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.logout_icon);
        heading.setText(getResources().getString(R.string.daily_limit));
        button.setText(getResources().getString(R.string.upgrade_subs));
        text.setText(message);
    } else if (type.equals("2")){
       view2.setVisibility(View.GONE);
       view1.setVisibility(View.VISIBLE);
       icon.setImageResource(R.drawable.logout_icon);
       heading.setText(getResources().getString(R.string.logged_out));
       button.setText(getResources().getString(R.string.close_));
       text.setText(message);
   }

    button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For type "0" the button opens the pricing page through an ACTION_VIEW intent. Any
            // exception, such as having no app to handle the link, is ignored, and the dialog is
            // dismissed for every type.
            if (type.equals("0")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.dialer-app.example/pricing/"));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
            dialog.dismiss();
        }
    });

    // A cancelable dialog can be closed with back or an outside tap, which skips the button
    // action.
    dialog.setCancelable(true);
    dialog.show();
}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Screens taller than 1620 pixels get the full layout and the rest get the mini layout;
        // for example, 1920 gives fragment_graph, while 1620 itself gives the mini layout.
        if (HomeActivity.screenHeight>1620)
        view = inflater.inflate(R.layout.fragment_graph, container, false);
        else
            view = inflater.inflate(R.layout.fragment_graph_mini, container, false);
        context = getActivity();
        // The preferences object has to exist before init, which reads the list name and user name
        // from it.
        sessionManagement = new AppPreferences(getActivity());

        try {
            init();
            // The no-argument Handler posts to the current thread's looper, here the main thread.
            // The two-second delay runs the first-run step after layout, so the views it measures
            // have sizes, and it runs only while the spotTwo flag is 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sessionManagement.getSpotTwo()==0)
                        presentShowcaseSequence(getActivity());
                }
            }, 2000);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Sets the spotTwo flag to 1 before measuring anything, so the delayed check in onCreateView
     * starts this at most once while the stored flag stays at 1.
     */
    private void presentShowcaseSequence(Activity activity) {

        sessionManagement.setSpotTwo(1);

        // Target positions are measured, but no showcase is displayed.
        int listX, listY, listW, listH;

        int[] listNamePos = new int[2];
        // getLocationInWindow fills the two-element array with the view's top-left x and y in
        // window coordinates, and width and height complete the bounds.
        list_name.getLocationInWindow(listNamePos);
        listX = listNamePos[0];
        listW = list_name.getWidth();
        listY = listNamePos[1];
        listH = list_name.getHeight();

         int talktimeX, talktimeY, talktimeW, talktimeH;
         float talktime_centerX, talktime_centerY;

        int[] talktimePos = new int[2];
        talktimeView.getLocationInWindow(talktimePos);
        talktimeX = talktimePos[0];
        talktimeW = talktimeView.getWidth();
        talktimeY = talktimePos[1];
        talktimeH = talktimeView.getHeight();
        // Centre of talktimeView in window coordinates. For example, x 100 and width 50 give a centre x
        // of 125.
        talktime_centerX = talktimeX + talktimeW / 2.0f;
        talktime_centerY = talktimeY + talktimeH / 2.0f;

        PointF listPoint = new PointF(talktime_centerX, talktime_centerY);
    }
}
