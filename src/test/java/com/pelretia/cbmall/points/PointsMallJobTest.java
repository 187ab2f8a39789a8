/*
 * Walks the customer-facing points-mall screens with Robolectric: the member centre, the points
 * history, the exchange grid with search, and an item's detail with spec selection. Each test
 * builds an activity, waits through Mall.await until text loaded from Mall's server tables is on
 * screen, and compares it with rows read through PointsSupport. Expected values therefore come
 * from the same data the screen loaded. Navigation is checked by reading the next started intent
 * from the activity's shadow instead of launching the target. Server rows are edited only while
 * holding the lock on Mall.server().root().
 */
package com.pelretia.cbmall.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ExOrderListActivity;
import com.pelretia.cbmall.activity.ExProductDetailActivity;
import com.pelretia.cbmall.activity.ExchangeHomeActivity;
import com.pelretia.cbmall.activity.ExchangeRecordActivity;
import com.pelretia.cbmall.activity.MakeExOrderActivity;
import com.pelretia.cbmall.activity.VipActivity;
import com.pelretia.cbmall.bean.Sku;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static com.pelretia.cbmall.points.PointsSupport.find;
import static com.pelretia.cbmall.points.PointsSupport.idle;
import static com.pelretia.cbmall.points.PointsSupport.points;
import static com.pelretia.cbmall.points.PointsSupport.setPoints;
import static com.pelretia.cbmall.points.PointsSupport.tapTag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Member centre, points history, browsing / searching the points mall, and an item's
 * detail with its spec choice, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallJobTest {

    @Before
    public void setUp() throws Exception {
        Mall.start();
        Mall.loginEnterprise();
    }

    /**
     * Reads the text of the view with this id under root; it throws if the id is missing or the
     * view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives the class name of the next intent the activity started. Each call consumes that intent
     * from Robolectric's queue, so it must come right after the click it checks.
     */
    private static String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Points, level and the recommended strip; its buttons and items open the next pages. */
    @Test
    public void memberCentreShowsPointsAndRecommended() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // The expected score is read from the server first. The wait then needs both the score and
        // all three recommended rows, so the assertions do not race either load.
        String expected = points();
        Mall.await(() -> expected.equals(text(root, R.id.score)) && texts(list, R.id.price).size() == 3);
        assertEquals("金卡会员", text(root, R.id.memberLev));
        // VipActivity also keeps the score in its static USER_SCORE, which must equal the shown
        // text as a number.
        assertEquals(Integer.parseInt(expected), VipActivity.USER_SCORE);
        assertTrue(texts(list, R.id.price).contains("积分:800"));
        assertTrue(texts(list, R.id.mkt_price).contains("市场价:99"));

        // The row priced 积分:500 is item 15002, so the detail intent must carry that value as its
        // Id extra.
        rowWithText(list, "积分:500").performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExProductDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("15002", item.getStringExtra("Id"));
        activity.findViewById(R.id.detail_button).performClick();
        assertEquals(ExchangeRecordActivity.class.getName(), next(activity));
        idle(); // ButterKnife's debouncing click listener
        // Without the idle above, the debounce could drop this second click, and no next activity
        // would be recorded.
        activity.findViewById(R.id.more_button).performClick();
        assertEquals(ExchangeHomeActivity.class.getName(), next(activity));
    }

    /** The points history, newest first (earned and spent). */
    @Test
    public void pointsHistoryIsListed() {
        // The record is dated 2099, so as the newest entry it must be the first row; its Integral
        // is negative to show a spent entry.
        synchronized (Mall.server().root()) {
            Map<String, Object> rec = new java.util.LinkedHashMap<>();
            rec.put("CustomerId", PointsSupport.CUSTOMER);
            rec.put("Integral", "-123");
            rec.put("Describtion", "兑换 测试记录");
            rec.put("ActionDate", "2099-01-01 00:00:00");
            Mall.server().table("pointRecords").add(rec);
        }
        // Counted after the insert, so the total includes the new record.
        int total = PointsSupport.rows("pointRecords").size();
        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        Mall.await(() -> texts(list, R.id.content).contains("兑换 测试记录"));
        assertEquals("-123", texts(list, R.id.score).get(0));
        // The screen shows at most 8 rows: 12 records give 8 rows, while 5 records give 5.
        assertEquals(Math.min(8, total), texts(list, R.id.content).size());
    }

    /** The grid, keyword searches, cancel, the orders menu and an item tap. */
    @Test
    public void browseAndSearchTheMall() {
        ExchangeHomeActivity activity = Robolectric.buildActivity(ExchangeHomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // The unfiltered grid has four products, and the wait ends only when all four have loaded.
        Mall.await(() -> texts(list, R.id.product_name).size() == 4);

        // a search that finds nothing shows the empty view, and the next search is still sent
        EditText search = (EditText) activity.findViewById(R.id.search_edittext);
        search.setText("冰箱");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Mall.await(() -> !list.isShown());
        search.setText("耳机");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one product matches this keyword, so the grid narrows from 4 rows to 1.
        Mall.await(() -> texts(list, R.id.product_name).size() == 1);
        assertEquals("蓝牙耳机", texts(list, R.id.product_name).get(0));

        // Cancel must both reload the full grid of 4 and clear the search box.
        activity.findViewById(R.id.cancel_button).performClick();
        Mall.await(() -> texts(list, R.id.product_name).size() == 4);
        assertEquals("", search.getText().toString());

        // Tapping 保温杯 opens the detail screen with Id 15001, the item used in
        // detailShowsItemAndChosenSpec.
        rowWithText(list, "保温杯").performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExProductDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("15001", item.getStringExtra("Id"));
        // clickMenuItem fires the options-menu item directly, without opening the menu.
        shadowOf(activity).clickMenuItem(R.id.action_order);
        assertEquals(ExOrderListActivity.class.getName(), next(activity));
    }

    /** The item, its pictures, and a spec choice that shows that SKU's points and stock and opens the order. */
    @Test
    public void detailShowsItemAndChosenSpec() {
        // 5000 points covers two units at 700 each (1400), so the balance does not hold back the
        // submit button.
        setPoints(5000);
        // SKU 16003 is removed before the screen is built, so the screen never loads it.
        synchronized (Mall.server().root()) {
            // 蓝色 in 大号 is sold out for good: no SKU is left for it
            Mall.server().table("skus").remove(find("skus", "SkuId", "16003"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExProductDetailActivity.class).putExtra("Id", "15001");
        ExProductDetailActivity activity = Robolectric.buildActivity(ExProductDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the name and both spec groups, which are the two property_name rows.
        Mall.await(() -> "保温杯".equals(text(root, R.id.product_name)) && texts(root, R.id.property_name).size() == 2);
        // Before a spec is chosen, the screen shows the item-level points, market price and Stores
        // value.
        assertEquals("积分:800", text(root, R.id.exchange_point));
        assertEquals("市场价:￥99", text(root, R.id.product_price));
        assertEquals(String.valueOf(find("items", "ItemId", "15001").get("Stores")), text(root, R.id.stock));
        // Item 15001's data gives two pager pages, two indicator dots and two detail-content
        // children.
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.indicators)).getChildCount());
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.detail_content)).getChildCount());

        // 兑换 waits until every spec is chosen
        assertFalse(activity.findViewById(R.id.submit_button).isEnabled());
        tapTag(root, "蓝色");
        assertFalse(activity.findViewById(R.id.submit_button).isEnabled());
        tapTag(root, "小号");
        assertTrue(activity.findViewById(R.id.submit_button).isEnabled());
        // With 蓝色 chosen, 大号 has no SKU left after the removal, so the button turns off again;
        // going back to 小号 turns it back on.
        tapTag(root, "大号");
        assertFalse(activity.findViewById(R.id.submit_button).isEnabled());
        tapTag(root, "小号");
        assertTrue(activity.findViewById(R.id.submit_button).isEnabled());
        // 蓝色 with 小号 is SKU 16004, whose 700 points and SkuStore now replace the item's 800 and
        // Stores.
        Map<String, Object> sku = find("skus", "SkuId", "16004");
        assertEquals("积分:700", text(root, R.id.exchange_point));
        assertEquals(String.valueOf(sku.get("SkuStore")), text(root, R.id.stock));

        // The third child of the stepper is the plus button; one tap moves the count from 1 to 2,
        // which the bundle must carry as Count.
        android.view.ViewGroup stepper = (android.view.ViewGroup) activity.findViewById(R.id.stepper);
        stepper.getChildAt(2).performClick(); // +
        activity.findViewById(R.id.submit_button).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeExOrderActivity.class.getName(), order.getComponent().getClassName());
        // The intent's Bundle extra carries the chosen Sku under Object, the count under Count and
        // the item's main picture URL under Tag.
        Bundle bundle = order.getBundleExtra("Bundle");
        assertEquals("16004", bundle.<Sku>getParcelable("Object").getSkuId());
        assertEquals(2, bundle.getInt("Count"));
        assertEquals("http://www.mall.example/images/item/15001_main1.png", bundle.getString("Tag"));
    }
}
