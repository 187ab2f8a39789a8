/*
 * Tests that the order screens reject bad input locally. Each case opens a screen on fixture data
 * from OrderFixtures or the sibling job tests, then triggers the action. It idles the main looper
 * so the toast is in place, and checks the toast text. It then checks that nothing moved on: the
 * screen stays open, no activity starts or the stored lines are unchanged. The vehicle cases use
 * delivery 8003 copied in state EFFECT. The merge case builds its batch from JSON.
 */
package com.pelretia.cbmall.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.activity.OrderMergeDetailActivity;
import com.pelretia.cbmall.activity.ProtocolDetailActivity;
import com.pelretia.cbmall.activity.UpdateCarInfoActivity;
import com.pelretia.cbmall.bean.ActDeliveryMerge;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks of the order screens: each harmless mistake gets its message and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a tall screen: every line of a detail is laid out
public class OrderChecksTest {

    @Before
    public void setUp() {
        // Only the enterprise login is set up here, and every screen opened below runs as that
        // user.
        Mall.loginEnterprise();
    }

    private static String text(int res) {
        return AppContext.getInstance().getString(res);
    }

    @Test
    public void vehicleWithABadPlateNumberIsNotSaved() {
        final String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        OrderActivity a = OrderScreenJobTest.open(id);
        final UpdateCarInfoActivity u = OrderVehicleJobTest.tapTile(a, OrderVehicleJobTest.vehicles(a), "添加车辆");
        OrderVehicleJobTest.field(u, R.id.car_code).setText("ABC123");
        OrderVehicleJobTest.field(u, R.id.car_driver).setText("孙师傅");
        OrderVehicleJobTest.field(u, R.id.car_driver_identity).setText("330101198505050055");
        OrderVehicleJobTest.field(u, R.id.car_driver_phone).setText("13900000005");
        OrderVehicleJobTest.field(u, R.id.pack_quantity).setText("2");
        // Validation results are kept as view tags under R.id.validate. The wait ensures both
        // checks have run, with the phone passing and the plate failing, before save is pressed.
        Mall.await(() -> Boolean.TRUE.equals(OrderVehicleJobTest.field(u, R.id.car_driver_phone).getTag(R.id.validate))
                && Boolean.FALSE.equals(OrderVehicleJobTest.field(u, R.id.car_code).getTag(R.id.validate)));

        u.findViewById(R.id.save_button).performClick();
        // Idling runs the work the click posted to the main thread, so the toast exists before it
        // is read.
        ShadowLooper.idleMainLooper();

        assertEquals(text(R.string.tips_error_plate), ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());
        // The delivery still has only the one vehicle line it started with, so nothing was saved.
        assertEquals(1, OrderFixtures.transLines(id).size());
    }

    @Test
    public void printedVehicleCannotBeChanged() {
        final String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        OrderActivity a = OrderScreenJobTest.open(id);
        // The tile with this plate belongs to a printed vehicle, so its edit screen opens with
        // save disabled, delete hidden and the plate locked.
        UpdateCarInfoActivity u = OrderVehicleJobTest.tapTile(a, OrderVehicleJobTest.vehicles(a), "浙A12345");
        android.widget.Button save = (android.widget.Button) u.findViewById(R.id.save_button);
        assertEquals("已打印", save.getText().toString());
        assertFalse(save.isEnabled());
        assertFalse(u.findViewById(R.id.delete_button).isShown());
        assertFalse(u.findViewById(R.id.car_code).isEnabled());
    }

    @Test
    public void agreementOrderNeedsACheckedLineAndAValidAgreement() {
        ProtocolDetailActivity d = ProtocolOrderJobTest.openDetail(0, "XY13001");
        d.findViewById(R.id.create_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(text(R.string.tips_at_least_select), ShadowToast.getTextOfLatestToast());
        // No order screen is started when no line is checked.
        assertNull(shadowOf(d).getNextStartedActivity());

        // an agreement that is not yet valid offers no order at all
        ProtocolDetailActivity pending = ProtocolOrderJobTest.openDetail(2, "XY13002");
        // For agreement XY13002 the create button is hidden, not just disabled.
        assertFalse(pending.findViewById(R.id.create_button).isShown());
    }

    private static String order(String number, String product, String price) {
        // Each order uses the given number as header id and delivery number, and the number with 1
        // appended as line id (M1 gives M11). Quantity is 5 and the unit is 吨.
        return "{\"DeliveryHeaderId\":\"" + number + "\",\"DeliveryLineId\":\"" + number + "1\",\"DeliveryNumber\":\""
                + number + "\",\"ProductName\":\"" + product + "\",\"ExecutionPrice\":\"" + price
                + "\",\"DeliveryQuantity\":\"5\",\"UomName\":\"吨\"}";
    }

    private static void tick(RecyclerView list, String number) {
        // The tick goes through the row's check area, and idling lets the selection settle before
        // the next merge tap.
        OrderFixtures.rowWithText(list, number).findViewById(R.id.layout_check).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void mergeExpecting(OrderMergeDetailActivity m, int tip) {
        m.findViewById(R.id.btnMerege).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(text(tip), ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
    }

    @Test
    public void mergeNeedsTwoOrdersOfTheSameProductAndPrice() throws Exception {
        // a batch as the merge tab hands it on (not sent anywhere)
        ActDeliveryMerge batch = new Gson().fromJson("{\"BatchNumber\":\"B-CHECK\",\"ecpActivityDeliveryMergeVOList\":["
                + order("M1", "92号汽油", "6800") + "," + order("M2", "92号汽油", "6800") + ","
                + order("M3", "0号柴油", "6800") + "]}", ActDeliveryMerge.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMergeDetailActivity.class).putExtra("Object", batch);
        OrderMergeDetailActivity m = Robolectric.buildActivity(OrderMergeDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) m.findViewById(R.id.list);
        ShadowLooper.idleMainLooper();

        // With nothing ticked the first tip shows; one tick (M1) gives the second; M1 with M3,
        // same price 6800 but another product, gives the third.
        mergeExpecting(m, R.string.label_merge_detail_tip1);
        tick(list, "M1");
        // 600 ms is past the half-second window, so the next merge tap is not ignored.
        Thread.sleep(600); // the merge button takes one tap per half second
        mergeExpecting(m, R.string.label_merge_detail_tip2);
        tick(list, "M3");
        Thread.sleep(600);
        mergeExpecting(m, R.string.label_merge_detail_tip3);
    }
}
