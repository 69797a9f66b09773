/*
 * Shows a three-page image introduction once, then hands over to MainActivity.
 * showIntroductionActivity checks a boolean in the default shared preferences and opens either
 * MainActivity or this activity. The pager adapter builds one image per page. Tapping the last
 * page sets that flag, so later launches go straight to MainActivity.
 */
package com.dorsaza.onewallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class IntroductionActivity extends Activity {

    /**
     * Preference key for the flag. It reads as false until the last introduction page has been
     * tapped.
     */
    static final String INTRODUCTION_READ = "introduction_read";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new IntroductionAdapter());
    }

    public static void showIntroductionActivity(Activity activity) {
        boolean isIntroductionRead = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(INTRODUCTION_READ, false);

        if (isIntroductionRead) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, IntroductionActivity.class));
        }
    }

    class IntroductionAdapter extends PagerAdapter {

        /**
         * Sets the number of pages and also marks the last page, so each position needs a matching
         * drawable.
         */
        int INTRODUCTION_COUNT = 3;

        @Override
        public int getCount() {
            return INTRODUCTION_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(IntroductionActivity.this).inflate(R.layout.item_image, container, false);
            ImageView imageView = view.findViewById(R.id.ivImage);
            // The drawable is looked up by name from the position: position 0 gives
            // ic_introduction1, and position 2 gives ic_introduction3.
            int resId = getResources().getIdentifier("ic_introduction" + (position + 1),
                    "drawable", getPackageName());
            imageView.setImageResource(resId);
            container.addView(imageView);

            // 最后一个进入主界面
            if (position == INTRODUCTION_COUNT - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceManager.getDefaultSharedPreferences(IntroductionActivity.this)
                                .edit().putBoolean(INTRODUCTION_READ, true).commit();
                        startActivity(new Intent(IntroductionActivity.this, MainActivity.class));
                        // Finishing removes the introduction from the back stack, so Back does not
                        // return to it.
                        finish();
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
