/*
 * Makes two SUBMIT copies of seeded orders, tags both with a new batch value in Attribute7 and
 * walks the merge flow. The batch row on tab 5 of OrderListActivity opens
 * OrderMergeDetailActivity, where both orders are checked and merged. The test then expects a
 * success toast and MERGE status on both server records. After the merge tab reloads, the batch's
 * ActDeliveryMerge must hold a single order that is not the first copy.
 */
package com.pelretia.cbmall.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderListActivity;
import com.pelretia.cbmall.activity.OrderMergeDetailActivity;
import com.pelretia.cbmall.bean.ActDeliveryMerge;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two activity orders of one batch are merged from the order centre's merge tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMergeJobTest {

    @Before
    public void setUp() {
        Mall.loginEnterprise();
    }

    @Test
    public void twoActivityOrdersAreMerged() {
        // a batch of its own: two submitted orders of one activity, same product and price
        final String batch = "7" + Mall.server().nextId();
        // The batch value is built from nextId, so no other test's orders share it and the batch
        // row found below holds only these two copies.
        final String first = OrderFixtures.copyDelivery("8005", "SUBMIT");
        final String second = OrderFixtures.copyDelivery("8006", "SUBMIT");
        // The row on tab 5 is found by this Attribute7 value; copyDelivery keeps the seed's value,
        // so it is overwritten on both copies.
        OrderFixtures.delivery(first).put("Attribute7", batch);
        OrderFixtures.delivery(second).put("Attribute7", batch);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("Position", 5);
        final OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // listOf is borrowed from OrderListJobTest; tab 5 is the merge tab opened through the
        // Position extra.
        Mall.await(() -> OrderListJobTest.listOf(a, 5) != null && OrderFixtures.rowWithText(OrderListJobTest.listOf(a, 5), batch) != null);
        OrderFixtures.rowWithText(OrderListJobTest.listOf(a, 5), batch).performClick();
        // The intent recorded from the tap is passed unchanged to buildActivity, so the detail
        // screen receives the extras the list put on it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderMergeDetailActivity.class.getName(), next.getComponent().getClassName());

        final OrderMergeDetailActivity m = Robolectric.buildActivity(OrderMergeDetailActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) m.findViewById(R.id.list);
        // Runs the posted main-looper work so the rows are bound before they are searched. The
        // idles between taps let each check change settle before the next tap.
        ShadowLooper.idleMainLooper();
        OrderFixtures.rowWithText(list, "TH" + first).findViewById(R.id.layout_check).performClick();
        ShadowLooper.idleMainLooper();
        OrderFixtures.rowWithText(list, "TH" + second).findViewById(R.id.layout_check).performClick();
        ShadowLooper.idleMainLooper();
        m.findViewById(R.id.btnMerege).performClick();

        // The assertions below run only once the detail screen is finishing; the test relies on
        // the merge request being handled by then.
        Mall.await(m::isFinishing);
        assertEquals(AppContext.getInstance().getString(R.string.label_merge_detail_tip_success), ShadowToast.getTextOfLatestToast());
        assertEquals("MERGE", OrderFixtures.delivery(first).get("Status"));
        assertEquals("MERGE", OrderFixtures.delivery(second).get("Status"));
        // the merge tab reloads: the batch now holds the merged order alone
        Mall.await(() -> {
            OrderFixtures.rowWithText(OrderListJobTest.listOf(a, 5), batch).performClick();
            Intent again = shadowOf(a).getNextStartedActivity();
            if (again == null) {
                return false; // a tap within half a second of the last is dropped
            }
            // The list passes the batch as the parcelable extra "Object".
            ActDeliveryMerge merged = again.getParcelableExtra("Object");
            return merged.getEcpActivityDeliveryMergeVO().size() == 1
                    && !merged.getEcpActivityDeliveryMergeVO().get(0).getDeliveryHeaderId().equals(first);
        });
    }
}
