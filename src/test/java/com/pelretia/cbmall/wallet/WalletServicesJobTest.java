package com.pelretia.cbmall.wallet;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.AdvanceActivity;
import com.pelretia.cbmall.activity.CarActivity;
import com.pelretia.cbmall.activity.EditCarActivity;
import com.pelretia.cbmall.activity.InviteActivity;
import com.pelretia.cbmall.activity.PayInfoListActivity;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.first;
import static com.pelretia.cbmall.browse.ScreenTestSupport.layoutAll;
import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.wallet.WalletSupport.CUSTOMER;
import static com.pelretia.cbmall.wallet.WalletSupport.awaitChecked;
import static com.pelretia.cbmall.wallet.WalletSupport.customerValue;
import static com.pelretia.cbmall.wallet.WalletSupport.rows;
import static com.pelretia.cbmall.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Prepaid balance with its chart, payment records, saved vehicles (list, add, edit,
 * delete) and inviting friends, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletServicesJobTest {

    @Before
    public void setUp() throws Exception {
        Mall.start();
        Mall.loginEnterprise();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the store's row order; deleteVehicles relies on it when it reads the eighth plate.
     */
    private static List<String> plates() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> car : rows("cars", "CustomerId", CUSTOMER)) {
            out.add(String.valueOf(car.get("PlateNumber")));
        }
        return out;
    }

    /**
     * The list sits in the fragment in content_frame, so it is looked up through that fragment's
     * view rather than the activity's own layout.
     */
    private static RecyclerView carList(CarActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (RecyclerView) f.getView().findViewById(R.id.list);
    }

    /** The amounts, the pay / income bars, and a tapped bar's date and amount. */
    @Test
    public void advanceShowsBalanceAndChart() {
        AdvanceActivity activity = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The fullwidth yen sign shows up once the balance call has come back, so the other
        // amounts can be compared without waiting again.
        Mall.await(() -> text(root, R.id.custAmount).startsWith("\uffe5"));
        assertEquals("\uffe5" + customerValue("OnlineEffectable"), text(root, R.id.onlineEffectable));
        assertEquals("\uffe5" + customerValue("ValidAmount"), text(root, R.id.validAmount));
        assertEquals("\uffe5" + customerValue("SumIncomeAmount"), text(root, R.id.sumIncomeAmount));

        List<Map<String, Object>> pay = new ArrayList<>();
        List<Map<String, Object>> income = new ArrayList<>();
        // A negative Amount marks an income record and any other value a payment; the chart opens
        // on the payments, one x value per record.
        for (Map<String, Object> p : rows("payments", "CustomerId", CUSTOMER)) {
            (Double.parseDouble(String.valueOf(p.get("Amount"))) < 0 ? income : pay).add(p);
        }
        BarChart chart = (BarChart) activity.findViewById(R.id.bar_chart);
        assertEquals(pay.size(), chart.getData().getXValCount());

        // The income button swaps the chart's data to the income records.
        activity.findViewById(R.id.income_record_btn).performClick();
        assertEquals(income.size(), chart.getData().getXValCount());

        // the first bar is the oldest income record
        Map<String, Object> oldest = income.stream()
                .min(Comparator.comparing(p -> String.valueOf(p.get("CreationDate")))).get();
        // The chart has no size until it is measured and laid out, and without one the tap below
        // would hit nothing.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 600);
        // Taps the middle of the first bar: with 4 income records that is x = 1000 / 4 / 2 = 125.
        tap(chart, 1000f / income.size() / 2, 300);
        String info = text(root, R.id.dataInfo);
        // The first 10 characters of CreationDate are its yyyy-MM-dd part.
        assertTrue(info, info.contains(String.valueOf(oldest.get("CreationDate")).substring(0, 10)));
        // The amount is shown negated as float text, e.g. a stored "-300" gives "300.0".
        assertTrue(info, info.contains(String.valueOf(-Float.parseFloat(String.valueOf(oldest.get("Amount"))))));

        activity.findViewById(R.id.more_button).performClick();
        assertEquals(PayInfoListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The payment records list with their summary and account. */
    @Test
    public void payRecordsAreListed() {
        PayInfoListActivity activity = Robolectric.buildActivity(PayInfoListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        Mall.await(() -> !texts(list, R.id.amount).isEmpty());
        assertTrue(texts(list, R.id.amount).contains("\uffe5-60000"));
        assertTrue(texts(list, R.id.account).contains("账户:6222000000000001"));
    }

    /** The saved vehicles with their count. */
    @Test
    public void vehiclesAreListedWithCount() {
        CarActivity activity = Robolectric.buildActivity(CarActivity.class).setup().get();
        RecyclerView list = carList(activity);
        // Waits for a seeded plate, then checks the count label against the number of CUSTOMER's
        // car rows in the store.
        Mall.await(() -> texts(list, R.id.car_number).contains("浙B54321"));
        List<String> plates = plates();
        assertEquals(activity.getString(R.string.label_car_count, plates.size()), text(activity.getWindow().getDecorView(), R.id.count));
        assertTrue(texts(list, R.id.car_driver).contains("钱师傅"));
    }

    /** A company with no vehicles adds one from the list's menu, then edits it from its card; the list reloads. */
    @Test
    public void addAndEditVehicle() {
        // Switches to a company with no vehicles, so the list opens on its empty view.
        Mall.login("qiye2", "qiye2123");
        CarActivity cars = Robolectric.buildActivity(CarActivity.class).setup().get();
        RecyclerView list = carList(cars);
        LoadingAndRetryLayout states = first(cars.getWindow().getDecorView(), LoadingAndRetryLayout.class);
        Mall.await(() -> states.getEmptyView().isShown());

        // The intent started by the menu item is used to build the form, as the app would start
        // it.
        shadowOf(cars).clickMenuItem(R.id.action_add);
        Intent add = shadowOf(cars).getNextStartedActivity();
        assertEquals(EditCarActivity.class.getName(), add.getComponent().getClassName());
        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.car_code)).setText("苏E6H501");
        ((EditText) edit.findViewById(R.id.car_driver)).setText("孙师傅");
        ((EditText) edit.findViewById(R.id.car_driver_identity)).setText("32010119900101001x");
        ((EditText) edit.findViewById(R.id.car_driver_phone)).setText("13912345678");
        // Each field's validate tag turns TRUE once its check passes; submitting earlier would be
        // refused.
        for (int id : new int[]{R.id.car_code, R.id.car_driver, R.id.car_driver_identity, R.id.car_driver_phone}) {
            Mall.await(() -> Boolean.TRUE.equals(edit.findViewById(id).getTag(R.id.validate)));
        }
        assertEquals("提交", ((TextView) edit.findViewById(R.id.summit_button)).getText().toString());
        edit.findViewById(R.id.summit_button).performClick();
        Mall.await(edit::isFinishing);
        Map<String, Object> car = Mall.server().find("cars", "PlateNumber", "苏E6H501");
        assertNotNull(car);
        // The lowercase x typed into the ID number is stored as an uppercase X.
        assertEquals("32010119900101001X", car.get("IdCardNumber"));
        // Back on the list, the new car appears once the list has reloaded.
        Mall.await(() -> texts(list, R.id.car_number).contains("苏E6H501"));

        // edit: tap the card, change the driver
        rowWithText(list, "苏E6H501").findViewById(R.id.card).performClick();
        Intent change = shadowOf(cars).getNextStartedActivity();
        // Tapping the card passes the car as a CarInfo parcelable, and the form then opens in edit
        // mode with the edit title.
        assertEquals("苏E6H501", change.<CarInfo>getParcelableExtra("CarInfo").getPlateNumber());
        EditCarActivity edit2 = Robolectric.buildActivity(EditCarActivity.class, change).setup().get();
        assertEquals(edit2.getString(R.string.label_edit_car_info), edit2.getSupportActionBar().getTitle().toString());
        // The fields come filled in, and their checks must finish before the driver is changed.
        awaitChecked((EditText) edit2.findViewById(R.id.car_code), (EditText) edit2.findViewById(R.id.car_driver),
                (EditText) edit2.findViewById(R.id.car_driver_identity), (EditText) edit2.findViewById(R.id.car_driver_phone));
        ((EditText) edit2.findViewById(R.id.car_driver)).setText("周师傅");
        edit2.findViewById(R.id.summit_button).performClick();
        Mall.await(edit2::isFinishing);
        assertEquals("周师傅", Mall.server().find("cars", "PlateNumber", "苏E6H501").get("DriverName"));
        // The edit updates the same row in place rather than adding a second car with that plate.
        assertEquals(1, rows("cars", "PlateNumber", "苏E6H501").size());
        Mall.await(() -> texts(list, R.id.car_driver).contains("周师傅"));
    }

    /** Deleting by the swipe button (no confirmation) and by a long press (confirmed). */
    @Test
    public void deleteVehicles() {
        synchronized (Mall.server().root()) {
            // two at the top of the list, six more behind them so that the list has a second page
            for (String plate : new String[]{"鲁A0D601", "鲁A0D602", "鲁A0D611", "鲁A0D612", "鲁A0D613", "鲁A0D614", "鲁A0D615", "鲁A0D616"}) {
                Map<String, Object> car = new java.util.LinkedHashMap<>();
                car.put("CarId", Mall.server().nextId());
                car.put("CustomerId", CUSTOMER);
                car.put("UserId", "1001");
                car.put("PlateNumber", plate);
                car.put("DriverName", "吴师傅");
                // Each 鲁A0D60x plate goes in at index 0, which reverses them to 鲁A0D602, 鲁A0D601;
                // the rest are appended at the end.
                Mall.server().table("cars").add(plate.startsWith("鲁A0D60") ? 0 : Mall.server().table("cars").size(), car);
            }
        }
        // Counted after the inserts, so both deletions are measured from here.
        int before = plates().size();
        ActivityController<CarActivity> controller = Robolectric.buildActivity(CarActivity.class).setup();
        CarActivity cars = controller.get();
        RecyclerView list = carList(cars);
        View root = cars.getWindow().getDecorView();
        Mall.await(() -> texts(list, R.id.car_number).contains("鲁A0D601"));

        // The swipe delete button removes the car at once; the wait covers both the store and the
        // list.
        rowWithText(list, "鲁A0D601").findViewById(R.id.delete).performClick();
        Mall.await(() -> !plates().contains("鲁A0D601") && !texts(list, R.id.car_number).contains("鲁A0D601"));
        assertEquals(cars.getString(R.string.label_car_count, before - 1), text(root, R.id.count));
        // the first car of the second page moved up onto the first one (8 rows) and is listed
        Mall.await(() -> texts(list, R.id.car_number).contains(plates().get(7)));

        // A long press asks first, so the car is still there while the dialog shows.
        rowWithText(list, "鲁A0D602").findViewById(R.id.card).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        // the screen is recreated (e.g. rotated) while the question is open: the question goes, the car stays
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the question is not restored.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("JbDialogFragment"));
        // The recreated activity has a new list, so later checks use this one rather than the old
        // view.
        RecyclerView again = carList(controller.get());
        Mall.await(() -> texts(again, R.id.car_number).contains("鲁A0D602"));

        rowWithText(again, "鲁A0D602").findViewById(R.id.card).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Mall.await(() -> !plates().contains("鲁A0D602") && !texts(again, R.id.car_number).contains("鲁A0D602"));
        // The count label of the recreated screen is now two below the starting count.
        assertEquals(cars.getString(R.string.label_car_count, before - 2), text(controller.get().getWindow().getDecorView(), R.id.count));
    }

    /** No invite code yet: the create button makes one; the youdi total is shown. */
    @Test
    public void inviteCodeIsCreatedAndYoudiShown() {
        synchronized (Mall.server().root()) {
            // Clears CUSTOMER's codes so the create button shows, whatever earlier tests in the
            // JVM have done.
            Mall.server().table("inviteCodes").removeIf(c -> CUSTOMER.equals(String.valueOf(c.get("CodeProducer"))));
        }
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        View create = activity.findViewById(R.id.btnCreate);
        Mall.await(() -> create.getVisibility() == View.VISIBLE);
        Mall.await(() -> text(root, R.id.youdi).equals(customerValue("FLBalance")));

        // Creating hides the button; the store then holds exactly one code for CUSTOMER, and that
        // code is the one shown.
        create.performClick();
        Mall.await(() -> create.getVisibility() == View.GONE);
        List<Map<String, Object>> codes = rows("inviteCodes", "CodeProducer", CUSTOMER);
        assertEquals(1, codes.size());
        assertEquals(codes.get(0).get("InviteCode"), text(root, R.id.invite));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invite).getVisibility());

        // opened again, the existing code is shown without the create button
        InviteActivity again = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // A fresh screen shows the stored code and keeps the create button hidden.
        Mall.await(() -> codes.get(0).get("InviteCode").equals(text(again.getWindow().getDecorView(), R.id.invite)));
        assertEquals(View.GONE, again.findViewById(R.id.btnCreate).getVisibility());
    }
}
