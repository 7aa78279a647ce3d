/*
 * Loads notifications from the local database once, in onCreate, and shows them in one list, or an
 * empty-state text when there are none. loadNotifications hands the list to NotificationAdapter.
 * The adapter binds each row's title, description, date, an optional link button and an optional
 * image fetched with Picasso. The back control simply finishes the activity.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.NotificationItem;
import com.solderel.calleyvoip.calley.customfonts.LightFontTextView;
import com.solderel.calleyvoip.calley.customfonts.RobotoBold;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class NotificationActivity extends AppCompatActivity {

    RecyclerView  rescheduledRecycleView, recycleView;
    LightFontTextView emptyView;
    public CallDialerDatabase dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        dbHelper = new CallDialerDatabase(this);
        recycleView = findViewById(R.id.recycleView);
        rescheduledRecycleView = findViewById(R.id.reschduledRecycleView);
        // Nested scrolling is off for both lists, so they do not run their own nested scroll with
        // a scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        emptyView = findViewById(R.id.no_view);
        rescheduledRecycleView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        // The third argument reverses the layout, so position 0 is drawn at the bottom.
        LinearLayoutManager rescheduledLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rescheduledRecycleView.setLayoutManager(rescheduledLayoutManager);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right_to_left);
        recycleView.setLayoutAnimation(controller);
        (findViewById(R.id.fsdfs)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       loadNotifications();
    }

    private void loadNotifications(){
        // A SQLException leaves items null, and the check below treats that like an empty result
        // by showing the empty view.
        ArrayList<NotificationItem> items = null;
        try {
            items = this.dbHelper.getNotifications();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(items!=null && items.size()>0){
            // The list is reversed and then drawn by the reversed layout manager, so on screen the
            // two reversals cancel. Database order A, B, C becomes C, B, A in the adapter; C at
            // position 0 sits at the bottom, which leaves A at the top.
            Collections.reverse(items);
            rescheduledRecycleView.setAdapter(new NotificationAdapter(this, items, 2));
            emptyView.setVisibility(View.GONE);
            rescheduledRecycleView.setVisibility(View.VISIBLE);
        } else {
            rescheduledRecycleView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

        private Context context;
        ArrayList<NotificationItem> items;
        int layoutType;

        public NotificationAdapter(Context context, ArrayList<NotificationItem> feedsList,int layoutType) {
            this.context = context;
            this.items = feedsList;
            this.layoutType = layoutType;
        }

        @Override
        public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
            holder.headingView.setText(items.get(position).getTitle());
            holder.descView.setText(items.get(position).getDescription());
            holder.dateView.setText("Date: "+ items.get(position).getDate());


            // The link button shows only when the link is neither null nor empty. The click reads
            // the link again at the bound position and opens it with whatever app handles
            // ACTION_VIEW. A failure, such as no app being able to handle it, is ignored.
            if(items.get(position).getLink()!=null && !items.get(position).getLink().equals("")){
                holder.linkButton.setVisibility(View.VISIBLE);
                holder.linkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(items.get(position).getLink()));
                            startActivity(i);
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                holder.linkButton.setVisibility(View.GONE);
            }

            // An empty image value skips loading. A loaded bitmap is set on the row only when it
            // is non-null, and the failure and preparing callbacks leave the row unchanged.
            if(!items.get(position).getImage().equalsIgnoreCase("")){
                // Picasso holds a Target only weakly: the row keeps it until the picture arrives.
                Picasso.with(context).load(items.get(position).getImage()).into(holder.imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if(bitmap!=null){
                            holder.imageView.setImageBitmap(bitmap);
                        }
                    }
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }

        }

        @Override
        public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.notification_item, viewGroup, false);

            return new NotificationViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the list passed to the constructor, which
            // loadNotifications only supplies when it is non-empty.
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the views of one row and the Picasso target for its pending image load.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            RobotoBold headingView;
            LightFontTextView descView, dateView, timeView;
            RobotoBold linkButton;
            LinearLayout linkLayout;
            ImageView imageView;
            Target imageTarget;

            public NotificationViewHolder(View v) {
                super(v);
                headingView = v.findViewById(R.id.heading);
                descView = v.findViewById(R.id.desc);
                dateView = v.findViewById(R.id.timing);
                linkButton = v.findViewById(R.id.link);
                timeView = v.findViewById(R.id.time);
                linkLayout = v.findViewById(R.id.linkView);
                imageView = (ImageView)v.findViewById(R.id.imageView);
            }
        }
    }

}
