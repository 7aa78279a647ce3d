/*
 * Decides what a tap does for the current contact in HomeActivity. In rescheduling mode, or when
 * isLog is set, it dismisses the status dialog and logs the call at once. Otherwise it loads the
 * contact's extra numbers. If the account is unpaid or there are none, it logs, shows a toast and
 * moves on according to the pending-call count and HomeActivity.mode. When extra numbers exist, it
 * expands or collapses a list with one row per number, wired to NumberItemClickListener, and a
 * final "next call" row wired to CallNextClickListener. Both helper listeners read homeActivity
 * and the form fields from this instance.
 */
package com.solderel.calleyvoip.calley.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.customfonts.LightFontEditText;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.solderel.calleyvoip.calley.model.ContactEntry;

import java.sql.SQLException;
import java.util.ArrayList;

class ToggleNumbersClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;
    final RobotoBold numberLabel;
    final LightFontEditText campaign;
    final LightFontEditText collegeName;
    final LightFontEditText education;
    final LightFontEditText interestedJob;
    final LightFontEditText linkedin;
    final LightFontEditText memberName;
    final LightFontEditText orgName;
    final LightFontEditText timeStamp;
    final boolean isLog;
    /**
     * A one-element array, so the expanded state lives in an object shared by reference and
     * outlasts single clicks; only index 0 is read and flipped here.
     */
    final boolean[] expandedFlag;
    final LinearLayout numbersList;
    final RelativeLayout numbersContainer;
    final LightFontEditText academy;

    ToggleNumbersClickListener(HomeActivity homeActivity, LightFontEditText academy, LightFontEditText campaign,
                               LightFontEditText collegeName, LightFontEditText education, LightFontEditText interestedJob, LightFontEditText linkedin,
                               LightFontEditText memberName, LightFontEditText orgName, LightFontEditText timeStamp, boolean isLog,
                               boolean[] expandedFlag, LinearLayout numbersList, RelativeLayout numbersContainer, RobotoBold numberLabel) {
        this.homeActivity = homeActivity;
        this.academy = academy;
        this.campaign = campaign;
        this.collegeName = collegeName;
        this.education = education;
        this.interestedJob = interestedJob;
        this.linkedin = linkedin;
        this.memberName = memberName;
        this.orgName = orgName;
        this.timeStamp = timeStamp;
        this.isLog = isLog;
        this.expandedFlag = expandedFlag;
        this.numbersList = numbersList;
        this.numbersContainer = numbersContainer;
        this.numberLabel = numberLabel;
    }

    @Override
    public void onClick(View v) {
        // These two updates run on every click, before any branch, including clicks that only
        // expand or collapse the list; for example, expanding and then collapsing adds 2 to
        // callsToday without logging anything.
        homeActivity.redialFlag = false;
        homeActivity.callsToday++;

        // Rescheduling is checked before isLog, so a rescheduled contact is always logged with
        // "2", "0" even when isLog is true.
        if (homeActivity.rescheduling) {
            homeActivity.statusDialog.dismiss();
            try {
                homeActivity.logCall(homeActivity.numberId, homeActivity.quickNotes, homeActivity.feedbackId, homeActivity.feedbackName,
                        homeActivity.scheduleLabel, "2", "0", academy.getText().toString(), campaign.getText().toString(), collegeName.getText().toString(), education.getText().toString(),
                        interestedJob.getText().toString(), linkedin.getText().toString(), memberName.getText().toString(), orgName.getText().toString(), timeStamp.getText().toString());

            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // A log entry is recorded straight away with "0", "0" and never shows extra numbers.
            if (isLog) {
                homeActivity.statusDialog.dismiss();
                try {
                    homeActivity.logCall(homeActivity.numberId, homeActivity.quickNotes, homeActivity.feedbackId, homeActivity.feedbackName,
                            homeActivity.scheduleLabel, "0", "0", academy.getText().toString(), campaign.getText().toString(),
                            collegeName.getText().toString(), education.getText().toString(), interestedJob.getText().toString(),
                            linkedin.getText().toString(), memberName.getText().toString(), orgName.getText().toString(),
                            timeStamp.getText().toString());

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                // Starts as null so that a failed lookup falls into the direct-log branch below,
                // just like an empty result.
                ArrayList<ContactEntry> numbersEntries = null;
                try {
                    numbersEntries = homeActivity.callDatabase.getExtraNumbers(homeActivity.numberId);

                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Extra numbers are offered only when getPaidUnpaid is not "No" and the lookup
                // returned at least one entry; in every other case the call is logged directly.
                if (homeActivity.session.getPaidUnpaid().equals("No") ||
                        numbersEntries == null || numbersEntries.size() <= 0) {
                    homeActivity.statusDialog.dismiss();
                    try {
                        homeActivity.logCall(homeActivity.numberId, homeActivity.quickNotes, homeActivity.feedbackId, homeActivity.feedbackName,
                                homeActivity.scheduleLabel, "0", "0", academy.getText().toString(),
                                campaign.getText().toString(), collegeName.getText().toString(), education.getText().toString(),
                                interestedJob.getText().toString(), linkedin.getText().toString(), memberName.getText().toString(),
                                orgName.getText().toString(), timeStamp.getText().toString());

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(homeActivity, R.string.updated_success, Toast.LENGTH_SHORT).show();
                    try {
                        // With 0 pending calls the session ends. Modes 1 and 2 show the call
                        // screen and mode 3 uploads temporary calls. Any other mode does nothing
                        // after the toast.
                        int contactsLeft = homeActivity.callDatabase.countPendingCalls();
                        if (contactsLeft == 0) {
                            homeActivity.endCall();
                        }else if (homeActivity.mode == 1){
                            homeActivity.showCallScreen(null);
                        }else if (homeActivity.mode == 2){
                            homeActivity.showCallScreen(null);
                        }else if (homeActivity.mode == 3){
                            homeActivity.uploadTempCalls(false);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Toggles the list of extra numbers for this contact
                    if (expandedFlag[0]) {
                        // Removing the rows on collapse means the next expand rebuilds them from a
                        // fresh lookup, without duplicates.
                        expandedFlag[0] = false;
                        numbersList.removeAllViews();
                        numbersContainer.setVisibility(View.GONE);
                    } else {
                        numbersContainer.setVisibility(View.VISIBLE);
                        expandedFlag[0] = true;
                        for (int i = 0; i < numbersEntries.size(); i++) {
                            // Each row gets its own NumberItemClickListener bound to that row's
                            // TextView, so a tap reports that row's number.
                            View numberLayoutItem = homeActivity.getLayoutInflater().inflate(R.layout.tmp_new_layout, null);
                            TextView numberText = ((TextView) numberLayoutItem.findViewById(R.id.numberValue));
                            ImageView nextIcon = ((ImageView) numberLayoutItem.findViewById(R.id.nexticon));
                            numberText.setText(numbersEntries.get(i).getExtraValue());
                            nextIcon.setOnClickListener(new NumberItemClickListener(this, numberText));
                            numbersList.addView(numberLayoutItem);
                        }
                        // The trailing row shows the nxt_Call string, the exact text
                        // CallNextClickListener checks before it acts.
                        View numberLayoutItem = homeActivity.getLayoutInflater().inflate(R.layout.tmp_new_layout, null);
                        TextView numberText = ((TextView) numberLayoutItem.findViewById(R.id.numberValue));
                        ImageView nextIcon = ((ImageView) numberLayoutItem.findViewById(R.id.nexticon));
                        numberText.setText(homeActivity.getResources().getString(R.string.nxt_Call));
                        nextIcon.setOnClickListener(new CallNextClickListener(this, numberText));
                        numbersList.addView(numberLayoutItem);
                    }
                }
            }
        }
    }
}
