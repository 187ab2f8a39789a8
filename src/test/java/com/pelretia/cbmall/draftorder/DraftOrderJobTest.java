/*
 * Drives the draft-order screens under Robolectric against the Mall server. Each test first makes
 * an order through DraftOrders and opens MakeOrderActivity or OrderActivity on its id. It then
 * acts on the OrderDetailFragment's views, menu and dialogs, and finally reads the order's Status
 * and lines back from the server store. Waiting goes through Mall.await because the screens load
 * and submit asynchronously. The package-visible helpers open, quantityOf and text are reused by
 * PromotionPolicyJobTest.
 */
package com.pelretia.cbmall.draftorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeOrderActivity;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.draftorder.DraftOrders.detailView;
import static com.pelretia.cbmall.draftorder.DraftOrders.lines;
import static com.pelretia.cbmall.draftorder.DraftOrders.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Filling in and submitting a draft order, deleting a draft (MakeOrderActivity
 * with OrderDetailFragment against the stand-in), and cancelling a submitted order (OrderActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DraftOrderJobTest {

    @Before
    public void setUp() {
        // The server must run before the login, and the enterprise login must exist before
        // DraftOrders builds orders, since DraftOrders reads the sid and user id from AppContext.
        Mall.start();
        Mall.loginEnterprise();
    }

    /** Opens the draft as the cart does and waits until its line with this product shows. */
    static MakeOrderActivity open(String orderId, final String productName) {
        // The order id travels in the "Order" extra, the same key the started OrderActivity is
        // checked for after a submit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeOrderActivity.class).putExtra("Order", orderId);
        // setup() drives the activity up to resumed, but the order's lines still load afterwards,
        // hence the wait below.
        final MakeOrderActivity a = Robolectric.buildActivity(MakeOrderActivity.class, intent).setup().get();
        // Waiting for the named product, not just for the fragment view, ensures the list holds
        // its rows before callers look a row up by text.
        Mall.await(() -> detailView(a) != null
                && texts(detailView(a).findViewById(R.id.list), R.id.product_name).contains(productName));
        return a;
    }

    static EditText quantityOf(View page, String productName) {
        // The row is found by the product's shown text, so the name must be visible in the list;
        // the EditText returned is that row's own quantity field.
        return (EditText) rowWithText((RecyclerView) page.findViewById(R.id.list), productName).findViewById(R.id.product_count_edit);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void filledDraftIsSubmittedAndTheOrderOpens() {
        String id = DraftOrders.making("3004");
        final MakeOrderActivity a = open(id, "-10号柴油");
        View page = detailView(a);

        // Typing the quantity updates the summary at once: 10 units give a total of 70000, that is
        // 7000 per unit of this product.
        quantityOf(page, "-10号柴油").setText("10");
        assertEquals("数量：10", text(page, R.id.quantity));
        assertEquals("合计：￥70000", text(page, R.id.total));
        page.findViewById(R.id.summit_button).performClick();

        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        Mall.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("Order"));
        // A successful submit both starts OrderActivity on the same id and finishes the draft
        // screen.
        assertTrue(a.isFinishing());
        assertEquals("SUBMIT", status(id));
        // The server keeps the typed quantity as a string on the order's first and only line.
        assertEquals("10", lines(id).get(0).get("DeliveryQuantity"));
        assertEquals(AppContext.getInstance().getString(R.string.tips_submit_order_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittedOrderShowsItsNoticeAndIsCancelled() {
        // One line of quantity 2 is submitted with autoApprove off, so the order is in SUBMIT when
        // the screen opens.
        String id = DraftOrders.submitted("3004", "2", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("Order", id);
        final OrderActivity a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // Opening a submitted order raises a notice dialog, so the test waits until both the
        // fragment view and that dialog exist before reading either.
        Mall.await(() -> detailView(a) != null && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.tips_submit_cannot_pay),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Button cancel = (Button) detailView(a).findViewById(R.id.cancel_button);
        assertEquals(a.getString(R.string.label_cancel_order), cancel.getText().toString());

        cancel.performClick();
        // The cancel click only raises a confirmation dialog; confirm presses its positive button,
        // after which the activity finishes.
        DraftOrders.confirm();

        Mall.await(a::isFinishing);
        assertEquals("CANCELLED", status(id));
        assertEquals(a.getString(R.string.tips_cancel_order_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftIsDeletedFromTheMenu() {
        String id = DraftOrders.making("3007");
        final MakeOrderActivity a = open(id, "180号燃料油");
        final Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        // The menu is waited for because the delete item is not guaranteed to exist right after
        // setup.
        Mall.await(() -> toolbar.getMenu().findItem(R.id.action_delete) != null);

        // With flags 0, the item runs as if it had been picked from the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        DraftOrders.confirm();

        Mall.await(a::isFinishing);
        // The order's record stays on the server with Status DELETED, which is why status() can
        // still find it.
        assertEquals("DELETED", status(id));
        assertEquals(AppContext.getInstance().getString(R.string.tips_delete_order_success), ShadowToast.getTextOfLatestToast());
    }
}
