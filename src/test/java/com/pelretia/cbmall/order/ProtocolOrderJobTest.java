/*
 * Walks from ProtocolActivity's agreement tabs to a new delivery. XY13002 must show on tab 2 but
 * not on tab 0, while XY13001 shows on tab 0. openDetail opens XY13001, where the 92号汽油 line is
 * checked and create_button starts MakeOrderActivity. The order whose id came in the Order extra
 * is then read from the server. It must have status MAKING, Attribute5 13001 and a single line of
 * product 3001. listOf here does for this activity's pager what OrderListJobTest.listOf does for
 * the order list.
 */
package com.pelretia.cbmall.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeOrderActivity;
import com.pelretia.cbmall.activity.ProtocolActivity;
import com.pelretia.cbmall.activity.ProtocolDetailActivity;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A purchase agreement is chosen from the valid tab and a delivery order is made from its
 * checked lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a tall screen: every line of a detail is laid out
public class ProtocolOrderJobTest {

    @Before
    public void setUp() {
        Mall.loginEnterprise();
    }

    static RecyclerView listOf(ProtocolActivity a, int tab) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        Fragment f = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // Returns null while the tab's fragment has no view, so callers keep polling.
        return f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.list);
    }

    /** Opens the agreement list and the detail of the agreement shown with this number in that tab. */
    static ProtocolDetailActivity openDetail(int tab, String number) {
        // Builds a new ProtocolActivity on each call, then waits for the numbered row in the given
        // tab and taps it.
        final ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Mall.await(() -> listOf(a, tab) != null && OrderFixtures.rowWithText(listOf(a, tab), number) != null);
        OrderFixtures.rowWithText(listOf(a, tab), number).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The detail screen is built from the recorded intent, so it receives the agreement the
        // row passed.
        assertEquals(ProtocolDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProtocolDetailActivity.class, next).setup().get();
    }

    @Test
    public void orderIsMadeFromTheCheckedAgreementLine() {
        final ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // Both tabs must show rows before the absence check; otherwise a tab 0 that had not loaded
        // yet would pass it.
        Mall.await(() -> listOf(a, 2) != null && OrderFixtures.rowWithText(listOf(a, 2), "XY13002") != null);
        Mall.await(() -> listOf(a, 0) != null && OrderFixtures.rowWithText(listOf(a, 0), "XY13001") != null);
        assertNull(OrderFixtures.rowWithText(listOf(a, 0), "XY13002"));

        // openDetail builds its own ProtocolActivity, so the activity above serves only the tab
        // checks.
        final ProtocolDetailActivity d = openDetail(0, "XY13001");
        final RecyclerView lines = (RecyclerView) d.findViewById(R.id.list);
        // 0号柴油 is awaited as the sign that the lines have loaded, but only 92号汽油 is checked.
        Mall.await(() -> OrderFixtures.rowWithText(lines, "0号柴油") != null);
        assertTrue(d.findViewById(R.id.create_button).isShown());
        OrderFixtures.rowWithText(lines, "92号汽油").performClick();
        d.findViewById(R.id.create_button).performClick();

        // peekNextStartedActivity leaves the intent in place, so polling does not consume it
        // before getNextStartedActivity reads it.
        Mall.await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen finishes once it has handed over to MakeOrderActivity.
        assertTrue(d.isFinishing());
        Map<String, Object> order = OrderFixtures.delivery(next.getStringExtra("Order"));
        assertEquals("MAKING", order.get("Status"));
        // The new order must be linked to the chosen XY13001 agreement through Attribute5.
        assertEquals("13001", order.get("Attribute5"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> orderLines = (List<Map<String, Object>>) order.get("SearchEcpExDeliveryLinesVO");
        // One line only: the unchecked 0号柴油 line must not be carried into the order.
        assertEquals(1, orderLines.size());
        assertEquals("3001", orderLines.get(0).get("ProductId"));
    }
}
