package com.pelretia.cbmall.wallet;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.CommitYhbActivity;
import com.pelretia.cbmall.activity.EditCarActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.pelretia.cbmall.wallet.WalletSupport.awaitChecked;
import static com.pelretia.cbmall.wallet.WalletSupport.customerValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The input checks: an amount over the available Yhb or none at all, a bad plate or ID
 * number; each is answered on the screen and nothing reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletChecksTest {

    @Before
    public void setUp() throws Exception {
        // Start has to come first: it sets the HTTP proxy that the real loginEcpUser call inside
        // loginEnterprise goes through.
        Mall.start();
        Mall.loginEnterprise();
    }

    @Test
    public void yhbAmountOverAvailableIsCappedAndEmptyIsRefused() {
        // Read from the store before the screen opens, then passed as the amount extra; it is read
        // again at the end to show that nothing changed it.
        String available = customerValue("AvailableAmount");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitYhbActivity.class).putExtra("Object", available);
        CommitYhbActivity activity = Robolectric.buildActivity(CommitYhbActivity.class, intent).setup().get();
        EditText amount = (EditText) activity.findViewById(R.id.amount);

        // The field is still empty here, so the first check refused is the missing amount.
        activity.findViewById(R.id.commit).performClick();
        assertEquals("请填写申请金额", ShadowToast.getTextOfLatestToast());

        // a lone decimal point counts as zero, and the label still follows what is typed next
        amount.setText(".");
        amount.setText(".5");
        // The expected label is worked out with BigDecimal and toPlainString so its scale follows
        // the stored value, e.g. "100.00" minus ".5" gives "99.50".
        assertEquals(activity.getString(R.string.label_remain_yhb, new java.math.BigDecimal(available).subtract(new java.math.BigDecimal(".5")).toPlainString()),
                ((TextView) activity.findViewById(R.id.remain_amount)).getText().toString());

        // One above the available amount, e.g. "100.00" becomes "101.00", which brings the toast,
        // resets the field to the available amount and leaves "0" remaining.
        amount.setText(new java.math.BigDecimal(available).add(java.math.BigDecimal.ONE).toPlainString());
        assertEquals("不能超过当前可用油惠币", ShadowToast.getTextOfLatestToast());
        assertEquals(available, amount.getText().toString());
        assertEquals(activity.getString(R.string.label_remain_yhb, "0"),
                ((TextView) activity.findViewById(R.id.remain_amount)).getText().toString());
        // An open activity and an unchanged AvailableAmount show that the refused amount never
        // went to the server.
        assertFalse(activity.isFinishing());
        assertEquals(available, customerValue("AvailableAmount"));

        // without the amount extra there is nothing to apply for: any amount is capped to none
        CommitYhbActivity none = Robolectric.buildActivity(CommitYhbActivity.class).setup().get();
        ((EditText) none.findViewById(R.id.amount)).setText("1");
        // With no extra the cap is none at all, so the typed "1" is cleared.
        assertEquals("", ((EditText) none.findViewById(R.id.amount)).getText().toString());
        assertEquals(none.getString(R.string.label_remain_yhb, "0"), ((TextView) none.findViewById(R.id.remain_amount)).getText().toString());
    }

    /**
     * Only sets the four fields in form order; the wait for their checks is left to
     * submitAndExpect.
     */
    private static void fill(EditCarActivity a, String plate, String driver, String id, String phone) {
        ((EditText) a.findViewById(R.id.car_code)).setText(plate);
        ((EditText) a.findViewById(R.id.car_driver)).setText(driver);
        ((EditText) a.findViewById(R.id.car_driver_identity)).setText(id);
        ((EditText) a.findViewById(R.id.car_driver_phone)).setText(phone);
    }

    /**
     * Taps submit once the fields' checks have run on their current text, then expects tip as the
     * latest toast, with the activity still open.
     */
    private static void submitAndExpect(EditCarActivity a, int tip) {
        EditText[] fields = {(EditText) a.findViewById(R.id.car_code), (EditText) a.findViewById(R.id.car_driver),
                (EditText) a.findViewById(R.id.car_driver_identity), (EditText) a.findViewById(R.id.car_driver_phone)};
        for (EditText f : fields) {
            // Dropping the tag means a result left over from the previous fill cannot count as the
            // result for the new text.
            f.setTag(R.id.validate, null);
        }
        awaitChecked(fields);
        a.findViewById(R.id.summit_button).performClick();
        assertEquals(a.getString(tip), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void badPlateOrIdNumberIsRefused() throws Exception {
        EditCarActivity activity = Robolectric.buildActivity(EditCarActivity.class).setup().get();
        // Only the plate is wrong here, so the plate tip is the one expected; the 18-character ID
        // is kept valid.
        fill(activity, "浙12345", "何师傅", "330101198001010011", "13900000011");
        submitAndExpect(activity, R.string.tips_error_plate);

        Thread.sleep(600); // the submit button takes one tap per 500 ms
        // Now the plate is valid and the ID number has only 14 digits, so the ID card tip is
        // expected.
        fill(activity, "浙K0C701", "何师傅", "33010119800101", "13900000011");
        submitAndExpect(activity, R.string.tips_error_id_card);
        // The valid plate of the second try never reached the cars table.
        assertNull(Mall.server().find("cars", "PlateNumber", "浙K0C701"));
    }
}
