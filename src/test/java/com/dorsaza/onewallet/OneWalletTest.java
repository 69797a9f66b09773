/*
 * Robolectric tests of the launch flow. Until the third introduction page is tapped, the splash
 * opens the introduction; after that it opens MainActivity. Tapping that page also stores the
 * introduction_read preference and finishes the introduction. Helpers read the next started
 * activity and find a pager page by the drawable it shows.
 */
package com.dorsaza.onewallet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneWalletTest {

    @Test
    public void launcherOpensIntroductionUntilItsLastPageIsTapped() {
        // setupActivity runs onCreate, so the splash has already routed and finished by the time
        // the assertions run.
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(IntroductionActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        // Only tapping the last page changes routing, so a fresh splash afterwards must start
        // MainActivity.
        page(Robolectric.setupActivity(IntroductionActivity.class), 2).performClick();
        assertEquals(MainActivity.class.getName(), started(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void introductionShowsThreePagesAndOnlyTheLastOpensMain() {
        IntroductionActivity intro = Robolectric.setupActivity(IntroductionActivity.class);
        page(intro, 0).performClick();
        page(intro, 1).performClick();
        // Taps on the first two pages must start nothing.
        assertNull(shadowOf(intro).getNextStartedActivity());

        page(intro, 2).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(intro).getBoolean("introduction_read", false));
        assertEquals(MainActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());
    }

    private static String started(Activity activity) {
        // Each call takes one intent off the shadow's queue, so two calls read two different
        // starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static View page(IntroductionActivity intro, int position) {
        ViewPager viewPager = intro.findViewById(R.id.viewPager);
        viewPager.setCurrentItem(position, false);
        // Idling the main looper lets the pager attach pages around the new position before they
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager child order need not match adapter position, so each page is matched by its
        // image resource; position 2 looks for ic_introduction3.
        int image = new int[] {R.drawable.ic_introduction1, R.drawable.ic_introduction2, R.drawable.ic_introduction3}[position];
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (shadowOf(((android.widget.ImageView) page).getDrawable()).getCreatedFromResId() == image) {
                return page;
            }
        }
        // The message counts pages from 1.
        throw new AssertionError("no page shows image " + (position + 1));
    }
}
