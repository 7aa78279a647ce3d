/*
 * Handles a tap on the trailing "next call" row that ToggleNumbersClickListener adds below a
 * contact's extra numbers. It closes the status dialog, sets the override to the contact's main
 * number label, clears the dialed number and logs the current contact through
 * HomeActivity.logCall. The logged values come from the form fields held by the toggle listener.
 */
package com.solderel.calleyvoip.calley.activity;

import android.view.View;
import android.widget.TextView;

import com.solderel.calleyvoip.R;

import java.sql.SQLException;

class CallNextClickListener implements View.OnClickListener {
    final TextView numberText;

    final ToggleNumbersClickListener toggleListener;

    CallNextClickListener(ToggleNumbersClickListener toggleListener, TextView numberText) {
        this.toggleListener = toggleListener;
        this.numberText = numberText;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the row's text equals the nxt_Call string, which is the text
        // ToggleNumbersClickListener puts on this row when it builds it.
        if (numberText.getText().toString().equals(toggleListener.homeActivity.getResources().getString(R.string.nxt_Call))) {
            toggleListener.homeActivity.statusDialog.dismiss();
            toggleListener.homeActivity.dialNumberOverride = toggleListener.numberLabel.getText().toString();
            // An empty dialedNumber sets this path apart from NumberItemClickListener, which
            // passes the tapped extra number instead.
            toggleListener.homeActivity.dialedNumber = "";
            try {
                // Uses the same "2", "0" flag pair that ToggleNumbersClickListener uses in its
                // rescheduling branch.
                toggleListener.homeActivity.logCall(toggleListener.homeActivity.numberId, toggleListener.homeActivity.quickNotes, toggleListener.homeActivity.feedbackId, toggleListener.homeActivity.feedbackName,
                        toggleListener.homeActivity.scheduleLabel, "2", "0", toggleListener.academy.getText().toString(), toggleListener.campaign.getText().toString(),
                        toggleListener.collegeName.getText().toString(), toggleListener.education.getText().toString(), toggleListener.interestedJob.getText().toString(),
                        toggleListener.linkedin.getText().toString(), toggleListener.memberName.getText().toString(), toggleListener.orgName.getText().toString(), toggleListener.timeStamp.getText().toString()
                );

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
