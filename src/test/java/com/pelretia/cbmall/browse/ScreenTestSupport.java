package com.pelretia.cbmall.browse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.bean.AddCartParams;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.ShoppingCartId;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.testsupport.Mall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Helpers for the browse / cart / order screen tests: reading rows off a RecyclerView, products as
 * the server holds them, and the enterprise user's cart on the stand-in.
 */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /** Lays a RecyclerView out tall enough that every row gets a view. */
    public static void layoutAll(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Texts of the TextViews with this id under root (a RecyclerView is laid out first). */
    public static List<String> texts(View root, int id) {
        if (root instanceof RecyclerView) {
            layoutAll((RecyclerView) root);
        }
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) {
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** All views with this id under root, in layout order. */
    public static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    /** The first view of this class under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The row view (a direct child of the list) that holds a TextView with this text. */
    public static View rowWithText(RecyclerView list, String text) {
        layoutAll(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static View content(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A product as the server stores it, read into the app's bean (as the lists deliver it). */
    public static Product product(String productId) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(Mall.server().find("products", "ProductId", productId)), Product.class);
    }

    /** The product ids in the cart of the user with this id, on the server. */
    public static List<String> cartProducts(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (Mall.server().root()) {
            for (Map<String, Object> line : Mall.server().all("carts", "UserId", userId)) {
                ids.add(String.valueOf(line.get("ProductId")));
            }
        }
        return ids;
    }

    /** Removes these products from the cart of the user with this id, on the server. */
    public static void removeFromCart(String userId, String... productIds) {
        synchronized (Mall.server().root()) {
            Iterator<Map<String, Object>> it = Mall.server().table("carts").iterator();
            while (it.hasNext()) {
                Map<String, Object> line = it.next();
                if (userId.equals(String.valueOf(line.get("UserId")))) {
                    for (String id : productIds) {
                        if (id.equals(String.valueOf(line.get("ProductId")))) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /** Puts a product into the logged-in user's cart through the app's API and returns the cart line id. */
    public static String addToCart(String productId) {
        ResponseWrapper<ShoppingCartId> r = NetworkHelper.getApi().createEcpExShoppingCart(
                AppContext.getInstance().getUserInfo().getSid(), new AddCartParams(productId, "Y").toString())
                .toBlocking().first();
        assertEquals(r.getMsg(), "S", r.getStatus());
        return r.getData().getShoppingcartId();
    }
}
