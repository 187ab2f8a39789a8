/*
 * Puts a VerticalViewPager of three text pages in a clickable FrameLayout, turns the timer on and
 * manual paging off, and advances the main looper clock to watch the pages move. It then taps the
 * middle of the pager, checks that the click reaches the parent, removes the pager from the window
 * and checks that the page stops changing.
 */
package com.pelretia.cbmall.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HomeFragment's news ticker: pages advance by themselves and loop, stop once the pager leaves
 * the window, and with setManual(false) a tap reaches the click on the pager's parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VerticalViewPagerTest {

    /**
     * Each page is a TextView added to the container and returned as its own key, which
     * isViewFromObject compares by identity.
     */
    private static PagerAdapter pages(final int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView view = new TextView(container.getContext());
                view.setText("news " + position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }

    @Test
    public void timerLoopsStopsWhenDetachedAndTouchesFallThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        final boolean[] clicked = {false};
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        VerticalViewPager pager = new VerticalViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(300, 120));
        pager.setAdapter(pages(3));
        pager.setManual(false);
        pager.setTimer(true);
        activity.setContentView(root);
        // Runs the work queued by setContentView and the timer start before the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();

        // Each 3-second step must move exactly one page from 0: 1, 2, back to 0 after the last
        // page, then 1.
        int[] expected = {1, 2, 0, 1};
        for (int page : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, pager.getCurrentItem());
        }

        long t = SystemClock.uptimeMillis();
        // (150, 60) is the centre of the 300 by 120 pager, so the tap passes over the pager on its
        // way to the parent.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 60, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked[0]);

        root.removeView(pager);
        // Ten seconds would give three more steps if the timer still ran; the page must stay at 1,
        // the one reached last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, pager.getCurrentItem());
    }
}
