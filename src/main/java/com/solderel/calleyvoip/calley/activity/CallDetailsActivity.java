/*
 * Shows a scrolling list of call records, with one card per call, taken from the Intent's "list"
 * extra. onCreate sets up the RecyclerView with a linear layout and a right-to-left layout
 * animation, and then attaches the inner adapter. The adapter reads each CallRecord at bind time
 * and fills five text views. A click on the fsdfs view closes the screen.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.CallRecord;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;

import java.util.ArrayList;

public class CallDetailsActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_details);

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController layoutAnim = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right_to_left);
        // The layout animation plays once, as the first rows are laid out.
        recyclerView.setLayoutAnimation(layoutAnim);
        // The calls come in the "list" extra, as SearchActivity's do.
        CallDetailsAdapter adapter = new CallDetailsAdapter(this, (ArrayList<CallRecord>) getIntent().getSerializableExtra("list"));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.fsdfs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here just finishes the activity and sets no result.
                finish();
            }
        });
     }

    // One row per call: number, name, notes, feedback and its time
    public class CallDetailsAdapter extends RecyclerView.Adapter<CallDetailsAdapter.CallDetailViewHolder> {
        ArrayList<CallRecord> items;
        private Context context;

        public CallDetailsAdapter(Context context, ArrayList<CallRecord> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public CallDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.call_details_item, viewGroup, false);

            return new CallDetailViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CallDetailViewHolder viewHolder, final int position) {
            viewHolder.numberView.setText(items.get(position).getPhoneNumber());
            viewHolder.nameView.setText(items.get(position).getContactName());
            // Java string concatenation turns a null note or feedback into the text "null".
            viewHolder.notesView.setText("Notes : " + items.get(position).getNotes());
            viewHolder.feedbackView.setText("Feedback : " + items.get(position).getFeedbackDescription());
            // A contact not called from this device has no time yet.
            viewHolder.timeView.setText("Time : " + (items.get(position).getRescheduleInfo() == null ? "NA" : items.get(position).getRescheduleInfo()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView never reuses a
         * holder from one position for another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Looks up the five text views once per inflated row, so binding does not search the view
         * tree again.
         */
        public class CallDetailViewHolder extends RecyclerView.ViewHolder {
            RobotoBold numberView;
            LightFontTextView nameView;
            LightFontTextView notesView;
            LightFontTextView feedbackView;
            LightFontTextView timeView;

            public CallDetailViewHolder(View itemView) {
                super(itemView);
                numberView = itemView.findViewById(R.id.number);
                nameView = itemView.findViewById(R.id.name);
                notesView = itemView.findViewById(R.id.notes);
                feedbackView = itemView.findViewById(R.id.feedback);
                timeView = itemView.findViewById(R.id.time);

            }
        }
    }
}
