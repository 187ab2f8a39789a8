/*
 * Drives the vehicle form UpdateCarInfoActivity from the vehicle tab of an EFFECT order copy.
 * vehicles switches the pager to tab 1. tapTile taps a grid tile and builds the form from the
 * intent it started, and awaitValid waits until every field in CHECKED carries a TRUE tag under
 * R.id.validate. One test adds a vehicle picked in SelectCarOrProductActivity and checks the saved
 * trans line. The other seeds an extra MAKING line, edits its pack quantity, then deletes it and
 * expects one line to be left.
 */
package com.pelretia.cbmall.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.activity.SelectCarOrProductActivity;
import com.pelretia.cbmall.activity.UpdateCarInfoActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A vehicle is added to an effective order (picked from the customer's vehicles),
 * then edited and deleted, each through UpdateCarInfoActivity against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a tall screen: every line of a detail is laid out
public class OrderVehicleJobTest {
    /** The fields the save button checks (besides the hidden tank volume). */
    static final int[] CHECKED = {R.id.product_name, R.id.car_code, R.id.pack_quantity, R.id.car_driver,
            R.id.car_driver_identity, R.id.car_driver_phone};

    /**
     * Runs before each test, so the order screens open with an enterprise login.
     */
    @Before
    public void setUp() {
        Mall.loginEnterprise();
    }

    /** The order's vehicle tab, once shown. */
    static RecyclerView vehicles(final OrderActivity a) {
        // Switching the tab and idling lets tab 1's page be created before its list is fetched.
        a.getViewPager().setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return (RecyclerView) OrderScreenJobTest.page(a, 1).findViewById(R.id.list);
    }

    /** Taps the tile with this text and opens the vehicle form it starts. */
    static UpdateCarInfoActivity tapTile(OrderActivity a, RecyclerView grid, String text) {
        // Waits for the tile because the grid fills only after the order loads.
        Mall.await(() -> OrderFixtures.rowWithText(grid, text) != null);
        OrderFixtures.rowWithText(grid, text).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateCarInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UpdateCarInfoActivity.class, next).setup().get();
    }

    static TextView field(UpdateCarInfoActivity u, int id) {
        return (TextView) u.findViewById(id);
    }

    /** Waits until every field's check has run and passed (the checks run a second after typing). */
    static void awaitValid(final UpdateCarInfoActivity u) {
        Mall.await(() -> {
            for (int id : CHECKED) {
                // Boolean.TRUE.equals treats a missing tag as not yet validated, so a field whose
                // check has not run keeps the wait going.
                if (!Boolean.TRUE.equals(field(u, id).getTag(R.id.validate))) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Returns the first trans line of the order with this plate, or null when no line has it.
     */
    static Map<String, Object> lineWithPlate(String orderId, String plate) {
        for (Map<String, Object> l : OrderFixtures.transLines(orderId)) {
            if (plate.equals(l.get("PlateNumber"))) {
                return l;
            }
        }
        return null;
    }

    @Test
    public void vehicleFromTheCustomersListIsAdded() {
        final String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        final OrderActivity a = OrderScreenJobTest.open(id);
        final RecyclerView grid = vehicles(a);
        final UpdateCarInfoActivity u = tapTile(a, grid, "添加车辆");
        // the order's only product is chosen at once
        assertEquals("苯乙烯", field(u, R.id.product_name).getText().toString());

        // The picker is built from the intent the form started, so it receives the extras the form
        // set.
        u.findViewById(R.id.select_car).performClick();
        Intent pick = shadowOf(u).getNextStartedActivity();
        assertEquals(SelectCarOrProductActivity.class.getName(), pick.getComponent().getClassName());
        final SelectCarOrProductActivity picker = Robolectric.buildActivity(SelectCarOrProductActivity.class, pick).setup().get();
        final RecyclerView cars = (RecyclerView) picker.findViewById(R.id.list);
        Mall.await(() -> OrderFixtures.rowWithText(cars, "浙B54321") != null);
        OrderFixtures.rowWithText(cars, "浙B54321").performClick();
        assertTrue(picker.isFinishing());
        assertEquals("钱师傅", field(u, R.id.car_driver).getText().toString());

        // Only the pack quantity is typed; the other checked fields are already filled from the
        // chosen product and vehicle.
        field(u, R.id.pack_quantity).setText("5");
        awaitValid(u);
        // Save is tapped only after every checked field has passed.
        u.findViewById(R.id.save_button).performClick();

        Mall.await(u::isFinishing);
        assertEquals(AppContext.getInstance().getString(R.string.tips_operate_success), ShadowToast.getTextOfLatestToast());
        Map<String, Object> added = lineWithPlate(id, "浙B54321");
        assertNotNull(added);
        // PackQuantity is stored as the typed string, and IdCardNumber must match the vehicle
        // picked from the customer's list.
        assertEquals("5", added.get("PackQuantity"));
        assertEquals("330101198202020022", added.get("IdCardNumber"));
        // the order screen reloads and shows the new vehicle
        Mall.await(() -> OrderFixtures.rowWithText(grid, "浙B54321") != null);
    }

    @Test
    public void vehicleLineIsEditedThenDeleted() {
        final String id = OrderFixtures.copyDelivery("8003", "EFFECT");
        // The extra line is added under the store's lock, as copyDelivery does, because its list
        // lives in the store shared by all tests. It is a shallow copy of the first trans line
        // with a new id, plate, quantity and MAKING status.
        synchronized (Mall.server().root()) {
            Map<String, Object> line = new LinkedHashMap<>(OrderFixtures.transLines(id).get(0));
            line.put("DeliveryTransLineId", Mall.server().nextId());
            line.put("PlateNumber", "浙C11111");
            line.put("PackQuantity", "4");
            line.put("Status", "MAKING");
            line.put("StatusMeaning", "制单中");
            OrderFixtures.transLines(id).add(line);
        }
        // The order is opened only after the extra line exists, so the vehicle grid loads both
        // lines.
        final OrderActivity a = OrderScreenJobTest.open(id);
        final RecyclerView grid = vehicles(a);

        UpdateCarInfoActivity u = tapTile(a, grid, "浙C11111");
        // The form opens filled with the line's stored quantity.
        assertEquals("4", field(u, R.id.pack_quantity).getText().toString());
        field(u, R.id.pack_quantity).setText("6");
        awaitValid(u);
        u.findViewById(R.id.save_button).performClick();
        Mall.await(u::isFinishing);
        assertEquals("6", lineWithPlate(id, "浙C11111").get("PackQuantity"));

        // The same tile opens a fresh form for the updated line.
        final UpdateCarInfoActivity again = tapTile(a, grid, "浙C11111");
        again.findViewById(R.id.delete_button).performClick();
        // Delete asks for confirmation first, and confirm accepts it.
        OrderScreenJobTest.confirm();
        Mall.await(again::isFinishing);
        assertNull(lineWithPlate(id, "浙C11111"));
        Mall.await(() -> OrderFixtures.rowWithText(grid, "浙C11111") == null);
        List<Map<String, Object>> left = OrderFixtures.transLines(id);
        // Only the line copied from the seed order remains.
        assertEquals(1, left.size());
    }
}
