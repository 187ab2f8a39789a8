/*
 * Creates draft orders on the server with DraftOrders.making, opens them with
 * DraftOrderJobTest.open and presses the detail page's submit button. submitAndExpect holds what a
 * refused submit must look like: the given toast, no activity started, the screen still open and
 * the server status still MAKING. typedQuantityStaysANumber checks how the quantity field handles
 * numbers instead of submitting.
 */
package com.pelretia.cbmall.draftorder;

import android.view.View;
import android.widget.EditText;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeOrderActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.pelretia.cbmall.draftorder.DraftOrderJobTest.open;
import static com.pelretia.cbmall.draftorder.DraftOrderJobTest.quantityOf;
import static com.pelretia.cbmall.draftorder.DraftOrders.detailView;
import static com.pelretia.cbmall.draftorder.DraftOrders.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks before a draft order is submitted: each mistake gets its message and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftOrderChecksTest {

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    private static void submitAndExpect(MakeOrderActivity a, String id, String toast) {
        detailView(a).findViewById(R.id.summit_button).performClick();
        // Runs posted main-looper work so the refusal toast is shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertEquals("MAKING", status(id));
    }

    @Test
    public void emptyQuantityIsRefused() {
        String id = DraftOrders.making("3012");
        MakeOrderActivity a = open(id, "聚丙烯");

        // No quantity is typed, so the message is the product name followed by
        // label_empty_quantity.
        submitAndExpect(a, id, "聚丙烯" + a.getString(R.string.label_empty_quantity));
    }

    @Test
    public void typedQuantityStaysANumber() {
        String id = DraftOrders.making("3004");
        MakeOrderActivity a = open(id, "-10号柴油");
        View page = detailView(a);
        EditText quantity = quantityOf(page, "-10号柴油");

        quantity.setText("1.0");
        assertEquals("1.0", quantity.getText().toString());
        quantity.setText("1234.5");
        assertEquals("1234.5", quantity.getText().toString());
        // The quantity summary mirrors the field as the label plus its value, and a lone "." reads
        // as 0.
        assertEquals("数量：1234.5", DraftOrderJobTest.text(page, R.id.quantity));
        quantity.setText(".");
        assertEquals("数量：0", DraftOrderJobTest.text(page, R.id.quantity));
    }

    @Test
    public void offeredPolicyNotChosenIsRefused() {
        String id = DraftOrders.making("3001");
        MakeOrderActivity a = open(id, "92号汽油");
        View page = detailView(a);
        // A quantity is typed so that the unchosen policy is the only reason left for refusing
        // product 3001.
        quantityOf(page, "92号汽油").setText("5");

        submitAndExpect(a, id, "92号汽油" + a.getString(R.string.tips_no_select_product_policy));
    }
}
