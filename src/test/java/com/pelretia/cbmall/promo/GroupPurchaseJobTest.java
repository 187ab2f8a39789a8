/*
 * Robolectric tests of joining group-purchase activities, filling the activity order and entering
 * an invite code, along with helpers that FlashSaleJobTest and PromoChecksTest import. join opens
 * ActDetailActivity through PromoSupport.detail, waits for the 参加 button to become enabled, taps
 * it and returns the Intent of the next screen. orderScreen builds MakeActOrderActivity from such
 * an Intent and waits for its rows. row fetches the view at a list position, and choose sets that
 * row's spinner. A test therefore calls join, then orderScreen, then row and choose before
 * submitting, and reads the Mall.server() tables to verify the result.
 */
package com.pelretia.cbmall.promo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ActDetailActivity;
import com.pelretia.cbmall.activity.ActNormalListActivity;
import com.pelretia.cbmall.activity.ActNoticActivity;
import com.pelretia.cbmall.activity.MakeActOrderActivity;
import com.pelretia.cbmall.activity.OrderListActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.InputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.promo.PromoSupport.await;
import static com.pelretia.cbmall.promo.PromoSupport.showing;
import static com.pelretia.cbmall.promo.PromoSupport.detail;
import static com.pelretia.cbmall.promo.PromoSupport.find;
import static com.pelretia.cbmall.promo.PromoSupport.latestToast;
import static com.pelretia.cbmall.promo.PromoSupport.tapRow;
import static com.pelretia.cbmall.promo.PromoSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining a group purchase and ordering its products, the unmet conditions of an
 * activity, and an activity that first asks for an invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseJobTest {

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    /** Opens the detail of an activity of the group-purchase section, taps 参加 and returns the next screen's intent. */
    static Intent join(String id) {
        ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class,
                detail(id, PromoSupport.groupPurchase())).setup().get();
        View button = detail.findViewById(R.id.submit_button);
        // The wait on isEnabled keeps the tap from landing before the detail has loaded.
        await(() -> button.isEnabled());
        button.performClick();
        // The next screen starts only after an answer arrives, so peek waits without consuming the
        // Intent, and get then pops it.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    /** The order screen of an activity, once its products have come. */
    static MakeActOrderActivity orderScreen(Intent intent) {
        MakeActOrderActivity order = Robolectric.buildActivity(MakeActOrderActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) order.findViewById(R.id.list);
        // More than two items plus a bound holder at position 1 means the summary row, at least
        // one product row and one further row are present.
        await(() -> list.getAdapter().getItemCount() > 2 && list.findViewHolderForAdapterPosition(1) != null);
        return order;
    }

    /**
     * The holder is fetched afresh on every call, and callers call it again after a change, as
     * joinGroupPurchaseAndOrder does after choose.
     */
    static View row(MakeActOrderActivity order, int position) {
        RecyclerView list = (RecyclerView) order.findViewById(R.id.list);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks product pos in the spinner of a product row. */
    static void choose(View row, int pos) {
        Spinner spinner = (Spinner) row.findViewById(R.id.select_product);
        spinner.setSelection(pos);
        // settle lets the selection's work run before the caller reads the row again.
        PromoSupport.settle();
    }

    /** 参加 checks eligibility, the order screen lists the products, 下单 creates the order. */
    @Test
    public void joinGroupPurchaseAndOrder() {
        Intent intent = join("7201");
        assertEquals(MakeActOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("GROUP_PURCHASE", intent.getStringExtra("Type"));
        int before = Mall.server().all("deliveries", "Attribute7", "7201").size();

        MakeActOrderActivity order = orderScreen(intent);
        // Row 0 shows the remaining quantity, 500 for activity 7201.
        assertTrue(texts(row(order, 0)).contains("剩余数量：500"));
        View product = row(order, 1);
        choose(product, 0);
        View chosen = row(order, 1);
        // Picking a product loads its protocol price, and the count is entered only after that
        // price shows.
        await(() -> ((TextView) chosen.findViewById(R.id.protocol_price)).getText().length() > 0);
        ((EditText) chosen.findViewById(R.id.product_count_edit)).setText("10");
        order.findViewById(R.id.submit_button).performClick();

        await(() -> showing(AlertDialog.class) != null);
        AlertDialog dialog = showing(AlertDialog.class);
        List<Map<String, Object>> orders = Mall.server().all("deliveries", "Attribute7", "7201");
        // The order adds exactly one delivery for 7201.
        assertEquals(before + 1, orders.size());
        // Confirming the dialog starts the order list and finishes the order screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PromoSupport.settle();
        assertEquals(OrderListActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    /** An activity whose conditions the customer does not meet lists them. */
    @Test
    public void unmetConditionsAreListed() {
        // Activity 7202 leads to the notice screen instead of the order screen, and that list
        // names the balance condition together with its header.
        Intent intent = join("7202");
        assertEquals(ActNoticActivity.class.getName(), intent.getComponent().getClassName());
        ActNoticActivity notice = Robolectric.buildActivity(ActNoticActivity.class, intent).setup().get();
        View list = notice.findViewById(R.id.list);
        await(() -> find(list, "账户可用余额") != null);
        assertNotNull(find(list, notice.getString(R.string.promo_label_condition_header)));
    }

    /** The invite-only activity of its section asks for a code; a wrong code is refused, a valid one opens the order screen. */
    @Test
    public void inviteCodeOpensTheOrder() {
        Gson gson = new Gson();
        // The server's section map is round-tripped through Gson into an EcpActivitySection, so
        // only the keys that match the bean's field names are filled.
        EcpActivitySection section = gson.fromJson(gson.toJson(Mall.server().find("sections", "SectionHeaderId", "6004")),
                EcpActivitySection.class);
        ActNormalListActivity activities = Robolectric.buildActivity(ActNormalListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActNormalListActivity.class).putExtra("Object", section)).setup().get();
        RecyclerView list = (RecyclerView) activities.findViewById(R.id.list);
        // Both texts methods are statically imported; the two-argument call resolves to
        // ScreenTestSupport.texts, which collects the title texts of the list.
        await(() -> texts(list, R.id.title).contains("老客户邀请专享"));
        tapRow(find(list, "老客户邀请专享"));
        // The detail is built from the Intent that the list recorded for the tapped row.
        ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class,
                shadowOf(activities).getNextStartedActivity()).setup().get();
        View button = detail.findViewById(R.id.submit_button);
        await(() -> button.isEnabled());
        button.performClick();
        // For this activity, 参加 shows InputDialog instead of starting a screen.
        await(() -> showing(InputDialog.class) != null);
        Dialog dialog = showing(InputDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(detail.getString(R.string.label_dialog_title_invite)));

        EditText code = (EditText) dialog.findViewById(R.id.dialog_input);
        // The server does not know YQ0000, so the toast reports it as missing and the dialog stays
        // open for another try.
        code.setText("YQ0000");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        await(() -> "邀请码不存在".equals(latestToast()));
        assertTrue(dialog.isShowing());
        // YQ2002 is accepted: the dialog closes, the order screen starts, and the code's CodeUser
        // then holds customer 2001.
        code.setText("YQ2002");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        await(() -> !dialog.isShowing());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MakeActOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", Mall.server().find("inviteCodes", "InviteCode", "YQ2002").get("CodeUser"));
    }
}
