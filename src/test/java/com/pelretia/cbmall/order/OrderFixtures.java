package com.pelretia.cbmall.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretia.cbmall.testsupport.Mall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mallserver.Store;

/**
 * Helpers of the order tests: fresh copies of seeded orders (the stand-in's data is shared by all
 * tests of the JVM, so a test that changes an order works on its own copy) and the texts a screen
 * shows.
 */
final class OrderFixtures {
    private OrderFixtures() {
    }

    /**
     * Copies the seeded delivery {@code fromId} under new ids (header, lines, vehicle lines) with
     * the given status and returns the new DeliveryHeaderId.
     */
    @SuppressWarnings("unchecked")
    static String copyDelivery(String fromId, String status) {
        Store store = Mall.server();
        synchronized (store.root()) {
            Map<String, Object> copy = (Map<String, Object>) plainCopy(store.find("deliveries", "DeliveryHeaderId", fromId));
            String id = store.nextId();
            copy.put("DeliveryHeaderId", id);
            copy.put("DeliveryNumber", "TH" + id);
            copy.put("Status", status);
            // the newest order, so the lists (newest first) show it on top
            copy.put("CreationDate", Store.now());
            copy.put("LastUpdateDate", Store.now());
            for (Object line : (List<Object>) copy.get("SearchEcpExDeliveryLinesVO")) {
                ((Map<String, Object>) line).put("DeliveryHeaderId", id);
                ((Map<String, Object>) line).put("DeliveryLineId", store.nextId());
            }
            for (Object line : (List<Object>) copy.get("SearchEcpExDeliveryTransLinesVO")) {
                ((Map<String, Object>) line).put("DeliveryHeaderId", id);
                ((Map<String, Object>) line).put("DeliveryTransLineId", store.nextId());
            }
            store.table("deliveries").add(copy);
            return id;
        }
    }

    static Map<String, Object> delivery(String id) {
        return Mall.server().find("deliveries", "DeliveryHeaderId", id);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> transLines(String id) {
        return (List<Map<String, Object>>) delivery(id).get("SearchEcpExDeliveryTransLinesVO");
    }

    @SuppressWarnings("unchecked")
    private static Object plainCopy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                m.put(e.getKey(), plainCopy(e.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(plainCopy(x));
            }
            return l;
        }
        return o;
    }

    /** Every shown TextView's text under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static String allText(View root) {
        return String.join("|", texts(root));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first shown view under root that is a TextView whose text contains the given text. */
    static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = viewWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The RecyclerView row (direct child of the list) that holds the given text. */
    static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
