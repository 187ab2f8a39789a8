/*
 * Gives the points tests one way to read and seed Mall's server data for customer 2001 and to
 * drive the item detail screen. Every server access takes the lock on Mall.server().root(). rows
 * returns a copied list, but the maps inside it are the server's own. addOrder clones order 18001
 * and addAddress builds a row from scratch, and both take fresh ids from nextId. orderIntent
 * rebuilds the extras the detail screen sends to the confirm screen, and idle drains the main
 * looper so that posted work finishes before assertions run.
 */
package com.pelretia.cbmall.points;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeExOrderActivity;
import com.pelretia.cbmall.bean.Sku;
import com.pelretia.cbmall.testsupport.Mall;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.views;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the points mall tests: the enterprise customer's points, orders and addresses on the
 * stand-in, and the spec tags of the item detail screen.
 */
final class PointsSupport {
    /**
     * The customer id that every helper filters on or writes.
     */
    static final String CUSTOMER = "2001";

    private PointsSupport() {
    }

    /**
     * Reads AvailablePoint as a string; String.valueOf gives "null" if the field is absent.
     */
    static String points() {
        synchronized (Mall.server().root()) {
            return String.valueOf(Mall.server().customer(CUSTOMER).get("AvailablePoint"));
        }
    }

    /**
     * Stored as a string, which matches how points() reads it back.
     */
    static void setPoints(int points) {
        synchronized (Mall.server().root()) {
            Mall.server().customer(CUSTOMER).put("AvailablePoint", String.valueOf(points));
        }
    }

    /**
     * Filters the table by CustomerId. The list is a copy, so later inserts do not change it, but
     * putting values into its maps changes the server.
     */
    static List<Map<String, Object>> rows(String table) {
        synchronized (Mall.server().root()) {
            return new ArrayList<>(Mall.server().all(table, "CustomerId", CUSTOMER));
        }
    }

    /**
     * Returns the server's own row map, so changes to it write through; tests compare the result
     * with null when a row should be gone.
     */
    static Map<String, Object> find(String table, String key, String value) {
        synchronized (Mall.server().root()) {
            return Mall.server().find(table, key, value);
        }
    }

    /** Adds a points order of the customer in this status (one line of item 15002) and returns its Tid. */
    static String addOrder(String status, String statusName, String fee) {
        synchronized (Mall.server().root()) {
            // Order 18001 is deep-copied with a Gson round trip, so changing the copy leaves the
            // seed row untouched; any numbers in it come back as doubles.
            Map<String, Object> seed = Mall.server().find("exOrders", "Tid", "18001");
            Map<String, Object> o = new Gson().fromJson(new Gson().toJson(seed), LinkedHashMap.class);
            String tid = Mall.server().nextId();
            o.put("Tid", tid);
            // TOrderCode is JF followed by the Tid, which the tests match on screen as 订单编号:JF
            // plus the id.
            o.put("TOrderCode", "JF" + tid);
            o.put("Status", status);
            o.put("StatusName", statusName);
            o.put("ConsumePointFee", fee);
            o.put("CreatedTime", "2099-01-01 00:00:00");
            Mall.server().table("exOrders").add(o);
            return tid;
        }
    }

    /** Adds an address of the customer and returns its AddrId. */
    static String addAddress(String name, String def) {
        synchronized (Mall.server().root()) {
            Map<String, Object> a = new LinkedHashMap<>();
            String id = Mall.server().nextId();
            a.put("AddrId", id);
            a.put("CustomerId", CUSTOMER);
            a.put("Name", name);
            a.put("State", "江苏省");
            a.put("City", "南京市");
            a.put("Area", "玄武区");
            a.put("Addr", "中山路1号");
            a.put("Zip", "210000");
            a.put("Tel", "");
            a.put("Mobile", "13700000001");
            // def is the DefAddr flag, given as Y or N like the seeded rows.
            a.put("DefAddr", def);
            Mall.server().table("addresses").add(a);
            return id;
        }
    }

    /** Taps the spec tag showing this text on the item detail screen. */
    static void tapTag(View root, String text) {
        // Searches every flow_layout under root in order and clicks the first child whose text
        // matches. Each child is cast to TextView, and no match fails the test.
        for (View flow : views(root, R.id.flow_layout)) {
            ViewGroup g = (ViewGroup) flow;
            for (int i = 0; i < g.getChildCount(); i++) {
                // contentEquals compares against the CharSequence directly, so styled text still
                // matches by its characters.
                if (text.contentEquals(((TextView) g.getChildAt(i)).getText())) {
                    g.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no tag " + text);
    }

    /** The intent ExProductDetailActivity sends to the confirm screen, for an item without specs. */
    static Intent orderIntent(String itemId, int count) {
        // Builds a Sku from the item's Price and Bn with empty Properties, and leaves Tag null,
        // since no spec or picture is chosen.
        Map<String, Object> item = find("items", "ItemId", itemId);
        Sku sku = new Sku();
        sku.setItemId(itemId);
        sku.setPrice(String.valueOf(item.get("Price")));
        sku.setBn(String.valueOf(item.get("Bn")));
        sku.setProperties("");
        Bundle bundle = new Bundle();
        bundle.putParcelable("Object", sku);
        bundle.putInt("Count", count);
        bundle.putString("Tag", null);
        return new Intent(RuntimeEnvironment.getApplication(), MakeExOrderActivity.class).putExtra("Bundle", bundle);
    }

    /**
     * Runs every task already queued on the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
