/*
 * Opens ProductDetailActivity with a Product bean that ScreenTestSupport.product builds from the
 * server's record and passes under the "Product" extra, the way the lists pass it. setUp only
 * starts Mall, and each test picks its own login, because stock, price and button state depend on
 * the kind of user. Cart tests first remove their product from the user's server cart, so anything
 * cartProducts later reports comes from the click under test. Toasts and started activities are
 * read through Robolectric's shadows.
 */
package com.pelretia.cbmall.browse;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ProductDetailActivity;
import com.pelretia.cbmall.activity.ShoppingCartActivity;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.AnimLayout;
import com.pelretia.cbmall.widget.StateChangeAppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static com.pelretia.cbmall.browse.ScreenTestSupport.cartProducts;
import static com.pelretia.cbmall.browse.ScreenTestSupport.first;
import static com.pelretia.cbmall.browse.ScreenTestSupport.product;
import static com.pelretia.cbmall.browse.ScreenTestSupport.removeFromCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail screen, and adding its product to the cart (fly-to-cart
 * animation, toast, badge event, the cart button opening the cart screen).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest {

    @Before
    public void setUp() {
        Mall.start();
    }

    private static ProductDetailActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("Product", product(productId));
        // setup() takes the activity through create, start and resume, so the views are filled by
        // the time the test reads them.
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    private static String text(ProductDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsProductForEnterpriseUser() {
        Mall.loginEnterprise();
        ProductDetailActivity a = open("3001");

        assertEquals("92号汽油", text(a, R.id.product_name));
        assertEquals("有", text(a, R.id.product_stock));
        assertEquals("￥7250/吨", text(a, R.id.product_price));
        // An enterprise user sees both the list price and the discount price.
        assertEquals("￥7100/吨", text(a, R.id.product_discount));
        assertEquals("产地：示例炼厂\n执行标准：国标\n包装：散装", text(a, R.id.product_desc));
        assertTrue(a.findViewById(R.id.add_button).isEnabled());

        // the collapsing bar shows the product's name expanded and the screen's title collapsed
        CollapsingToolbarLayout bar = (CollapsingToolbarLayout) a.findViewById(R.id.collapsing_toolbar);
        // Lets work posted on the main looper run before the collapsing bar's title is read; the
        // same idling follows the collapse below.
        ShadowLooper.idleMainLooper();
        assertEquals("92号汽油", bar.getTitle().toString());
        ((StateChangeAppBarLayout) a.findViewById(R.id.appbar)).setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.title_product_detail), bar.getTitle().toString());
    }

    @Test
    public void outOfStockForPersonalUserHidesPriceAndDisablesButtons() {
        Mall.loginPersonal();
        ProductDetailActivity a = open("3006");

        assertEquals("无", text(a, R.id.product_stock));
        // For a personal user the discount field holds a notice instead of a price, and
        // out-of-stock product 3006 disables both the add and cart buttons.
        assertEquals("仅企业用户可见", text(a, R.id.product_discount));
        assertFalse(a.findViewById(R.id.add_button).isEnabled());
        assertFalse(a.findViewById(R.id.cart_button).isEnabled());
    }

    @Test
    public void addButtonPutsProductInCartWithAnimationToastAndBadge() {
        String userId = Mall.loginEnterprise().getUserId();
        // Clearing 3002 first means that a cart line found later can only come from the add click.
        removeFromCart(userId, "3002");
        final List<NotifyBadge> badges = new ArrayList<>();
        // Subscribes before the screen opens, so a NotifyBadge posted after the click cannot be
        // missed.
        RxBus.getDefault().toObservable(NotifyBadge.class).subscribe(new Action1<NotifyBadge>() {
            @Override
            public void call(NotifyBadge notifyBadge) {
                badges.add(notifyBadge);
            }
        });
        ProductDetailActivity a = open("3002");

        a.findViewById(R.id.add_button).performClick();
        // The flying image is the first child of the first AnimLayout under the decor view; a
        // non-null animation shows that the fly-to-cart has started.
        ImageView flying = (ImageView) first(a.getWindow().getDecorView(), AnimLayout.class).getChildAt(0);
        assertNotNull(flying.getAnimation());

        // One condition waits for both the server line and a badge event; the success toast gets
        // its own wait.
        Mall.await(() -> cartProducts(userId).contains("3002") && !badges.isEmpty());
        Mall.await(() -> AppContext.getInstance().getString(R.string.tips_add_to_cart_success).equals(ShadowToast.getTextOfLatestToast()));
        // The badge event is tagged for MainActivity.
        assertEquals("MainActivity", badges.get(0).getTag());
    }

    @Test
    public void cartButtonOpensCartEvenWhenProductIsAlreadyThere() {
        String userId = Mall.loginEnterprise().getUserId();
        removeFromCart(userId, "3003");
        // Removing and then adding leaves exactly one 3003 line, so the final count of 1 shows
        // that the cart button added no second line.
        ScreenTestSupport.addToCart("3003");
        ProductDetailActivity a = open("3003");

        a.findViewById(R.id.cart_button).performClick();

        // peekNextStartedActivity leaves the intent in place, so checking it during the wait does
        // not use it up and the next line still gets it.
        Mall.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, count(cartProducts(userId), "3003"));
    }

    @Test
    public void addingWhileLoggedOutAsksForLoginAndSendsNothing() {
        String userId = Mall.loginEnterprise().getUserId();
        removeFromCart(userId, "3001");
        // The user id is read before logout because the final server check still needs it while
        // the app is logged out.
        AppContext.getInstance().cleanLoginInfo();
        ProductDetailActivity a = open("3001");

        a.findViewById(R.id.add_button).performClick();

        assertEquals(AppContext.getInstance().getString(R.string.tips_login), ShadowToast.getTextOfLatestToast());
        AnimLayout overlay = first(a.getWindow().getDecorView(), AnimLayout.class);
        // An empty overlay means no flying image was added.
        assertEquals(0, overlay.getChildCount());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(cartProducts(userId).contains("3001"));
    }

    /**
     * Counts the entries equal to id and returns 0 for an empty list; for example, [3003, 3001,
     * 3003] with 3003 gives 2.
     */
    private static int count(List<String> ids, String id) {
        int n = 0;
        for (String s : ids) {
            if (s.equals(id)) {
                n++;
            }
        }
        return n;
    }
}
