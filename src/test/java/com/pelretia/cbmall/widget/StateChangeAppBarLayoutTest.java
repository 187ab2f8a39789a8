/*
 * Builds a StateChangeAppBarLayout with one 100-pixel child marked as scrolling, so its total
 * scroll range is 100, and calls onOffsetChanged directly with a run of offsets instead of
 * scrolling. The listener's list must hold a state only when it differs from the last one
 * reported.
 */
package com.pelretia.cbmall.widget;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.pelretia.cbmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * ProductDetailActivity titles its collapsing toolbar by the app bar's state: offset 0 is
 * EXPANDED, the whole scroll range is COLLAPSED, anything between is IDLE, and only changes are
 * reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StateChangeAppBarLayoutTest {

    @Test
    public void offsetsMapToStatesAndOnlyChangesAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        StateChangeAppBarLayout appbar = new StateChangeAppBarLayout(activity);
        View child = new View(activity);
        // The SCROLL flag makes the child count toward getTotalScrollRange; without it the range
        // would be 0 and an offset of -100 would not match it.
        AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, 100);
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appbar.addView(child, lp);
        appbar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        appbar.layout(0, 0, 300, 100);
        assertEquals(100, appbar.getTotalScrollRange());
        final List<StateChangeAppBarLayout.State> states = new ArrayList<>();
        appbar.setOnStateChangeListener(new StateChangeAppBarLayout.OnStateChangeListener() {
            @Override
            public void onStateChange(StateChangeAppBarLayout.State state) {
                states.add(state);
            }
        });

        // Trace: 0 gives EXPANDED, the second 0 is dropped, -40 gives IDLE, -60 is still IDLE and
        // dropped, -100 equals minus the range and gives COLLAPSED, the repeat is dropped, -30
        // gives IDLE and 0 gives EXPANDED: five reports.
        for (int offset : new int[]{0, 0, -40, -60, -100, -100, -30, 0}) {
            appbar.onOffsetChanged(appbar, offset);
        }
        assertEquals(Arrays.asList(StateChangeAppBarLayout.State.EXPANDED, StateChangeAppBarLayout.State.IDLE,
                StateChangeAppBarLayout.State.COLLAPSED, StateChangeAppBarLayout.State.IDLE,
                StateChangeAppBarLayout.State.EXPANDED), states);
    }
}
