package com.pelretia.cbmall.promo;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ActAuctionActivity;
import com.pelretia.cbmall.activity.MakeActOrderActivity;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.AuctionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.choose;
import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.join;
import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.orderScreen;
import static com.pelretia.cbmall.promo.GroupPurchaseJobTest.row;
import static com.pelretia.cbmall.promo.PromoSupport.await;
import static com.pelretia.cbmall.promo.PromoSupport.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The checks of the promotion screens against harmless mistakes: an activity order with no
 * product chosen or the same product twice, and an auction deposit without the agreement ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoChecksTest {

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    /** 下单 without a product chosen is refused; the same product in two rows is refused. */
    @Test
    public void orderRefusesMissingAndRepeatedProducts() {
        int before = Mall.server().all("deliveries", "Attribute7", "7201").size();
        MakeActOrderActivity order = orderScreen(join("7201"));

        order.findViewById(R.id.submit_button).performClick();
        await(() -> order.getString(R.string.tips_at_least_select).equals(PromoSupport.latestToast()));

        choose(row(order, 1), 0);
        row(order, 2).performClick();                       // the footer adds a row
        View second = row(order, 2);
        choose(second, 0);
        Spinner spinner = (Spinner) row(order, 2).findViewById(R.id.select_product);
        await(() -> order.getString(R.string.tips_repeat_select_product).equals(PromoSupport.latestToast()));
        await(() -> spinner.getSelectedItemPosition() == spinner.getAdapter().getCount());
        assertEquals(before, Mall.server().all("deliveries", "Attribute7", "7201").size());
    }

    /** 支付 with the agreement unticked keeps the dialog open, tells why and pays nothing. */
    @Test
    public void depositNeedsTheAgreement() {
        AuctionJobTest.depositUnpaid("7101");
        Object before = Mall.server().customer("2001").get("OnlineEffectable");
        ActAuctionActivity activity = AuctionJobTest.open("7101");
        activity.findViewById(R.id.pay_deposit).performClick();
        await(() -> showing(AuctionDialog.class) != null);
        Dialog dialog = showing(AuctionDialog.class);

        dialog.findViewById(R.id.dialog_positive).performClick();
        PromoSupport.settle();
        assertEquals(activity.getString(R.string.tip_auction_nocheck), PromoSupport.latestToast());
        assertTrue(dialog.isShowing());
        assertEquals(before, Mall.server().customer("2001").get("OnlineEffectable"));
        assertEquals(activity.getString(R.string.act_auction_pay_deposit1),
                AuctionJobTest.text(activity, R.id.pay_deposit));
    }
}
