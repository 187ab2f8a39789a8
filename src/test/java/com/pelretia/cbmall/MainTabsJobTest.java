/*
 * Robolectric tests of MainActivity's tab host. They check which five tab labels appear and which
 * fragment fills content_frame after a tab change or a Position extra, given in either the launch
 * intent or a new intent. They also check how the cart tab's badge reacts to NotifyBadge events
 * posted on RxBus. The static helpers current, tabHost and texts are shared with the home and
 * tab-content tests, which read fragments and on-screen texts through them.
 */
package com.pelretia.cbmall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.fragment.ActionFragment;
import com.pelretia.cbmall.fragment.CartFragment;
import com.pelretia.cbmall.fragment.HomeFragment;
import com.pelretia.cbmall.fragment.UserFragment;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.BottomTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity's five bottom tabs, the "Position" extra, and the cart badge that NotifyBadge
 * events drive.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest {

    @Before
    public void setUp() {
        // The Mall test server is started before each test so the activity's requests get answers.
        Mall.start();
    }

    /**
     * The fragment currently placed in content_frame, or null when there is none; tab switches are
     * checked through its type.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static TabHost tabHost(MainActivity activity) {
        return (TabHost) activity.findViewById(android.R.id.tabhost);
    }

    /** The texts of the visible TextViews under view. */
    static List<String> texts(View view) {
        // Walks depth-first, parent before children and children in index order. A view that is
        // GONE or INVISIBLE drops its whole subtree, and empty TextViews add nothing. For example,
        // a visible row with a name TextView and a hidden price TextView yields just the name.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void fiveTabsOpenHomeAndSwitchByTabAndPosition() {
        // setup() runs create, start and resume and makes the activity visible, so the tab host
        // and the home fragment exist afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabHost host = tabHost(activity);

        // Robolectric's TabHost shadow puts each tab's indicator view (a BottomTab) into the host
        // itself rather than into the TabWidget.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < host.getChildCount(); i++) {
            if (host.getChildAt(i) instanceof BottomTab) names.addAll(texts(host.getChildAt(i)));
        }
        assertEquals("[首页, 活动, 油惠币, 购物车, 我的]", names.toString());
        assertTrue(current(activity) instanceof HomeFragment);

        host.setCurrentTab(1);   // what the TabWidget does on a tap
        // The fragment change may be posted rather than immediate, so the test waits for the new
        // fragment instead of checking at once.
        Mall.await(() -> current(activity) instanceof ActionFragment);

        // newIntent delivers this intent to the already running activity, so Position 4 must both
        // switch the fragment and move the host to tab index 4.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("Position", 4));
        Mall.await(() -> current(activity) instanceof UserFragment);
        assertEquals(4, host.getCurrentTab());
    }

    @Test
    public void positionExtraSelectsTheStartTab() {
        // Position 3 in the launch intent itself must open the cart fragment instead of home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Position", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Mall.await(() -> current(activity) instanceof CartFragment);
    }

    @Test
    public void cartBadgeFollowsNotifyBadge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomTab cart = (BottomTab) activity.findViewById(R.id.tab_cart_id);
        // This test finds the badge as the second child of the cart tab's first child.
        TextView badge = (TextView) ((ViewGroup) cart.getChildAt(0)).getChildAt(1);
        // In the checks below, only events carrying this tag and type 0 change the badge.
        String tag = MainActivity.class.getSimpleName();
        assertEquals(View.GONE, badge.getVisibility());

        // Starting hidden, the badge goes to 1, is set to 5, and becomes 5 - 2 = 3. The two
        // mismatched events leave it at 3. It then shows 120 capped as 99+, and 0 hides it.
        RxBus.getDefault().post(new NotifyBadge(tag, 0));           // null: one more
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        RxBus.getDefault().post(new NotifyBadge(tag, 0, 5));        // n: set
        assertEquals("5", badge.getText().toString());
        RxBus.getDefault().post(new NotifyBadge(tag, 0, -2));       // negative: relative
        assertEquals("3", badge.getText().toString());
        RxBus.getDefault().post(new NotifyBadge("HomeFragment", 0, 7)); // other tag: ignored
        RxBus.getDefault().post(new NotifyBadge(tag, 1, 7));        // other type: ignored
        assertEquals("3", badge.getText().toString());
        RxBus.getDefault().post(new NotifyBadge(tag, 0, 120));
        assertEquals("99+", badge.getText().toString());
        RxBus.getDefault().post(new NotifyBadge(tag, 0, 0));        // 0 hides
        assertEquals(View.GONE, badge.getVisibility());
    }
}
