/*
 * Exercises OrderActivity on copied orders. open starts it with the id in the Order extra and
 * waits until tab 0 shows the order number; pager and page reach the two tabs through the adapter.
 * The tests cover the tab layout and the 派车 jump to the vehicle tab, and the detail reappearing
 * after recreate. They also cover paying an APPROVED order from the customer's OnlineEffectable
 * balance, closing an EFFECT order and claiming the reward on an approved line, which the server
 * keeps in the first line's Attribute11. OrderVehicleJobTest reuses open, page and confirm.
 */
package com.pelretia.cbmall.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.fragment.OrderDetailFragment;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.YouDiDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An order opened in OrderActivity (detail and vehicle tabs), paid,
 * closed, and its 惜售 reward claimed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a tall screen: every line of a detail is laid out
public class OrderScreenJobTest {

    @Before
    public void setUp() {
        Mall.loginEnterprise();
    }

    static ViewPager pager(OrderActivity a) {
        return (ViewPager) a.findViewById(R.id.viewPager);
    }

    /** The page of tab i, once the order has loaded. */
    static View page(OrderActivity a, int i) {
        // The adapter is null until the activity has set it up, so page returns null then and
        // callers keep polling.
        BaseFragmentPagerAdapter adapter = (BaseFragmentPagerAdapter) pager(a).getAdapter();
        return adapter == null ? null : adapter.getItem(i).getView();
    }

    /** Opens the order as the list does and waits until its detail shows the order number. */
    static OrderActivity open(String id) {
        // "Order" carries the DeliveryHeaderId, the same extra OrderListJobTest expects on the
        // intent the list starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("Order", id);
        final OrderActivity a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        Mall.await(() -> page(a, 0) != null && OrderFixtures.viewWithText(page(a, 0), "TH" + id) != null);
        return a;
    }

    static void confirm() {
        // Idles first so the dialog opened by the previous tap exists. getLatestDialog returns the
        // last dialog shown, so this confirms whichever dialog that tap opened.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    static String reward(String id) {
        // Reads Attribute11 of the first order line only and turns a missing value into an empty
        // string, so the waits below can test isEmpty.
        Object r = ((java.util.List<Map<String, Object>>) OrderFixtures.delivery(id).get("SearchEcpExDeliveryLinesVO")).get(0).get("Attribute11");
        return r == null ? "" : r.toString();
    }

    @Test
    public void orderOpensWithDetailAndVehicleTabs() {
        String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        final OrderActivity a = open(id);

        // Exactly two tabs: detail at 0 and vehicles at 1.
        assertEquals(2, pager(a).getAdapter().getCount());
        assertEquals("车辆信息", pager(a).getAdapter().getPageTitle(1).toString());
        String detail = OrderFixtures.allText(page(a, 0));
        // detail is passed as the message, so a missing text prints everything that was laid out.
        assertTrue(detail, detail.contains("苯乙烯") && detail.contains("关闭订单") && detail.contains("派车"));

        // 派车 switches to the vehicle tab: the order's vehicle and the tile to add one
        page(a, 0).findViewById(R.id.add_car).performClick();
        // Idling runs the page switch the tap posted before getCurrentItem is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager(a).getCurrentItem());
        final RecyclerView grid = (RecyclerView) page(a, 1).findViewById(R.id.list);
        // The plate and driver come from the vehicle line copied along with the seed order.
        Mall.await(() -> OrderFixtures.rowWithText(grid, "浙A12345") != null);
        assertTrue(OrderFixtures.allText(grid).contains("赵师傅"));
        assertTrue(OrderFixtures.allText(grid).contains("添加车辆"));
    }

    @Test
    public void orderDetailIsShownAgainAfterTheScreenIsRecreated() {
        String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("Order", id);
        // The controller is kept so recreate can rebuild the activity. controller.get returns the
        // current instance, so the lambdas call it each time instead of holding one activity.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, intent).setup();
        Mall.await(() -> page(controller.get(), 0) != null && OrderFixtures.viewWithText(page(controller.get(), 0), "TH" + id) != null);

        controller.recreate(); // e.g. the screen is rotated
        Mall.await(() -> {
            // After recreate the test scans the fragment manager for an OrderDetailFragment whose
            // view shows the order number, instead of going through page.
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderDetailFragment && f.getView() != null && OrderFixtures.viewWithText(f.getView(), "TH" + id) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void approvedOrderIsPaidFromTheBalance() {
        String id = OrderFixtures.copyDelivery("8002", "APPROVED");
        Map<String, Object> customer = Mall.server().customer("2001");
        // OnlineEffectable is stored as a string; it is read before paying so the drop can be
        // measured.
        double before = Double.parseDouble((String) customer.get("OnlineEffectable"));
        final OrderActivity a = open(id);

        page(a, 0).findViewById(R.id.summit_button).performClick();
        // Polled because the confirmation dialog need not exist right after the tap.
        Mall.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // EFFECT status on the server marks the payment as done, and only then is the balance
        // compared.
        Mall.await(() -> "EFFECT".equals(OrderFixtures.delivery(id).get("Status")));
        double after = Double.parseDouble((String) Mall.server().customer("2001").get("OnlineEffectable"));
        // The balance must fall by exactly SumExecutionPrice, within 0.001 for double rounding;
        // for example, a balance of 1000 and a price of 250 must leave 750.
        assertEquals(before - Double.parseDouble((String) OrderFixtures.delivery(id).get("SumExecutionPrice")), after, 0.001);
        // the screen turns into an effective order: 关闭订单 and 派车
        Mall.await(() -> page(a, 0).findViewById(R.id.add_car).getVisibility() == View.VISIBLE);
    }

    @Test
    public void effectiveOrderIsClosed() {
        String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        final OrderActivity a = open(id);

        // cancel_button opens a confirmation dialog, which confirm accepts.
        page(a, 0).findViewById(R.id.cancel_button).performClick();
        confirm();

        // The screen finishes after the close, and the server record must then read CLOSED.
        Mall.await(a::isFinishing);
        assertEquals("CLOSED", OrderFixtures.delivery(id).get("Status"));
    }

    @Test
    public void rewardIsClaimedOnAnApprovedLine() {
        String id = OrderFixtures.copyDelivery("8002", "APPROVED");
        final OrderActivity a = open(id);
        final RecyclerView list = (RecyclerView) page(a, 0).findViewById(R.id.list);
        // Waits until the approved line's reward area is bound in the list.
        Mall.await(() -> list.findViewById(R.id.layout_product_youdi) != null);

        list.findViewById(R.id.layout_product_youdi).performClick();
        // The tap opens a YouDiDialog; its input takes the amount "1" and dialog_positive submits
        // it.
        Mall.await(() -> ShadowDialog.getLatestDialog() instanceof YouDiDialog);
        Dialog youdi = ShadowDialog.getLatestDialog();
        ((EditText) youdi.findViewById(R.id.dialog_input)).setText("1");
        youdi.findViewById(R.id.dialog_positive).performClick();

        // the server records the reward on the line and the reloaded order shows it
        Mall.await(() -> !reward(id).isEmpty());
        // The screen is compared against the server's stored value, so the test does not depend on
        // how the reward text is worded.
        Mall.await(() -> OrderFixtures.allText(list).contains(reward(id)));
    }
}
