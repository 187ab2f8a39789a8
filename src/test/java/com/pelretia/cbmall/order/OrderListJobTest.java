/*
 * Drives OrderListActivity, opened on tab 3, against two fresh copies of seeded orders: one EFFECT
 * and one SUBMIT. It checks that each status tab lists only its own order, and that the rows show
 * the status text and price. The 催审 button must appear only on the submitted row. The ReLoadData
 * event posted for EFFECT must carry the server's count of EFFECT orders of customer 2001, and
 * tapping the paid row must start OrderActivity with the order id. The RxBus subscription is taken
 * before the activity is built, so events posted while it loads are collected too.
 */
package com.pelretia.cbmall.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.activity.OrderListActivity;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order centre lists the customer's orders by status and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobTest {

    /**
     * Runs before each test, so every screen is built with an enterprise login in place.
     */
    @Before
    public void setUp() {
        Mall.loginEnterprise();
    }

    /**
     * Looks up the tab's fragment through the pager's BaseFragmentPagerAdapter and returns its
     * list, or null while the fragment has no view yet. Callers poll it inside Mall.await because
     * the rows appear only after loading. OrderMergeJobTest reuses this helper.
     */
    static RecyclerView listOf(OrderListActivity a, int tab) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        Fragment f = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.list);
    }

    @Test
    public void paidTabListsEffectOrdersAndOpensOne() {
        // Collects each ReLoadData posted while the activity loads; the list is scanned after the
        // waits below to find the EFFECT count.
        final List<ReLoadData> posted = new ArrayList<>();
        Subscription s = RxBus.getDefault().toObservable(ReLoadData.class).subscribe(posted::add);
        // Working on copies keeps this test's orders apart from the shared seed data. Each copy
        // gets the newest CreationDate, so it sorts to the top of its list.
        final String paid = OrderFixtures.copyDelivery("8003", "EFFECT");
        final String submitted = OrderFixtures.copyDelivery("8001", "SUBMIT");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("Position", 3);
        final OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();

        // each tab shows its own status, newest first
        Mall.await(() -> listOf(a, 3) != null && OrderFixtures.rowWithText(listOf(a, 3), "TH" + paid) != null);
        Mall.await(() -> listOf(a, 1) != null && OrderFixtures.rowWithText(listOf(a, 1), "TH" + submitted) != null);
        // Tab 3 holds EFFECT orders and tab 1 SUBMIT orders here, so each copy must be absent from
        // the other tab.
        assertNull(OrderFixtures.rowWithText(listOf(a, 3), "TH" + submitted));
        assertNull(OrderFixtures.rowWithText(listOf(a, 1), "TH" + paid));
        String row = OrderFixtures.allText(OrderFixtures.rowWithText(listOf(a, 3), "TH" + paid));
        // Passing row as the message prints the row's whole text if the status text or the price
        // is missing.
        assertEquals(row, true, row.contains("已派车") && row.contains("￥ 173000"));
        // only a submitted order offers the call button
        assertTrue(OrderFixtures.allText(OrderFixtures.rowWithText(listOf(a, 1), "TH" + submitted)).contains("催审"));
        // row was captured from the paid order, so it must lack the 催审 text that the submitted row
        // has.
        assertFalse(row.contains("催审"));
        // Stops further adds to posted before it is scanned, so the list cannot grow during the
        // loop below.
        s.unsubscribe();

        // the counts for the user tab follow the server's totals
        int effect = 0;
        // Counts customer 2001's EFFECT deliveries on the server, the copy made above included.
        for (Map<String, Object> d : Mall.server().all("deliveries", "CustomerId", "2001")) {
            if ("EFFECT".equals(d.get("Status"))) {
                effect++;
            }
        }
        Integer shown = null;
        // The last EFFECT event wins, so a later reload's count overrides an earlier one. If none
        // was posted, shown stays null and the assertion fails.
        for (ReLoadData e : posted) {
            if ("EFFECT".equals(e.getTag())) {
                shown = (Integer) e.getObj();
            }
        }
        assertEquals(Integer.valueOf(effect), shown);

        View item = OrderFixtures.rowWithText(listOf(a, 3), "TH" + paid);
        // Robolectric records the started intent instead of launching it; getNextStartedActivity
        // returns that intent and removes it.
        item.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paid, next.getStringExtra("Order"));
    }
}
