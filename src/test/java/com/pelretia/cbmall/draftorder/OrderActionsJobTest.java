package com.pelretia.cbmall.draftorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.YouDiDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.draftorder.DraftOrders.confirm;
import static com.pelretia.cbmall.draftorder.DraftOrders.detailView;
import static com.pelretia.cbmall.draftorder.DraftOrders.lines;
import static com.pelretia.cbmall.draftorder.DraftOrders.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 35-38 on an order's detail tab (OrderActivity with OrderDetailFragment): cancel, pay (the
 * balance on the stand-in drops), close, and claim the 惜售 reward through YouDiDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsJobTest {
    private Map<String, Object> customer;

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
        customer = Mall.server().customer("2001");
    }

    private static OrderActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("Order", orderId);
        final OrderActivity a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        Mall.await(() -> detailView(a) != null && !texts(detailView(a).findViewById(R.id.list), R.id.product_name).isEmpty());
        return a;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedOrderIsCancelled() {
        String id = DraftOrders.submitted("3004", "2", false);
        final OrderActivity a = open(id);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.tips_submit_cannot_pay),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Button cancel = (Button) detailView(a).findViewById(R.id.cancel_button);
        assertEquals(a.getString(R.string.label_cancel_order), cancel.getText().toString());

        cancel.performClick();
        confirm();

        Mall.await(a::isFinishing);
        assertEquals("CANCELLED", status(id));
        assertEquals(a.getString(R.string.tips_cancel_order_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvedOrderIsPaidFromTheBalance() {
        String id = DraftOrders.submitted("3004", "2", true);
        synchronized (Mall.server().root()) {
            customer.put("OnlineEffectable", "50000");
        }
        final OrderActivity a = open(id);
        final View page = detailView(a);

        page.findViewById(R.id.summit_button).performClick();
        Mall.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("13760"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Mall.await(() -> "EFFECT".equals(status(id)) && "已生效".equals(texts(page.findViewById(R.id.list), R.id.order_status).get(0)));
        synchronized (Mall.server().root()) {
            assertEquals("36240", customer.get("OnlineEffectable"));
        }
        assertEquals(a.getString(R.string.label_close_order), text(page, R.id.cancel_button));
        assertEquals(View.VISIBLE, page.findViewById(R.id.add_car).getVisibility());
    }

    @Test
    public void effectiveOrderIsClosed() {
        String id = DraftOrders.submitted("3004", "1", true);
        DraftOrders.set(id, "Status", "EFFECT", "StatusMeaning", "已生效");
        final OrderActivity a = open(id);
        Button close = (Button) detailView(a).findViewById(R.id.cancel_button);
        assertEquals(a.getString(R.string.label_close_order), close.getText().toString());

        close.performClick();
        confirm();

        Mall.await(a::isFinishing);
        assertEquals("CLOSED", status(id));
    }

    @Test
    public void rewardIsClaimedThroughTheDialog() {
        String id = DraftOrders.submitted("3003", "4", true);
        DraftOrders.set(id, "Attribute4", "YP");
        synchronized (Mall.server().root()) {
            customer.put("FLBalance", "300");
        }
        final OrderActivity a = open(id);
        final RecyclerView list = (RecyclerView) detailView(a).findViewById(R.id.list);

        rowWithText(list, "0号柴油").findViewById(R.id.layout_product_youdi).performClick();
        Mall.await(() -> ShadowDialog.getLatestDialog() instanceof YouDiDialog);
        YouDiDialog dialog = (YouDiDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("300"));
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("100");
        dialog.findViewById(R.id.dialog_positive).performClick();

        assertFalse(dialog.isShowing());
        Mall.await(() -> "100".equals(texts(detailView(a).findViewById(R.id.list), R.id.product_youdi).get(0)));
        synchronized (Mall.server().root()) {
            assertEquals("200", customer.get("FLBalance"));
        }
        assertEquals("100", lines(id).get(0).get("Attribute11"));
    }
}
