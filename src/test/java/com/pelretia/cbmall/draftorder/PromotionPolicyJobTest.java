/*
 * Tests the promotion-policy flow of a draft order. A line's policy row on MakeOrderActivity
 * starts SelectProductPoicyActivity for a result, and that screen's detail button in turn starts
 * ProductPoicyActivity. Robolectric does not launch these, so the test takes each queued intent,
 * builds the target activity itself and hands the result intent back with receiveResult. Result
 * code 10002 carries a chosen policy line and 10001 a chosen group line. The chosen policy sets
 * each line's price on the order page, and a submit stores the policy name and execution price per
 * line on the server.
 */
package com.pelretia.cbmall.draftorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeOrderActivity;
import com.pelretia.cbmall.activity.ProductPoicyActivity;
import com.pelretia.cbmall.activity.SelectProductPoicyActivity;
import com.pelretia.cbmall.bean.AllDeliveryLines;
import com.pelretia.cbmall.bean.EcpPolicyGroup;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.draftorder.DraftOrderJobTest.open;
import static com.pelretia.cbmall.draftorder.DraftOrderJobTest.quantityOf;
import static com.pelretia.cbmall.draftorder.DraftOrders.detailView;
import static com.pelretia.cbmall.draftorder.DraftOrders.lines;
import static com.pelretia.cbmall.draftorder.DraftOrders.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a promotion policy for a draft order's line (SelectProductPoicyActivity, and
 * ProductPoicyActivity for a pre-payment line of the group), which prices the line and is submitted
 * with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionPolicyJobTest {

    @Before
    public void setUp() {
        // The server must run before the login, since DraftOrders.making uses the enterprise
        // user's sid.
        Mall.start();
        Mall.loginEnterprise();
    }

    /** The row of an expanded ExpandableListView that shows a text containing part. */
    private static View childRow(ExpandableListView list, String part) {
        // An ExpandableListView creates its row views only during layout. It is therefore measured
        // and laid out at a fixed 1080 by 20000 pixels, tall enough for every expanded policy row
        // to get a child view that can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Children without a content TextView are skipped, and the first whose content contains
        // part is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.content);
            if (content != null && content.getText().toString().contains(part)) {
                return list.getChildAt(i);
            }
        }
        // No match means the expected policy line was not shown, and the test fails with the
        // searched text.
        throw new AssertionError("no policy line shows " + part);
    }

    @Test
    public void chosenPayPolicyPricesTheLineAndIsSubmitted() {
        // Products 3002 and 3003 give the petrol and diesel lines; the final loop tells them apart
        // by ProductId 3003.
        String id = DraftOrders.making("3002", "3003");
        MakeOrderActivity order = open(id, "0号柴油");
        View page = detailView(order);
        RecyclerView lines = (RecyclerView) page.findViewById(R.id.list);

        // the petrol line takes its group by a tap on the group's row
        rowWithText(lines, "95号汽油").findViewById(R.id.layout_product_policy).performClick();
        // Taking the queued intent also removes it, so the later ForResult lookup sees only the
        // diesel line's request.
        ShadowActivity.IntentForResult toPetrol = shadowOf(order).getNextStartedActivityForResult();
        SelectProductPoicyActivity petrol = Robolectric.buildActivity(SelectProductPoicyActivity.class, toPetrol.intent).setup().get();
        final RecyclerView petrolGroups = (RecyclerView) petrol.findViewById(R.id.list);
        Mall.await(() -> texts(petrolGroups, R.id.content).contains("汽油常规优惠"));
        rowWithText(petrolGroups, "汽油常规优惠").performClick();
        // Going back returns the tapped group as the activity's result, which is passed to the
        // order with result code 10001, the code asserted for the diesel choice later.
        petrol.onBackPressed();
        shadowOf(order).receiveResult(toPetrol.intent, 10001, shadowOf(petrol).getResultIntent());

        // the line's policy row opens the group list
        rowWithText(lines, "0号柴油").findViewById(R.id.layout_product_policy).performClick();
        ShadowActivity.IntentForResult toSelect = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(SelectProductPoicyActivity.class.getName(), toSelect.intent.getComponent().getClassName());
        SelectProductPoicyActivity select = Robolectric.buildActivity(SelectProductPoicyActivity.class, toSelect.intent).setup().get();
        final RecyclerView groups = (RecyclerView) select.findViewById(R.id.list);
        // Groups load asynchronously, so the list is waited on until the wanted group's name
        // appears.
        Mall.await(() -> texts(groups, R.id.content).contains("柴油付款优惠"));

        // its 明细 selects the group and shows its lines; the second pre-payment line is chosen
        rowWithText(groups, "柴油付款优惠").findViewById(R.id.btnOpen).performClick();
        // The detail button starts ProductPoicyActivity for a result and passes the group as the
        // "Object" parcelable, checked on the next lines.
        Intent toLines = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(ProductPoicyActivity.class.getName(), toLines.getComponent().getClassName());
        assertEquals("柴油付款优惠", toLines.<EcpPolicyGroup>getParcelableExtra("Object").getPolicyGroupName());
        ProductPoicyActivity detail = Robolectric.buildActivity(ProductPoicyActivity.class, toLines).setup().get();
        ExpandableListView policyLines = (ExpandableListView) detail.findViewById(R.id.list);
        // childRow lays the list out first, so the pre-payment line can be found by its text and
        // tapped.
        childRow(policyLines, "预付款100000~").performClick();
        detail.findViewById(R.id.summit_button).performClick();
        // Submitting on the policy screen returns result code 10002, with the chosen line's id,
        // 11304, as policyLineId.
        assertEquals(10002, shadowOf(detail).getResultCode());
        assertEquals("11304", shadowOf(detail).getResultIntent().getStringExtra("policyLineId"));

        shadowOf(select).receiveResult(toLines, 10002, shadowOf(detail).getResultIntent());
        select.onBackPressed();
        assertEquals(10001, shadowOf(select).getResultCode());
        AllDeliveryLines chosen = shadowOf(select).getResultIntent().getParcelableExtra("Object");
        assertEquals("11003", chosen.getPolicyGroupHeaderId());
        assertEquals("11304", chosen.getPolicyLineId());

        // back on the order the line shows the policy and, with a quantity, its price; each line
        // keeps its own policy's price
        shadowOf(order).receiveResult(toSelect.intent, 10001, shadowOf(select).getResultIntent());
        // The policy name shows on the diesel row as soon as the result is received, before any
        // quantity is typed.
        assertEquals("柴油付款优惠", texts(rowWithText(lines, "0号柴油"), R.id.product_policy).get(0));
        quantityOf(page, "0号柴油").setText("10");
        quantityOf(page, "95号汽油").setText("5");
        // The price text carries a currency sign, which is stripped so only the number is
        // compared.
        assertEquals("6740", texts(rowWithText(lines, "0号柴油"), R.id.protocol_price).get(0).replace("￥", ""));
        assertEquals("7550", texts(rowWithText(lines, "95号汽油"), R.id.protocol_price).get(0).replace("￥", ""));
        // Each line keeps its own policy's price: 10 × 6740 = 67400 for diesel plus 5 × 7550 =
        // 37750 for petrol gives the total of 105150.
        assertEquals("合计：￥105150", ((TextView) page.findViewById(R.id.total)).getText().toString());

        page.findViewById(R.id.summit_button).performClick();
        // The submit completes asynchronously, so the test waits on the server's status rather
        // than on the screen.
        Mall.await(() -> "SUBMIT".equals(status(id)));
        for (Map<String, Object> line : lines(id)) {
            // ProductId may not be stored as a string, so it is compared through String.valueOf.
            boolean diesel = "3003".equals(String.valueOf(line.get("ProductId")));
            assertEquals(diesel ? "柴油付款优惠" : "汽油常规优惠", line.get("PolicyName"));
            assertEquals(diesel ? "6740" : "7550", line.get("ExecutionPrice"));
        }
    }
}
