/*
 * Searches a list of CallRecord that the launching intent passes under "list", filtering again on
 * every text change. filterCalls keeps each record whose name, phone number or notes contain the
 * query, shows the match count, and binds the matches to a new CallAdapter. The adapter styles
 * rows by the "tag" extra. A tapped row opens CallDetailsActivity with a one-record list under the
 * same "list" key.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.CallRecord;
import com.solderel.calleyvoip.calley.customfonts.LightFontEditText;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
    RobotoBold counterView;
    AppPreferences session;
    RecyclerView resultsList;
    /**
     * Replaced in onCreate by the "list" extra; filterCalls walks it on each text change.
     */
    ArrayList<CallRecord> items;
    /**
     * Defaults to 1 when the intent has no "tag" extra, and the adapter treats that as its plain
     * style.
     */
    int listTag;
    LightFontEditText searchInput;

    /**
     * An empty query hides the counter and clears the list. Any other query checks the fields in
     * the order name, phone, notes through else-if, so each record is added at most once even when
     * several fields match. For example, "ra" matches the name "Raj", because both sides are
     * lower-cased for name and notes.
     */
    private void filterCalls(String filterVal) {
        ArrayList<CallRecord> matches = new ArrayList<>();
        if (filterVal.equals("")) {
            counterView.setVisibility(View.GONE);
            resultsList.setAdapter(null);
        } else {
            for (CallRecord call : items) {
                if (call.getContactName() != null && call.getContactName().toLowerCase().contains(filterVal.toLowerCase())) {
                    matches.add(call);
                } else if (call.getPhoneNumber() != null && call.getPhoneNumber().contains(filterVal)) {
                    matches.add(call);
                } else if (call.getNotes() != null && call.getNotes().toLowerCase().contains(filterVal.toLowerCase())) {
                    matches.add(call);
                } else {
                    resultsList.setAdapter(null);
                }
            }
            // With three matches, the counter reads "3 found" and the adapter is replaced. With
            // none, only the counter is hidden.
            if (matches.size() > 0) {
                counterView.setVisibility(View.VISIBLE);
                counterView.setText(matches.size() + " found");
                resultsList.setAdapter(new CallAdapter(this, matches, listTag));
            } else {
                counterView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        session = new AppPreferences(this);
        counterView = findViewById(R.id.counter);
        searchInput = findViewById(R.id.search);
        searchInput.setHint("Search in " + session.getListName());
        resultsList = findViewById(R.id.recyclerView);
        resultsList.setNestedScrollingEnabled(false);
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        if (getIntent() != null) {
            items = (ArrayList<CallRecord>) getIntent().getSerializableExtra("list");
            listTag = getIntent().getIntExtra("tag", 1);
        }

        findViewById(R.id.fsdfs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on the whole current text after each edit, not on the changed range.
                filterCalls(searchInput.getText().toString());
            }
        });
    }

    /**
     * Declared as an inner, non-static class so a row tap can call the outer activity's
     * startActivity.
     */
    public class CallAdapter extends RecyclerView.Adapter<CallAdapter.CallViewHolder> {
        ArrayList<CallRecord> items;
        private Context context;
        int listType;

        public CallAdapter(Context context, ArrayList<CallRecord> items, int listType) {
            this.context = context;
            this.items = items;
            this.listType = listType;
        }

        @Override
        public void onBindViewHolder(CallAdapter.CallViewHolder holder, final int position) {
            holder.numberView.setText(items.get(position).getPhoneNumber());
            holder.nameView.setText(items.get(position).getContactName());
            // Empty or missing notes are shown as "NA".
            if (TextUtils.isEmpty(items.get(position).getNotes())) {
                holder.notesView.setText("Notes : NA");
            } else {
                holder.notesView.setText("Notes : " + items.get(position).getNotes());
            }
            holder.timeView.setText("Sch : " + items.get(position).getRescheduleInfo());
            // Type 2 shows a gray "P" badge and hides time and feedback. Type 3 shows a green "C"
            // badge with feedback but no time. Type 4 shows an "S" badge with both time and
            // feedback.
            if (listType == 2) {
                holder.typeBadge.setText("P");
                holder.timeView.setVisibility(View.GONE);
                holder.feedbackView.setVisibility(View.GONE);
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_color_circle_shape));
            } else if (listType == 3) {
                holder.typeBadge.setText("C");
                holder.timeView.setVisibility(View.GONE);
                holder.feedbackView.setVisibility(View.VISIBLE);
                // An empty feedback description shows "NA" instead of the value.
                if (items.get(position).getFeedbackDescription().equals("")) {
                    holder.feedbackView.setText("Feedback : NA");
                } else {
                    holder.feedbackView.setText("Feedback :" + items.get(position).getFeedbackDescription());
                }
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.green_color_circle_shape));
            } else if (listType == 4) {
                holder.typeBadge.setText("S");
                holder.timeView.setVisibility(View.VISIBLE);
                holder.typeBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.color_circle_shape));
                holder.feedbackView.setVisibility(View.VISIBLE);
                if (items.get(position).getFeedbackDescription().equals("")) {
                    holder.feedbackView.setText("Feedback : NA");
                } else {
                    holder.feedbackView.setText("Feedback :" + items.get(position).getFeedbackDescription());
                }
            } else {
                // Any other type, including the default 1, only hides the time; the badge text and
                // feedback keep the layout's state.
                holder.timeView.setVisibility(View.GONE);
            }
            // The listener captures the position it was bound at and wraps that one record in an
            // ArrayList, because CallDetailsActivity reads the same "list" key.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<CallRecord> call = new ArrayList<>();
                    call.add(items.get(position));
                    startActivity(new Intent(SearchActivity.this, CallDetailsActivity.class).putExtra("list", call));

                }
            });
        }


        @Override
        public CallAdapter.CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View noteView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.call_item_new, parent, false);
            return new CallAdapter.CallViewHolder(noteView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused for the same
            // position.
            return position;
        }

        /**
         * Looks up the row's views once, when the row is inflated, and binding reuses them.
         */
        public class CallViewHolder extends RecyclerView.ViewHolder {
            RobotoBold nameView, typeBadge;
            LightFontTextView numberView, notesView, timeView, feedbackView;
            RelativeLayout container;

            public CallViewHolder(View itemView) {
                super(itemView);
                numberView = itemView.findViewById(R.id.number);
                nameView = itemView.findViewById(R.id.name);
                notesView = itemView.findViewById(R.id.notes);
                feedbackView = itemView.findViewById(R.id.feedback);
                timeView = itemView.findViewById(R.id.time);
                container = itemView.findViewById(R.id.view);
                typeBadge = itemView.findViewById(R.id.typeView);
            }
        }
    }
}
