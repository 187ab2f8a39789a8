/*
 * Robolectric tests of the flash-sale list ActSecondsListActivity, opened for the section from
 * PromoSupport.seckill, and of buying from a running sale. open passes the section under the
 * "Object" extra and returns the built screen. Each row is located by its sale title, and its
 * button and price are read from two levels up the view tree. The purchase test reuses
 * orderScreen, row and choose from GroupPurchaseJobTest to fill the order. It then counts delivery
 * rows in Mall.server() whose Attribute7 holds the sale id, to see that submitting created one.
 */
package com.pelretia.cbmall.promo;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ActSecondsListActivity;
import com.pelretia.cbmall.activity.MakeActOrderActivity;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.choose;
import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.orderScreen;
import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.row;
import static com.pelretia.cbmall.promo.PromoSupport.await;
import static com.pelretia.cbmall.promo.PromoSupport.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flash-sale section's running, coming and ended sales, and buying from a running sale.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleJobTest {

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    static ActSecondsListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActSecondsListActivity.class)
                .putExtra("Object", PromoSupport.seckill());
        return Robolectric.buildActivity(ActSecondsListActivity.class, intent).setup().get();
    }

    /** Three tabs list running, coming and ended sales with their prices; only a running one offers 抢. */
    @Test
    public void tabsListRunningComingAndEndedSales() {
        ActSecondsListActivity activity = open();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Three tabs in a fixed order: running, coming, ended.
        assertEquals(3, tabs.getTabCount());
        assertEquals("正在秒杀", tabs.getTabAt(0).getText().toString());
        assertEquals("即将开始", tabs.getTabAt(1).getText().toString());
        assertEquals("已结束", tabs.getTabAt(2).getText().toString());

        View root = activity.getWindow().getDecorView();
        // All three sale titles, one from each tab, must be loaded before any row is inspected.
        await(() -> find(root, "92号汽油秒杀") != null && find(root, "0号柴油秒杀") != null
                && find(root, "苯乙烯秒杀") != null);
        // The title's grandparent is taken as the row view holding the button and the value;
        // findViewById on it finds them only while the item layout keeps that depth.
        View running = (View) find(root, "92号汽油秒杀").getParent().getParent();
        View coming = (View) find(root, "0号柴油秒杀").getParent().getParent();
        View ended = (View) find(root, "苯乙烯秒杀").getParent().getParent();
        assertEquals("抢", ((TextView) running.findViewById(R.id.button)).getText().toString());
        // The running sale's price is shown with its label prefix, here 6900 for 92号汽油秒杀.
        assertEquals("秒杀价：6900", ((TextView) running.findViewById(R.id.value)).getText().toString());
        assertEquals("即将开始", ((TextView) coming.findViewById(R.id.button)).getText().toString());
        assertEquals("已结束", ((TextView) ended.findViewById(R.id.button)).getText().toString());
    }

    /** 抢 on a running sale opens the flash-sale order, which creates a delivery order. */
    @Test
    public void buyFromARunningSale() {
        ActSecondsListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "92号汽油秒杀") != null);
        View running = (View) find(root, "92号汽油秒杀").getParent().getParent();
        // Tapping the running sale's button starts the order screen with type SECOND_KILL and the
        // sale under the Object extra.
        running.findViewById(R.id.button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeActOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SECOND_KILL", intent.getStringExtra("Type"));
        assertEquals("7001", ((EcpActivity) intent.getParcelableExtra("Object")).getActivityId());

        // The count taken before ordering makes the later check relative, so it holds whatever
        // deliveries earlier tests left.
        int before = Mall.server().all("deliveries", "Attribute7", "7001").size();
        MakeActOrderActivity order = orderScreen(intent);
        assertEquals("立即秒杀", ((TextView) order.findViewById(R.id.submit_button)).getText().toString());
        // Row 0 is the activity summary; row 1 is the first product row, where product 0 is picked
        // and 5 units are entered.
        choose(row(order, 1), 0);
        ((EditText) row(order, 1).findViewById(R.id.product_count_edit)).setText("5");
        order.findViewById(R.id.submit_button).performClick();
        // The order is created asynchronously; the wait ends once exactly one more delivery of
        // 7001 exists.
        await(() -> Mall.server().all("deliveries", "Attribute7", "7001").size() == before + 1);
    }
}
