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
    final LightFontEditText field2;
    final LightFontEditText field3;
    final LightFontEditText field4;
    final LightFontEditText field5;
    final LightFontEditText field6;
    final LightFontEditText field7;
    final LightFontEditText field8;
    final LightFontEditText field9;
    final boolean flag;
    final boolean[] expandedFlag;
    final LinearLayout numbersList;
    final RelativeLayout numbersContainer;
    final LightFontEditText field1;

    ToggleNumbersClickListener(HomeActivity homeActivity, LightFontEditText field1, LightFontEditText field2,
                               LightFontEditText field3, LightFontEditText field4, LightFontEditText field5, LightFontEditText field6,
                               LightFontEditText field7, LightFontEditText field8, LightFontEditText field9, boolean flag,
                               boolean[] expandedFlag, LinearLayout numbersList, RelativeLayout numbersContainer, RobotoBold numberLabel) {
        this.homeActivity = homeActivity;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.flag = flag;
        this.expandedFlag = expandedFlag;
        this.numbersList = numbersList;
        this.numbersContainer = numbersContainer;
        this.numberLabel = numberLabel;
    }

    @Override
    public void onClick(View v) {
        homeActivity.redialFlag = false;
        homeActivity.callsToday++;

        if (homeActivity.rescheduling) {
            homeActivity.statusDialog.dismiss();
            try {
                homeActivity.logCall(homeActivity.numberId, homeActivity.quickNotes, homeActivity.feedbackId, homeActivity.feedbackName,
                        homeActivity.scheduleLabel, "2", "0", field1.getText().toString(), field2.getText().toString(), field3.getText().toString(), field4.getText().toString(),
                        field5.getText().toString(), field6.getText().toString(), field7.getText().toString(), field8.getText().toString(), field9.getText().toString());

            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            if (flag) {
                homeActivity.statusDialog.dismiss();
                try {
                    homeActivity.logCall(homeActivity.numberId, homeActivity.quickNotes, homeActivity.feedbackId, homeActivity.feedbackName,
                            homeActivity.scheduleLabel, "0", "0", field1.getText().toString(), field2.getText().toString(),
                            field3.getText().toString(), field4.getText().toString(), field5.getText().toString(),
                            field6.getText().toString(), field7.getText().toString(), field8.getText().toString(),
                            field9.getText().toString());

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                ArrayList<ContactEntry> numbersEntries = null;
                try {
                    numbersEntries = homeActivity.callDatabase.getExtraNumbers(homeActivity.numberId);

                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (homeActivity.session.getPaidUnpaid().equals("No") ||
                        numbersEntries == null || numbersEntries.size() <= 0) {
                    homeActivity.statusDialog.dismiss();
                    try {
                        homeActivity.logCall(homeActivity.numberId, homeActivity.quickNotes, homeActivity.feedbackId, homeActivity.feedbackName,
                                homeActivity.scheduleLabel, "0", "0", field1.getText().toString(),
                                field2.getText().toString(), field3.getText().toString(), field4.getText().toString(),
                                field5.getText().toString(), field6.getText().toString(), field7.getText().toString(),
                                field8.getText().toString(), field9.getText().toString());

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(homeActivity, R.string.updated_success, Toast.LENGTH_SHORT).show();
                    try {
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
                        expandedFlag[0] = false;
                        numbersList.removeAllViews();
                        numbersContainer.setVisibility(View.GONE);
                    } else {
                        numbersContainer.setVisibility(View.VISIBLE);
                        expandedFlag[0] = true;
                        for (int i = 0; i < numbersEntries.size(); i++) {
                            View numberLayoutItem = homeActivity.getLayoutInflater().inflate(R.layout.tmp_new_layout, null);
                            TextView numberText = ((TextView) numberLayoutItem.findViewById(R.id.numberValue));
                            ImageView nextIcon = ((ImageView) numberLayoutItem.findViewById(R.id.nexticon));
                            numberText.setText(numbersEntries.get(i).getExtraValue());
                            nextIcon.setOnClickListener(new NumberItemClickListener(this, numberText));
                            numbersList.addView(numberLayoutItem);
                        }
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
