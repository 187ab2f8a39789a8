/*
 * Drives full points-order flows through Robolectric. The detail screen hands its intent to the
 * confirm screen, which writes an exOrders row, charges points and opens the order list. The
 * address editor adds and edits rows that the confirm screen's list then shows. The order list's
 * tabs run confirm-receipt and cancel through a confirmation AlertDialog. Each test checks both
 * the screen and the server rows read through PointsSupport, waiting with Mall.await for loads.
 * Seeded orders and addresses get fresh ids from the server, so rows are matched by those ids or
 * by unique names.
 */
package com.pelretia.cbmall.points;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.EditExAddressActivity;
import com.pelretia.cbmall.activity.ExOrderListActivity;
import com.pelretia.cbmall.activity.ExProductDetailActivity;
import com.pelretia.cbmall.activity.MakeExOrderActivity;
import com.pelretia.cbmall.bean.Address;
import com.pelretia.cbmall.fragment.ExOrderListFragment;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.points.PointsSupport.addAddress;
import static com.pelretia.cbmall.points.PointsSupport.addOrder;
import static com.pelretia.cbmall.points.PointsSupport.find;
import static com.pelretia.cbmall.points.PointsSupport.orderIntent;
import static com.pelretia.cbmall.points.PointsSupport.points;
import static com.pelretia.cbmall.points.PointsSupport.rows;
import static com.pelretia.cbmall.points.PointsSupport.setPoints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exchanging an item for points, delivery addresses (add, edit, delete) and the points
 * orders (confirm receipt, cancel), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderJobTest {

    @Before
    public void setUp() throws Exception {
        Mall.start();
        Mall.loginEnterprise();
    }

    private static RecyclerView list(android.app.Activity a) {
        return (RecyclerView) a.findViewById(R.id.list);
    }

    /**
     * Returns the first row marked DefAddr Y; if the customer has none, the test fails with an
     * AssertionError rather than getting null.
     */
    private static Map<String, Object> defaultAddress() {
        for (Map<String, Object> a : rows("addresses")) {
            if ("Y".equals(a.get("DefAddr"))) {
                return a;
            }
        }
        throw new AssertionError("no default address");
    }

    /** Item without specs → confirm screen (default address preselected) → order; points drop. */
    @Test
    public void exchangeItemForPoints() {
        // 5000 points covers item 15002 at 500, which leaves the 4500 asserted after submit.
        setPoints(5000);
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), ExProductDetailActivity.class).putExtra("Id", "15002");
        ExProductDetailActivity detail = Robolectric.buildActivity(ExProductDetailActivity.class, detailIntent).setup().get();
        View submit = detail.findViewById(R.id.submit_button);
        Mall.await(() -> texts(detail.getWindow().getDecorView(), R.id.product_name).contains("车载充电器"));
        Mall.await(submit::isEnabled);
        submit.performClick();
        // The intent the detail screen really sent is reused to build the confirm screen, unlike
        // the other tests, which use orderIntent.
        Intent orderIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MakeExOrderActivity.class.getName(), orderIntent.getComponent().getClassName());

        MakeExOrderActivity confirm = Robolectric.buildActivity(MakeExOrderActivity.class, orderIntent).setup().get();
        RecyclerView list = list(confirm);
        // The expected receiver comes from the server's default address, whose row must show as
        // checked on the confirm screen.
        Map<String, Object> address = defaultAddress();
        String receiver = String.valueOf(address.get("Name"));
        Mall.await(() -> texts(list, R.id.name).contains(receiver));
        assertTrue(texts(list, R.id.total_price).contains("兑换小计:500"));
        assertTrue(((CheckBox) rowWithText(list, receiver).findViewById(R.id.checkBox)).isChecked());
        // Counted before submit, so exactly one new row is expected afterwards.
        int before = rows("exOrders").size();

        assertEquals("提交", ((TextView) confirm.findViewById(R.id.submit_button)).getText().toString());
        confirm.findViewById(R.id.submit_button).performClick();
        // Submitting finishes the confirm screen, so that is the wait point before the server
        // checks.
        Mall.await(confirm::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4500, Integer.parseInt(points()));
        List<Map<String, Object>> orders = rows("exOrders");
        assertEquals(before + 1, orders.size());
        // The newest order is taken as the last row of the customer's list.
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals(receiver, order.get("ReceiverName"));
        assertEquals(address.get("Zip"), order.get("ReceiverZip"));
        assertEquals(address.get("Addr"), order.get("ReceiverAddress"));
        assertEquals("WAIT_SELLER_SEND_GOODS", order.get("Status"));
        // The confirm screen opens the order list, and that same intent is used to build the list
        // screen below.
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ExOrderListActivity.class.getName(), next.getComponent().getClassName());

        // the order shows in the points orders
        ExOrderListActivity ordersScreen = Robolectric.buildActivity(ExOrderListActivity.class, next).setup().get();
        // Position 0 is the all-orders tab, found by the Position argument of its fragment.
        RecyclerView all = tab(ordersScreen, 0);
        Mall.await(() -> texts(all, R.id.order_code).contains("订单编号:" + order.get("TOrderCode")));
    }

    /** Add an address (area from the city.json popup) from the confirm screen, then edit it. */
    @Test
    public void addAndEditAddress() {
        // The confirm screen is opened directly from orderIntent for item 15002 with a quantity of
        // 1.
        MakeExOrderActivity confirm = Robolectric.buildActivity(MakeExOrderActivity.class, orderIntent("15002", 1)).setup().get();
        RecyclerView list = list(confirm);
        Mall.await(() -> !texts(list, R.id.name).isEmpty());

        // The add button is on the row that shows 兑换数量:1, not on an address row.
        rowWithText(list, "兑换数量:1").findViewById(R.id.add_button).performClick();
        Intent addIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(EditExAddressActivity.class.getName(), addIntent.getComponent().getClassName());
        EditExAddressActivity add = Robolectric.buildActivity(EditExAddressActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("李收货");
        ((EditText) add.findViewById(R.id.phone)).setText("13611112222");
        ((EditText) add.findViewById(R.id.address)).setText("长安街1号");
        ((EditText) add.findViewById(R.id.postcode)).setText("100000");
        // Tapping the area field opens a region popup; pressing its button accepts the current
        // selection, which must fill in 北京市东城区.
        add.findViewById(R.id.area).performClick();
        Mall.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.button).performClick();
        assertEquals("北京市东城区", ((android.widget.TextView) add.findViewById(R.id.area)).getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_save);
        Mall.await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved row splits the area into State and Area, and a new address is not made the
        // default.
        Map<String, Object> saved = find("addresses", "Name", "李收货");
        assertNotNull(saved);
        assertEquals("北京市", saved.get("State"));
        assertEquals("东城区", saved.get("Area"));
        assertEquals("N", saved.get("DefAddr"));
        // The confirm list must reload after the editor finishes, so the new name appears without
        // rebuilding the screen.
        Mall.await(() -> texts(list, R.id.name).contains("李收货"));

        // edit it: the name changes, the region stays
        rowWithText(list, "李收货").findViewById(R.id.edit).performClick();
        // The edit intent carries the Address as a Parcelable under Object, and its AddrId must
        // match the saved row.
        Intent editIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(saved.get("AddrId"), editIntent.<Address>getParcelableExtra("Object").getAddrId());
        EditExAddressActivity edit = Robolectric.buildActivity(EditExAddressActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.name)).setText("李收货二");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        Mall.await(edit::isFinishing);
        // Looked up by AddrId instead of by name, because the name has just changed.
        Map<String, Object> changed = find("addresses", "AddrId", String.valueOf(saved.get("AddrId")));
        assertEquals("李收货二", changed.get("Name"));
        // Editing only the name keeps the region fields that the popup set.
        assertEquals("北京市", changed.get("City"));
        Mall.await(() -> texts(list, R.id.name).contains("李收货二"));
    }

    /** Deleting an address that is not the default one. */
    @Test
    public void deleteAddress() {
        // A non-default address is seeded first, because the default one cannot be deleted.
        String id = addAddress("王临时", "N");
        MakeExOrderActivity confirm = Robolectric.buildActivity(MakeExOrderActivity.class, orderIntent("15002", 1)).setup().get();
        RecyclerView list = list(confirm);
        Mall.await(() -> texts(list, R.id.name).contains("王临时"));
        rowWithText(list, "王临时").findViewById(R.id.delete).performClick();
        // The wait needs both the server row to be gone and the list to drop the name.
        Mall.await(() -> find("addresses", "AddrId", id) == null && !texts(list, R.id.name).contains("王临时"));
        assertEquals("地址删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the list in the ExOrderListFragment whose Position argument matches; fragments of
     * other types are skipped, and a missing tab fails the test.
     */
    private static RecyclerView tab(ExOrderListActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExOrderListFragment && f.getArguments().getInt("Position") == position) {
                return (RecyclerView) f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * Drains the looper so the dialog opened by the click exists, then presses its positive
     * button; the cast fails if the latest dialog is not an AlertDialog.
     */
    private static void confirmDialog() {
        PointsSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Orders by state; confirming receipt finishes an order, cancelling closes one and gives the points back. */
    @Test
    public void confirmReceiptAndCancel() {
        // Seeds two orders: one waiting for receipt at 600 points and one waiting for shipping at
        // 500 points.
        String toReceive = addOrder("WAIT_BUYER_CONFIRM_GOODS", "待收货", "600");
        String toSend = addOrder("WAIT_SELLER_SEND_GOODS", "待发货", "500");
        // The balance is read after seeding, so only the refund from the cancel can change it.
        int pointsBefore = Integer.parseInt(points());
        ExOrderListActivity activity = Robolectric.buildActivity(ExOrderListActivity.class).setup().get();
        RecyclerView all = tab(activity, 0);
        // Tab 4 lists orders waiting for receipt, so it must hold toReceive but not toSend.
        RecyclerView receiving = tab(activity, 4);
        Mall.await(() -> texts(all, R.id.order_code).contains("订单编号:JF" + toSend)
                && texts(receiving, R.id.order_code).contains("订单编号:JF" + toReceive));
        // the pager lays the page out (texts lays out only the list)
        assertTrue(((View) all.getParent()).getHeight() > 0);
        assertFalse(texts(receiving, R.id.order_code).contains("订单编号:JF" + toSend));
        // Every row in that tab must show the waiting-for-receipt status name.
        for (String status : texts(receiving, R.id.order_status)) {
            assertEquals("待收货", status);
        }

        View confirmRow = rowWithText(all, "订单编号:JF" + toReceive);
        // An order waiting for receipt offers 确认收货 on its button.
        assertEquals("确认收货", texts(confirmRow, R.id.submit_button).get(0));
        confirmRow.findViewById(R.id.submit_button).performClick();
        confirmDialog();
        // Confirming sets the server status to TRADE_FINISHED; the row text changes to 已完成 only
        // after the list refreshes.
        Mall.await(() -> "TRADE_FINISHED".equals(find("exOrders", "Tid", toReceive).get("Status")));
        Mall.await(() -> texts(rowWithText(all, "订单编号:JF" + toReceive), R.id.order_status).contains("已完成"));

        View cancelRow = rowWithText(all, "订单编号:JF" + toSend);
        // An order waiting for shipping offers 取消 on the same button instead.
        assertEquals("取消", texts(cancelRow, R.id.submit_button).get(0));
        cancelRow.findViewById(R.id.submit_button).performClick();
        confirmDialog();
        Mall.await(() -> "TRADE_CLOSED".equals(find("exOrders", "Tid", toSend).get("Status")));
        // Cancelling refunds the order's ConsumePointFee: for example, 4500 before plus 500 gives
        // 5000.
        assertEquals(pointsBefore + 500, Integer.parseInt(points()));
    }
}
