/*
 * Robolectric tests of the auction screen ActAuctionActivity for auction 7101, mixing UI taps with
 * direct calls through NetworkHelper.getApi() and direct edits of the tables in Mall.server(). The
 * helpers depositPaid, depositUnpaid, maxPrice and bid put the server into a known state before a
 * screen opens. The API helpers block on the first emitted response and use the session sid from
 * AppContext. open builds the screen and waits until it has loaded, and text reads a TextView;
 * PromoChecksTest reuses open, text and depositUnpaid. Each test sets the deposit and bid state it
 * needs before opening the screen, rather than relying on what earlier calls left behind.
 */
package com.pelretia.cbmall.promo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ActAuctionActivity;
import com.pelretia.cbmall.activity.PelretiaAuctionNotice;
import com.pelretia.cbmall.activity.UserAuctionActivity;
import com.pelretia.cbmall.bean.AuctionMaxPriceInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.AuctionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mallserver.Store;

import static com.pelretia.cbmall.promo.PromoSupport.await;
import static com.pelretia.cbmall.promo.PromoSupport.showing;
import static com.pelretia.cbmall.promo.PromoSupport.find;
import static com.pelretia.cbmall.promo.PromoSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An auction's detail, paying its deposit, bidding, its bid list, the auction
 * agreement and the user's auctions (running auction 7101 of the stand-in: start price 3000, step
 * 50, deposit 1000).
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionJobTest {
    /**
     * Auction id shared by every test; the figures asserted below (start 3000, step 50, deposit
     * 1000) belong to this auction's server data.
     */
    private static final String AUCTION = "7101";

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    /**
     * The Title extra is what the action bar shows, as auctionDetailShowsTheAuction checks. The
     * wait requires both a filled name and isLoading false before callers read any other field.
     */
    static ActAuctionActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActAuctionActivity.class)
                .putExtra("Id", id).putExtra("Title", "重交沥青竞拍");
        ActAuctionActivity activity = Robolectric.buildActivity(ActAuctionActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.auction_name);
        await(() -> name.getText().length() > 0 && !activity.isLoading());
        return activity;
    }

    static String text(ActAuctionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pays the deposit of the auction through the app's own call (set-up for the bidding jobs). */
    static void depositPaid(String id) {
        // Checks first whether a deposit exists and pays only when the check does not answer
        // status S, so calling this twice pays only once.
        String sid = AppContext.getInstance().getUserInfo().getSid();
        // The same JSON body serves both the deposit check and the payment call.
        String params = "{\"varCustomerId\":\"Y\",\"varActivityId\":\"" + id + "\"}";
        if (!"S".equals(NetworkHelper.getApi().getActAutionJudgeMargin(sid, params).toBlocking().first().getStatus())) {
            ResponseWrapper<String> paid = NetworkHelper.getApi().createActAutionMargin(sid, params).toBlocking().first();
            // A failed payment fails the test, with the server's message as the assertion text.
            assertEquals(paid.getMsg(), "S", paid.getStatus());
        }
    }

    /** Takes back the deposit record of customer 2001 (qiye) for the auction in the stand-in (set-up). */
    static void depositUnpaid(String id) {
        // The table is edited directly while holding the lock on store.root(), the same lock that
        // bidListShowsTheBids takes for its own removal.
        Store store = Mall.server();
        synchronized (store.root()) {
            // Only rows of customer 2001 for this activity are removed; if there is no such row,
            // nothing changes.
            store.table("margins").removeIf(m -> "2001".equals(m.get("CustomerId")) && id.equals(m.get("ActivityId")));
        }
    }

    /** The current highest bid as the server answers it, or the start price when there is none. */
    static int maxPrice(String id) {
        String sid = AppContext.getInstance().getUserInfo().getSid();
        List<AuctionMaxPriceInfo> max = NetworkHelper.getApi()
                .getActAutionMaxPrice(sid, "{\"varActivityId\":\"" + id + "\"}").toBlocking().first().getData();
        // Only the first entry is read, and its price arrives as a string to be parsed. An empty
        // list gives 3000, the start price asserted for 7101.
        return max.isEmpty() ? 3000 : Integer.parseInt(max.get(0).getPrice());
    }

    /** A bid of the session's customer one step above the current price, through the app's own call (set-up). */
    static String bid(String id) {
        // A bid needs a paid deposit, so one is paid first when it is missing.
        depositPaid(id);
        String sid = AppContext.getInstance().getUserInfo().getSid();
        // The bid is one step of 50 over the current highest price: with no bids yet, 3000 + 50
        // gives 3050.
        String price = String.valueOf(maxPrice(id) + 50);
        ResponseWrapper<String> answer = NetworkHelper.getApi().createActAution(sid, "{\"varCustomerId\":\"Y\",\"varActivityId\":\""
                + id + "\",\"varPrice\":\"" + price + "\",\"varUserId\":\"Y\"}").toBlocking().first();
        assertEquals(answer.getMsg(), "S", answer.getStatus());
        return price;
    }

    /** The detail shows the auction, its product, prices and the current highest bid. */
    @Test
    public void auctionDetailShowsTheAuction() {
        ActAuctionActivity activity = open(AUCTION);
        assertEquals("重交沥青竞拍", text(activity, R.id.auction_name));
        assertEquals("重交沥青", text(activity, R.id.product_name));
        assertEquals("3000", text(activity, R.id.auction_start_price));
        assertEquals("50", text(activity, R.id.auction_price_level));
        assertEquals("50", text(activity, R.id.auction_marks_up));
        // The current price is bounded only from below, because earlier bids may already have
        // raised it above the start price.
        assertTrue(Integer.parseInt(text(activity, R.id.auction_current_price)) >= 3000);
        assertTrue(text(activity, R.id.pay_deposit).length() > 0);
        assertEquals("重交沥青竞拍", activity.getSupportActionBar().getTitle().toString());
    }

    /** The deposit is paid through the agreement dialog and the button turns to bidding. */
    @Test
    public void payTheDeposit() {
        // Clearing the deposit makes the button offer payment and keeps the margin layout hidden.
        depositUnpaid(AUCTION);
        ActAuctionActivity activity = open(AUCTION);
        assertEquals(activity.getString(R.string.act_auction_pay_deposit1), text(activity, R.id.pay_deposit));
        assertEquals(View.GONE, activity.findViewById(R.id.margin_layout).getVisibility());
        // OnlineEffectable is read before and after to measure what the payment took;
        // String.valueOf followed by parseDouble accepts the value whether it is stored as a
        // number or a string.
        double before = Double.parseDouble(String.valueOf(Mall.server().customer("2001").get("OnlineEffectable")));

        activity.findViewById(R.id.pay_deposit).performClick();
        await(() -> showing(AuctionDialog.class) != null);
        Dialog dialog = showing(AuctionDialog.class);
        ((CheckBox) dialog.findViewById(R.id.dialog_check)).setChecked(true);
        dialog.findViewById(R.id.dialog_positive).performClick();
        // The dialog closes at once on the positive click, but the button text changes only after
        // the payment answer arrives, hence the await.
        assertTrue(!dialog.isShowing());
        await(() -> activity.getString(R.string.act_auction_pay_deposit2).equals(text(activity, R.id.pay_deposit)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.margin_layout).getVisibility());
        double after = Double.parseDouble(String.valueOf(Mall.server().customer("2001").get("OnlineEffectable")));
        // Paying takes exactly the deposit of 1000 from the balance, with a 0.001 tolerance for
        // double rounding.
        assertEquals(before - 1000, after, 0.001);
    }

    /** A bid of two steps raises the highest price; the dialog leads to the user's auctions. */
    @Test
    public void bidRaisesTheHighestPrice() {
        depositPaid(AUCTION);
        ActAuctionActivity activity = open(AUCTION);
        assertEquals(activity.getString(R.string.act_auction_pay_deposit2), text(activity, R.id.pay_deposit));
        int current = Integer.parseInt(text(activity, R.id.auction_current_price));
        // The right button adds one step to the mark-up, turning 50 into 100, so the bid becomes
        // the current price plus 100.
        activity.findViewById(R.id.auction_btn_right).performClick();
        assertEquals("100", text(activity, R.id.auction_marks_up));

        // Once the deposit is paid, the same pay_deposit button places the bid.
        activity.findViewById(R.id.pay_deposit).performClick();
        await(() -> showing(AlertDialog.class) != null);
        AlertDialog dialog = showing(AlertDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.tips_auction_completed)));
        // The server's highest price must equal the earlier screen price plus 100; for example,
        // 3050 shown gives 3150.
        assertEquals(current + 100, maxPrice(AUCTION));
        await(() -> String.valueOf(current + 100).equals(text(activity, R.id.auction_current_price)));
        // After the bid, the mark-up is back to a single step.
        assertEquals("50", text(activity, R.id.auction_marks_up));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the click's work run before the started Intent is read.
        PromoSupport.settle();
        assertEquals(UserAuctionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The second tab lists the auction's bids, the empty list too once a bid is made. */
    @Test
    public void bidListShowsTheBids() {
        depositPaid(AUCTION);
        // Deletes every bid of the auction while holding the store lock, so the bid list starts
        // empty and tips_empty shows.
        synchronized (Mall.server().root()) {
            Mall.server().table("bids").removeIf(b -> AUCTION.equals(b.get("ActivityId")));
        }
        ActAuctionActivity activity = open(AUCTION);
        await(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.tips_empty)) != null);
        // The price is computed before the click, so with no bids it is 3050, the value the bid
        // list must then show.
        String price = String.valueOf(maxPrice(AUCTION) + 50);
        activity.findViewById(R.id.pay_deposit).performClick();
        await(() -> showing(AlertDialog.class) != null);

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.act_auction_pay_list), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        View list = activity.findViewById(R.id.list);
        await(() -> find(list, price) != null);
        // The row holding the new price is expected to have exactly four child views.
        assertEquals(4, ((ViewGroup) find(list, price).getParent()).getChildCount());
    }

    /** The agreement link opens the agreement page on its asset. */
    @Test
    public void agreementPageShowsItsAsset() throws Exception {
        ActAuctionActivity activity = open(AUCTION);
        activity.findViewById(R.id.auction_notice).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PelretiaAuctionNotice.class.getName(), intent.getComponent().getClassName());

        PelretiaAuctionNotice notice = Robolectric.buildActivity(PelretiaAuctionNotice.class, intent).setup().get();
        assertEquals(notice.getString(R.string.label_pelretia_auction_protocol), notice.getSupportActionBar().getTitle().toString());
        // The WebView is taken as the first child of content_frame, and its last loaded URL is
        // compared with the asset path.
        WebView web = (WebView) ((ViewGroup) notice.findViewById(R.id.content_frame)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl().trim();
        assertEquals("file:///android_asset/pelretia_auction_notice.html", url);
        // Opening the asset shows that the file exists in the app's assets; a missing file throws
        // and fails the test.
        notice.getAssets().open("pelretia_auction_notice.html").close();
    }

    /** The user's auctions list the auctions the customer bid in. */
    @Test
    public void myAuctionsListTheBids() {
        // A bid is placed first so that the user's auction list has this auction to show.
        bid(AUCTION);
        UserAuctionActivity activity = Robolectric.buildActivity(UserAuctionActivity.class).setup().get();
        assertEquals(activity.getString(R.string.label_auction), activity.getSupportActionBar().getTitle().toString());
        View list = activity.findViewById(R.id.list);
        // Waits for the auction title, then checks that the product name is in the same list.
        await(() -> find(list, "重交沥青竞拍") != null);
        assertNotNull(find(list, "重交沥青"));
    }
}
