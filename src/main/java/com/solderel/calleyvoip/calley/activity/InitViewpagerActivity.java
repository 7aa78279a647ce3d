/*
 * Shows the intro screen. It fades in the login container and attaches a ViewPager whose
 * WalkthroughPagerAdapter builds one image page per drawable resource id in imageIds. Tapping the
 * button opens LoginScreenActivity. imageIds is created empty in onCreate, so the pager has no
 * pages unless ids are added and the adapter is notified.
 */
package com.solderel.calleyvoip.calley.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solderel.calleyvoip.R;

import java.util.ArrayList;

public class InitViewpagerActivity extends AppCompatActivity {
    private ViewPager pager;
    private WalkthroughPagerAdapter adapter;
    private Button button;
    /**
     * Press feedback that dims the button from full to 60% opacity when it is tapped.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);

    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private int lastPage = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    ArrayList<Integer> imageIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_viwpagr);

        // Turns off the window transition so the fade-in below is the only entry animation seen.
        overridePendingTransition(0, 0);

        View loginContainer = findViewById(R.id.login_container);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(InitViewpagerActivity.this, android.R.anim.fade_in);
        loginContainer.startAnimation(fadeInAnimation);

        imageIds = new ArrayList<>();
        button = findViewById(R.id.button);
        pager = findViewById(R.id.pager);
        // The adapter keeps the same list instance as the activity field, so ids added to imageIds
        // are what getCount reports after notifyDataSetChanged.
        adapter = new WalkthroughPagerAdapter(getApplicationContext(), imageIds);
        pager.setAdapter(adapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClick);
                Intent intent = new Intent(InitViewpagerActivity.this, LoginScreenActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Each page's key object is the page view itself, which lets isViewFromObject use identity and
     * lets destroyItem cast the key straight back to a View.
     */
    public class WalkthroughPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> imageIds;

        public WalkthroughPagerAdapter(Context context, ArrayList<Integer> imageIds) {
            this.context = context;
            this.imageIds = imageIds;
        }

        @Override
        public int getCount() {
            return imageIds.size();
        }

        /**
         * The container is passed to inflate only for layout parameters, with false so the view is
         * not attached twice; it is attached by addView once the bitmap is set. If decoding or the
         * list lookup throws, null is returned and nothing is added to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View itemView = inflater.inflate(R.layout.layout_slider_walkthrough, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);

            try {

                imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), imageIds.get(position)));
                container.addView(itemView);

            } catch (Exception e) {
                return null;
            }

            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Safe to cast because instantiateItem returns the page view as its key.
            container.removeView((View) object);
        }
    }
}
