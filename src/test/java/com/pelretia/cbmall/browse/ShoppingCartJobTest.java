/*
 * Each test puts fresh cart lines on the server through openWith and opens ShoppingCartActivity
 * once the first product's name is listed. Actions are simulated clicks on rows found by product
 * name, on the toolbar's edit item, on allCheck and on payButton. payButton deletes the checked
 * lines in edit mode and creates a draft order otherwise. Results are checked in the server's
 * carts and deliveries tables, in the list, and in Robolectric's record of toasts and started
 * activities.
 */
package com.pelretia.cbmall.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeOrderActivity;
import com.pelretia.cbmall.activity.ShoppingCartActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.addToCart;
import static com.pelretia.cbmall.browse.ScreenTestSupport.cartProducts;
import static com.pelretia.cbmall.browse.ScreenTestSupport.removeFromCart;
import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Through the cart screen (ShoppingCartActivity hosting CartFragment): the list, removing
 * lines (swipe button and edit mode), and making a draft order from the checked lines, after which
 * the checks start over.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartJobTest {
    private String userId;
    /**
     * Set by openWith and kept so checksStartOverAfterAnOrderFromAll can pause and resume the same
     * screen.
     */
    private ActivityController<ShoppingCartActivity> cart;

    @Before
    public void setUp() {
        Mall.start();
        userId = Mall.loginEnterprise().getUserId();
    }

    /** Puts these products freshly into the cart and opens the cart screen once it lists the first. */
    private ShoppingCartActivity openWith(String... productIds) {
        // Removing first and then adding once through the app's API leaves exactly one fresh line
        // per product, whatever earlier tests left on the server.
        removeFromCart(userId, productIds);
        for (String id : productIds) {
            addToCart(id);
        }
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity a = cart.get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        // The name comes from the server's record, and only the first product is awaited before
        // the screen is returned.
        final String name = ScreenTestSupport.product(productIds[0]).getProductName();
        Mall.await(() -> texts(list, R.id.product_name).contains(name));
        return a;
    }

    private static void check(ShoppingCartActivity a, String productName) {
        // Checks a line by clicking the checkbox inside the row that shows this product name.
        rowWithText((RecyclerView) a.findViewById(R.id.list), productName).findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void cartListsTheLinesOnTheServer() {
        ShoppingCartActivity a = openWith("3007", "3012");

        List<String> names = texts(a.findViewById(R.id.list), R.id.product_name);
        assertTrue(names.contains("180号燃料油"));
        assertTrue(names.contains("聚丙烯"));
        // With lines in the cart, both the bottom bar and the edit action are shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_bar).getVisibility());
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void swipeDeleteRemovesTheLine() {
        ShoppingCartActivity a = openWith("3009");
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.list);

        // The row's delete button is the swipe button; the wait then needs the line gone from both
        // the server and the list.
        rowWithText(list, "纯苯").findViewById(R.id.delete).performClick();

        Mall.await(() -> !cartProducts(userId).contains("3009") && !texts(list, R.id.product_name).contains("纯苯"));
    }

    @Test
    public void editModeDeletesTheCheckedLines() {
        ShoppingCartActivity a = openWith("3010", "3007");
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);

        // performIdentifierAction fires the edit item as a tap would, and in edit mode payButton
        // deletes the checked lines instead of ordering.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        check(a, "工业润滑油");
        a.findViewById(R.id.payButton).performClick();

        Mall.await(() -> !cartProducts(userId).contains("3010") && !texts(list, R.id.product_name).contains("工业润滑油"));
        assertTrue(cartProducts(userId).contains("3007"));
        // 3007 stays and no activity starts, so only the checked line was deleted and no order was
        // made.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void orderFromCheckedLinesOpensTheDraftOrder() {
        ShoppingCartActivity a = openWith("3005", "3012");

        check(a, "液化石油气");
        a.findViewById(R.id.payButton).performClick();

        Mall.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), next.getComponent().getClassName());
        // The Order extra carries the DeliveryHeaderId of the new draft, which on the server holds
        // only the checked 3005 line, with status MAKING.
        Map<String, Object> order = Mall.server().find("deliveries", "DeliveryHeaderId", next.getStringExtra("Order"));
        assertEquals("MAKING", order.get("Status"));
        List<?> lines = (List<?>) order.get("SearchEcpExDeliveryLinesVO");
        assertEquals(1, lines.size());
        assertEquals("3005", ((Map<?, ?>) lines.get(0)).get("ProductId"));
        // The ordered line leaves the cart and the unchecked one stays.
        assertFalse(cartProducts(userId).contains("3005"));
        assertTrue(cartProducts(userId).contains("3012"));
        assertEquals(AppContext.getInstance().getString(R.string.tips_create_order_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksStartOverAfterAnOrderFromAll() {
        ShoppingCartActivity a = openWith("3008");
        CheckBox all = (CheckBox) a.findViewById(R.id.allCheck);
        all.performClick();
        a.findViewById(R.id.payButton).performClick();
        Mall.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(all.isChecked());

        // back in the cart, a product added since shows unchecked
        removeFromCart(userId, "3009");
        addToCart("3009");
        // Pausing and resuming brings the screen back as if returning from the order, and the wait
        // below expects it to list the newly added 3009.
        cart.pause().resume();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        Mall.await(() -> texts(list, R.id.product_name).contains("纯苯"));
        // Neither the new line nor the all box carries over the earlier checked state.
        assertFalse(((CheckBox) rowWithText(list, "纯苯").findViewById(R.id.checkbox)).isChecked());
        assertFalse(all.isChecked());
    }

    @Test
    public void orderingWithNothingCheckedAsksToSelect() {
        ShoppingCartActivity a = openWith("3011");
        // Delivery count before the click; the same count afterwards means no order was created.
        int orders = Mall.server().table("deliveries").size();

        a.findViewById(R.id.payButton).performClick();

        assertEquals(AppContext.getInstance().getString(R.string.tips_cart_no_select), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(orders, Mall.server().table("deliveries").size());
    }
}
