/*
 * Shows one page of options, picked by currentPage: a feedback list, a free-text note box,
 * schedule time choices, SMS templates or email templates. List pages use the inner OptionAdapter.
 * Its mode number decides which row layout it inflates, which views it looks up and how it binds
 * them. Choices are not kept here: taps write into fields of the hosting HomeActivity (feedbackId,
 * scheduleCode, scheduleLabel, scheduledDate, scheduledTime, quickNotes), and the adapter rebinds
 * so highlights follow those fields. Content comes only from the seven-argument constructor, and
 * every handler casts getActivity() to HomeActivity.
 */
package com.solderel.calleyvoip.calley.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.customfonts.LightFontEditText;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;
import com.solderel.calleyvoip.calley.model.CallerInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BlankFragment extends Fragment {


    /**
     * Root view inflated in onCreateView. init looks up every child view through it, so it must be
     * set first.
     */
    View view;

    RecyclerView recycleViewInner;
    LightFontEditText inputBox;
    AppPreferences sessionManagement;
    /**
     * Selects what init builds: 0 feedback, 1 note box, 2 schedule times, 3 SMS, 4 email. Any
     * other value sets up only the click and text listeners.
     */
    int currentPage = 0;
    /**
     * These lists start empty, but the seven-argument constructor replaces them with whatever the
     * caller passes, which may be null. Paid pages 0, 3 and 4 hand them to OptionAdapter, which
     * calls size() on them.
     */
    ArrayList<CallerInfo> feedbackList = new ArrayList<>();
    ArrayList<CallerInfo> smsList = new ArrayList<>();
    ArrayList<CallerInfo> emailList = new ArrayList<>();
    RobotoBold freeView;
    /**
     * name, number and note fill the {%name%}, {%contact%} and {%notes%} placeholders in SMS rows.
     * String.replace throws on a null replacement, so mode 3 needs all three to be non-null.
     */
    String number, name, note;


    /**
     * The system may recreate fragments through this constructor. That leaves currentPage at 0,
     * every list empty and every string null.
     */
    public BlankFragment() {
        // Required empty public constructor
    }


    private void init()
    {

        freeView = view.findViewById(R.id.freeView);
        recycleViewInner = view.findViewById(R.id.recycleView);
        inputBox = view.findViewById(R.id.inputBox);

        //Set layoutManager
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recycleViewInner.setLayoutManager(llm);
        // With nested scrolling turned off, this list does not dispatch nested scroll events to a
        // scrolling parent.
        recycleViewInner.setNestedScrollingEnabled(false);

        // Opens a web page with ACTION_VIEW. Any exception, including having no app to handle the
        // intent, is caught and ignored, so the tap then does nothing.
        freeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/pricing"));
                    startActivity(browserIntent);
                }
                catch (Exception e)
                {

                }
            }
        });



        // Pages 0, 3 and 4 check the paid flag first. A value of "No" only makes freeView visible
        // and leaves the list and note box as the layout inflated them, so no adapter is set.
        if(currentPage==0)
        {
            if(sessionManagement.getPaidUnpaid().equals("No"))
            {
                freeView.setVisibility(View.VISIBLE);
            }
            else
            {
                recycleViewInner.setVisibility(View.VISIBLE);
                inputBox.setVisibility(View.GONE);
                OptionAdapter mAdapter = new OptionAdapter(getActivity(), feedbackList, 1, null);
                recycleViewInner.setAdapter(mAdapter);
            }
        }

        else if(currentPage==1)
        {
            // The note page shows only inputBox. What the user types reaches HomeActivity through
            // the watcher added at the end of init.
            recycleViewInner.setVisibility(View.GONE);
            inputBox.setVisibility(View.VISIBLE);
        }
        else if(currentPage==2)
        {
            recycleViewInner.setVisibility(View.VISIBLE);
            inputBox.setVisibility(View.GONE);

            // Ids "1" to "6" are what these rows store into HomeActivity.scheduleCode when tapped,
            // and the sixth row, labelled custom, also opens the pickers. items is passed as null,
            // which works because mode 2 reads only timeOptions.
            ArrayList<CallerInfo> timeOptions=new ArrayList<>();
            timeOptions.add(new CallerInfo("1", getResources().getString(R.string.after_15),""));
            timeOptions.add(new CallerInfo("2", getResources().getString(R.string.after_2),""));
            timeOptions.add(new CallerInfo("3", getResources().getString(R.string.after_6),""));
            timeOptions.add(new CallerInfo("4", getResources().getString(R.string.tmrrw_10),""));
            timeOptions.add(new CallerInfo("5", getResources().getString(R.string.tmrrw_2),""));
            timeOptions.add(new CallerInfo("6", getResources().getString(R.string.custom),""));
            OptionAdapter mAdapter = new OptionAdapter(getActivity(), null, 2, timeOptions);
            recycleViewInner.setAdapter(mAdapter);
        }

        else if(currentPage==3)
        {
            if(sessionManagement.getPaidUnpaid().equals("No"))
            {
                freeView.setVisibility(View.VISIBLE);
            }
            else
            {
                recycleViewInner.setVisibility(View.VISIBLE);
                inputBox.setVisibility(View.GONE);
                OptionAdapter mAdapter = new OptionAdapter(getActivity(), smsList, 3, null);
                recycleViewInner.setAdapter(mAdapter);
            }
        }
        else if(currentPage==4)
        {
            if(sessionManagement.getPaidUnpaid().equals("No"))
            {
                freeView.setVisibility(View.VISIBLE);
            }
            else
            {
                recycleViewInner.setVisibility(View.VISIBLE);
                inputBox.setVisibility(View.GONE);
                OptionAdapter mAdapter = new OptionAdapter(getActivity(), emailList, 4, null);
                recycleViewInner.setAdapter(mAdapter);
            }
        }

        // The watcher is attached on every page, although only page 1 shows the box. Each change
        // copies the whole text into HomeActivity.quickNotes, so clearing the box stores an empty
        // string.
        inputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((HomeActivity)getActivity()).quickNotes = inputBox.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_blank, container, false);
        sessionManagement=new AppPreferences(getActivity());
        init();
        return view;
    }

    /**
     * This constructor is the only way to give the fragment content. Its arguments are kept only
     * in fields, never in getArguments(), so they last only as long as this instance.
     */
    public BlankFragment(int page, ArrayList<CallerInfo> feedbackList, ArrayList<CallerInfo> smsList, ArrayList<CallerInfo> emailList, String number, String name, String notes) {
        currentPage = page;
        this.feedbackList = feedbackList;
        this.smsList = smsList;
        this.emailList = emailList;
        this.number = number;
        this.name = name;
        this.note = notes;
    }


    /**
     * Binds one kind of row, chosen by mode. items feeds modes 1, 3 and 4, and timeOptions feeds
     * every other mode, so whichever list the mode uses must be non-null.
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
        ArrayList<CallerInfo> items;
        ArrayList<CallerInfo> timeOptions;
        int mode;
        /**
         * Used for drawables, toasts, the SMS launch and the pickers. init passes the fragment's
         * activity here.
         */
        private Context context;

        /**
         * Initialize the dataset of the Adapter
         *
         * @param items ArrayList containing the details of the views
         */
        public OptionAdapter(Context context, ArrayList<CallerInfo> items, int mode, ArrayList<CallerInfo> timeOptions) {
            this.context = context;
            this.items = items;
            this.timeOptions = timeOptions;
            this.mode = mode;
        }


        /**
         * Provides a reference to the type of views that are using
         * (custom ViewHolder)
         */
        public class OptionViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only the views for the current mode are looked up and the rest stay null, so
             * onBindViewHolder must branch on the same mode value.
             */
            RobotoBold titleView, valueView;
            LightFontTextView  subtitleView, charCountView;
            RelativeLayout rowLayout;
            ImageView smsButton, whatsappButton;
            LinearLayout clickArea;
            RadioButton radioButton;

            public OptionViewHolder(View v) {
                super(v);
                if (mode == 1) {

                    titleView = v.findViewById(R.id.textValue);
                    subtitleView = v.findViewById(R.id.subvalue);
                    radioButton = v.findViewById(R.id.radioCheck);
                    rowLayout = v.findViewById(R.id.relativeView);
                    clickArea = v.findViewById(R.id.viewClick);

                } else if (mode == 3) {

                    titleView = v.findViewById(R.id.textValue);
                    subtitleView = v.findViewById(R.id.subvalue);
                    rowLayout = v.findViewById(R.id.relativeView);
                    smsButton = v.findViewById(R.id.smsViewId);
                    whatsappButton = v.findViewById(R.id.whatsappViewId);
                    charCountView = v.findViewById(R.id.charValue);
                    clickArea = v.findViewById(R.id.viewClick);

                } else if (mode == 4) {

                    // Mode 4 looks up the same ids as mode 3 because both inflate sms_item.
                    // Binding then reuses smsButton as the email button and hides whatsappButton.
                    titleView = v.findViewById(R.id.textValue);
                    subtitleView = v.findViewById(R.id.subvalue);
                    rowLayout = v.findViewById(R.id.relativeView);
                    smsButton = v.findViewById(R.id.smsViewId);
                    whatsappButton = v.findViewById(R.id.whatsappViewId);
                    charCountView = v.findViewById(R.id.charValue);
                    clickArea = v.findViewById(R.id.viewClick);

                } else {

                    // Every mode other than 1, 3 and 4 uses time_layout, which needs only this
                    // single value view.
                    valueView = v.findViewById(R.id.value);

                }
            }
        }

        //1 stands for feedback RadioButton   2 stands for time options   3 stands for SMS   4 stands for Email
        //
        // Create new views (invoked by the layout manager)
        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View v;
            // The viewType argument is ignored, and the layout depends on mode alone.
            if (mode == 1) {
                // Create a new view, which defines the UI of the list item
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feedback_item, viewGroup, false);
            } else if (mode == 3) {
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.sms_item, viewGroup, false);
            } else if (mode == 4) {
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.sms_item, viewGroup, false);
            } else {
                // Create a new view, which defines the UI of the list item
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.time_layout, viewGroup, false);

            }


            return new OptionViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(OptionViewHolder viewHolder, final int position) {

            // Mode 1 acts as a radio group. A click stores the row's id, title and description in
            // HomeActivity, and notifyDataSetChanged rebinds every row, so only the row whose id
            // equals feedbackId stays checked.
            if (mode == 1) {
                viewHolder.titleView.setText(items.get(position).getTitle());
                viewHolder.subtitleView.setText(items.get(position).getDescription());
                viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeActivity)getActivity()).feedbackId = items.get(position).getId();
                        ((HomeActivity)getActivity()).feedbackName = items.get(position).getTitle();
                        ((HomeActivity)getActivity()).feedbackDescription = items.get(position).getDescription();
                        notifyDataSetChanged();
                    }
                });
                // HomeActivity.feedbackId must be non-null, since equals is called on it. Binding
                // the matching row writes all three values back, keeping feedbackName and
                // feedbackDescription in step with an id that was set elsewhere.
                if (((HomeActivity)getActivity()).feedbackId.equals(items.get(position).getId())) {
                    viewHolder.radioButton.setChecked(true);
                    ((HomeActivity)getActivity()).feedbackId = items.get(position).getId();
                    ((HomeActivity)getActivity()).feedbackName = items.get(position).getTitle();
                    ((HomeActivity)getActivity()).feedbackDescription = items.get(position).getDescription();
                } else {
                    viewHolder.radioButton.setChecked(false);
                }
            } else if (mode == 3) {
                // Placeholders are replaced before display. For example, a title "Call
                // {%contact%}" with number "5550100" shows as "Call 5550100", and text without
                // placeholders is shown unchanged.
                viewHolder.titleView.setText(items.get(position).getTitle().replace("{%name%}",name).replace("{%contact%}", number).replace("{%notes%}", note));
                viewHolder.subtitleView.setText(items.get(position).getDescription().replace("{%name%}",name).replace("{%contact%}", number).replace("{%notes%}", note));
                // The SMS row is highlighted by comparing its id with HomeActivity.feedbackId, the
                // same field the feedback rows set. A match gets curved_shape with white text, and
                // any other row gets white_curved with a black title and grey subtitle.
                if (((HomeActivity)getActivity()).feedbackId.equals(items.get(position).getId())) {
                    viewHolder.rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_shape));
                    viewHolder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.subtitleView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    viewHolder.rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.white_curved));
                    viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
                    viewHolder.subtitleView.setTextColor(Color.parseColor("#888888"));
                }
                viewHolder.smsButton.setVisibility(View.VISIBLE);
                viewHolder.whatsappButton.setVisibility(View.VISIBLE);


                viewHolder.smsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The smsto: URI carries the number, and sms_body carries the description
                        // with its placeholders replaced, so the SMS app opens prefilled. A null
                        // title shows select_sms_list instead, and the sms_is_sent toast appears
                        // as soon as startActivity returns.
                        String uri = "smsto:"+number;
                        Intent smsIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(uri));
                        if(items.get(position).getTitle()!=null) {
                            smsIntent.putExtra("sms_body", items.get(position).getDescription().replace("{%name%}",name).replace("{%contact%}", number).replace("{%notes%}", note));
                            try {
                                context.startActivity(smsIntent);
                                Toast.makeText(context, R.string.sms_is_sent, Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(context, "There are no SMS apps installed.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, R.string.select_sms_list, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                viewHolder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty country code hands the bare number to showWhatsappSheet.
                        // Otherwise the code is prefixed before openWhatsapp is called, so code
                        // "44" and number "7700900000" give "447700900000". Both calls get the
                        // description as stored, with its placeholders not replaced.
                        if(sessionManagement.getCountryCode().equals(""))
                        {
                            ((HomeActivity)getActivity()).showWhatsappSheet(number, items.get(position).getDescription());
                        }
                        else
                        {
                            ((HomeActivity)getActivity()).openWhatsapp(sessionManagement.getCountryCode()+number, items.get(position).getDescription());
                        }
                    }
                });

            } else if (mode == 4) {
                viewHolder.titleView.setText(items.get(position).getTitle());
                // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
                // one-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.subtitleView.setText(Html.fromHtml(items.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    viewHolder.subtitleView.setText(Html.fromHtml(items.get(position).getDescription()));
                }
                viewHolder.smsButton.setVisibility(View.VISIBLE);
                viewHolder.smsButton.setImageResource(R.drawable.email);
                viewHolder.whatsappButton.setVisibility(View.GONE);

                viewHolder.smsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String subject = items.get(position).getTitle();
                        String message = items.get(position).getDescription();
                        // The email goes to HomeActivity.contactEmail, with the row title as
                        // subject and the raw description, including any HTML tags, as the
                        // plain-text body. The chooser lets the user pick a mail app, and a
                        // missing handler shows a toast.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{((HomeActivity)getActivity()).contactEmail});
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        try {
                            startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                viewHolder.valueView.setText(timeOptions.get(position).getTitle());
                // A tap stores the row id in scheduleCode and rebinds so the highlight moves. The
                // custom row, found by comparing its title with the custom string resource rather
                // than by id, also opens the pickers.
                viewHolder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeActivity)getActivity()).scheduleCode = timeOptions.get(position).getId();
                        notifyDataSetChanged();
                        if(timeOptions.get(position).getTitle().equals(getResources().getString(R.string.custom)))
                        {
                            showDateTimePicker();
                        }
                    }
                });
                // scheduleCode must be non-null for equals. The matching row gets blue_more_curv
                // with white text and records its title as HomeActivity.scheduleLabel.
                if (((HomeActivity)getActivity()).scheduleCode.equals(timeOptions.get(position).getId())) {
                    viewHolder.valueView.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_more_curv));
                    viewHolder.valueView.setTextColor(Color.parseColor("#FFFFFF"));
                    ((HomeActivity)getActivity()).scheduleLabel = timeOptions.get(position).getTitle();
                } else {
                    viewHolder.valueView.setBackground(ContextCompat.getDrawable(context, R.drawable.white_more_curv));
                    viewHolder.valueView.setTextColor(Color.parseColor("#888888"));
                }
            }
        }

        /**
         * Opens a date picker and then, once a date is set, a 12-hour time picker. Both start at
         * the current date and time. The picked date and time go to HomeActivity's scheduledDate
         * ("d-M-yyyy") and scheduledTime ("H:mm").
         */
        public void showDateTimePicker() {
            final Calendar currentDate = Calendar.getInstance();
            // currentDate only seeds the pickers with the present moment. date collects the user's
            // choice and keeps the current seconds, which the formats below drop.
            final Calendar date = Calendar.getInstance();
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker's month is zero-based, as Calendar expects, so it passes through
                    // unchanged. The time dialog opens only after a date is set, and cancelling
                    // either dialog leaves HomeActivity's scheduled values as they were.
                    date.set(year, month, day);
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // For example, hour 21 and minute 5 format as "21:05" under H:mm.
                            // d-M-yyyy writes the day and month with no leading zero.
                            date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            date.set(Calendar.MINUTE, minute);
                            ((HomeActivity)getActivity()).scheduledDate = new SimpleDateFormat("d-M-yyyy").format(date.getTime());
                            ((HomeActivity)getActivity()).scheduledTime = new SimpleDateFormat("H:mm").format(date.getTime());
                        }
                    }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
                }
            }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DATE)).show();
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // Modes 1, 3 and 4 count items, and any other mode counts timeOptions, matching the
            // split in onBindViewHolder.
            if (mode == 1) {
                return items.size();
            } else if (mode == 3) {
                return items.size();
            } else if (mode == 4) {
                return items.size();
            }
            return timeOptions.size();
        }

        /**
         * Returning the position gives each row its own view type, so RecyclerView only recycles a
         * holder back into the same position. onCreateViewHolder ignores the value.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
