/*
 * Runs the points-mall refusal paths against Mall's server tables with the enterprise customer
 * logged in. Each test builds a screen through Robolectric, waits with Mall.await for the server
 * data to appear, and clicks. It then checks the dialog or toast, and checks that the exOrders or
 * addresses rows and the points balance are unchanged. Server rows are changed only while holding
 * the lock on Mall.server().root(). The no-address test puts back, in a finally block, the
 * defaults it cleared, so tests that run later still find them.
 */
package com.pelretia.cbmall.points;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ExProductDetailActivity;
import com.pelretia.cbmall.activity.MakeExOrderActivity;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.wallet.WalletSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.points.PointsSupport.find;
import static com.pelretia.cbmall.points.PointsSupport.idle;
import static com.pelretia.cbmall.points.PointsSupport.orderIntent;
import static com.pelretia.cbmall.points.PointsSupport.points;
import static com.pelretia.cbmall.points.PointsSupport.rows;
import static com.pelretia.cbmall.points.PointsSupport.setPoints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks: too few points (on the item and again when ordering), no address chosen,
 * and deleting the default address; none of them changes the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsChecksTest {

    /**
     * Mall is started and logged in fresh before each test, before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        Mall.start();
        Mall.loginEnterprise();
    }

    /** The messages of the dialogs now showing. */
    private static List<String> dialogMessages() {
        // Runs queued main-looper work first, so that dialogs posted by a click exist before the
        // list is read.
        idle();
        List<String> out = new ArrayList<>();
        // getShownDialogs can still hold dialogs that were dismissed since, so each one is checked
        // with isShowing. A dialog whose layout has no android.R.id.message view gives null and is
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null) {
                out.add(message.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void tooFewPointsStopsTheExchange() {
        // 100 points is too few for item 15002, and the confirm step later asserts that the
        // balance is still exactly "100".
        setPoints(100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExProductDetailActivity.class).putExtra("Id", "15002");
        ExProductDetailActivity detail = Robolectric.buildActivity(ExProductDetailActivity.class, intent).setup().get();
        View submit = detail.findViewById(R.id.submit_button);
        // The click waits until the button is enabled and the product name has loaded, so it acts
        // on the loaded item rather than on an empty screen.
        Mall.await(() -> submit.isEnabled() && texts(detail.getWindow().getDecorView(), R.id.product_name).contains("车载充电器"));
        submit.performClick();
        assertTrue(dialogMessages().contains(detail.getString(R.string.label_exchange_tip)));
        // No next started activity means the tip dialog kept the user on the detail screen.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the confirm screen checks the points again before writing the order
        int orders = rows("exOrders").size();
        // The confirm screen is built from orderIntent, the same extras the detail screen would
        // send, because the detail screen refused to open it.
        MakeExOrderActivity confirm = Robolectric.buildActivity(MakeExOrderActivity.class, orderIntent("15002", 1)).setup().get();
        RecyclerView list = (RecyclerView) confirm.findViewById(R.id.list);
        Mall.await(() -> !texts(list, R.id.name).isEmpty());
        // Clears the dialogs from the detail screen, so the wait below can only be met by a dialog
        // that the confirm screen shows.
        ShadowDialog.reset();
        confirm.findViewById(R.id.submit_button).performClick();
        Mall.await(() -> dialogMessages().contains(confirm.getString(R.string.label_exchange_tip)));
        // The screen stays open, no exOrders row is added for the customer, and the balance is not
        // charged.
        assertFalse(confirm.isFinishing());
        assertEquals(orders, rows("exOrders").size());
        assertEquals("100", points());
    }

    @Test
    public void noAddressChosenIsRefused() {
        // Each of the customer's default addresses is set to N and kept in this list, so the
        // finally block can set DefAddr back to Y.
        List<Map<String, Object>> defaults = new ArrayList<>();
        // The lock on root() is the same one PointsSupport takes around every server read and
        // write.
        synchronized (Mall.server().root()) {
            for (Map<String, Object> a : Mall.server().all("addresses", "CustomerId", PointsSupport.CUSTOMER)) {
                if ("Y".equals(a.get("DefAddr"))) {
                    defaults.add(a);
                    a.put("DefAddr", "N");
                }
            }
        }
        try {
            setPoints(5000);
            int orders = rows("exOrders").size();
            MakeExOrderActivity confirm = Robolectric.buildActivity(MakeExOrderActivity.class, orderIntent("15002", 1)).setup().get();
            RecyclerView list = (RecyclerView) confirm.findViewById(R.id.list);
            Mall.await(() -> !texts(list, R.id.name).isEmpty());
            confirm.findViewById(R.id.submit_button).performClick();
            assertEquals("必须选择一个收货地址!", ShadowToast.getTextOfLatestToast());
            // Drains the looper so that any late order write would show up in the row count below.
            idle();
            assertEquals(orders, rows("exOrders").size());
            assertFalse(confirm.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the default flags are always restored for
            // later tests.
            synchronized (Mall.server().root()) {
                for (Map<String, Object> a : defaults) {
                    a.put("DefAddr", "Y");
                }
            }
        }
    }

    @Test
    public void defaultAddressCannotBeDeleted() {
        // If several rows are marked default, the last one in row order wins; if none is, name
        // stays null and the wait below has nothing to match.
        String name = null;
        for (Map<String, Object> a : rows("addresses")) {
            if ("Y".equals(a.get("DefAddr"))) {
                name = String.valueOf(a.get("Name"));
            }
        }
        // Copied into a final local because name is reassigned above, and the lambda passed to
        // Mall.await can only capture effectively final variables.
        final String defaultName = name;
        int before = rows("addresses").size();
        MakeExOrderActivity confirm = Robolectric.buildActivity(MakeExOrderActivity.class, orderIntent("15002", 1)).setup().get();
        RecyclerView list = (RecyclerView) confirm.findViewById(R.id.list);
        Mall.await(() -> texts(list, R.id.name).contains(defaultName));
        // rowWithText finds the list row that shows the name, and the delete button inside that
        // row is clicked.
        rowWithText(list, defaultName).findViewById(R.id.delete).performClick();
        assertEquals("不能删除默认收货地址!", ShadowToast.getTextOfLatestToast());
        idle();
        // Both the row count and the named row are checked, so a deletion of this row or of any
        // other one would be caught.
        assertEquals(before, rows("addresses").size());
        assertNotNull(find("addresses", "Name", defaultName));
    }
}
