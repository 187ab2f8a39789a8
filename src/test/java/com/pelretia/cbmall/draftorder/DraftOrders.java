package com.pelretia.cbmall.draftorder;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.bean.MakeDeliveryFromCartParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.WriteReturnStatus;
import com.pelretia.cbmall.browse.ScreenTestSupport;
import com.pelretia.cbmall.fragment.OrderDetailFragment;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.testsupport.Mall;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Delivery orders of the enterprise user (qiye) on the stand-in, made through the app's own API
 * calls: a draft (MAKING) from cart lines, then submitted (SUBMIT or, with the store's autoApprove,
 * APPROVED). Only the later states the client cannot reach by itself (EFFECT, a 惜售 order) are
 * set on the store directly.
 */
final class DraftOrders {
    private DraftOrders() {
    }

    private static String sid() {
        return AppContext.getInstance().getUserInfo().getSid();
    }

    /** A MAKING order with one line per product, made from fresh cart lines; returns its id. */
    static String making(String... productIds) {
        String userId = AppContext.getInstance().getUserInfo().getUserId();
        ScreenTestSupport.removeFromCart(userId, productIds);
        MakeDeliveryFromCartParams params = new MakeDeliveryFromCartParams();
        params.setVarUserId("Y");
        for (String id : productIds) {
            params.addShoppingCartId(ScreenTestSupport.addToCart(id));
        }
        ResponseWrapper<String> r = NetworkHelper.getApi().makeDeliveryFromShoppingCart(sid(), params.toString())
                .toBlocking().first();
        assertEquals(r.getMsg(), "S", r.getStatus());
        return r.getMsg();
    }

    /** A one-line order of this quantity, submitted without a policy; approved when approve is set. */
    static String submitted(String productId, String quantity, boolean approve) {
        String id = making(productId);
        String lineId = String.valueOf(lines(id).get(0).get("DeliveryLineId"));
        String json = "{\"deliveryHeaderId\":\"" + id + "\",\"varUserId\":\"Y\",\"allDeliveryLines\":[{\"DeliveryLineId\":\""
                + lineId + "\",\"PolicyGroupHeaderId\":\"\",\"PolicyLineId\":\"\",\"PolicyGroupFalg\":true,\"DeliveryQuantity\":\""
                + quantity + "\"}]}";
        String before = Mall.server().value("autoApprove");
        Mall.server().setValue("autoApprove", approve ? "Y" : "N");
        try {
            ResponseWrapper<WriteReturnStatus> r = NetworkHelper.getApi().writeDeliveryInformation(sid(), json).toBlocking().first();
            assertEquals(r.getMsg(), "S", r.getStatus());
        } finally {
            Mall.server().setValue("autoApprove", before);
        }
        return id;
    }

    /** Sets header fields of an order on the store (e.g. Status, StatusMeaning, Attribute4). */
    static void set(String id, String... keyValues) {
        synchronized (Mall.server().root()) {
            Map<String, Object> h = header(id);
            for (int i = 0; i < keyValues.length; i += 2) {
                h.put(keyValues[i], keyValues[i + 1]);
            }
        }
    }

    static Map<String, Object> header(String id) {
        return Mall.server().find("deliveries", "DeliveryHeaderId", id);
    }

    static String status(String id) {
        synchronized (Mall.server().root()) {
            return String.valueOf(header(id).get("Status"));
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(String id) {
        return (List<Map<String, Object>>) header(id).get("SearchEcpExDeliveryLinesVO");
    }

    /** Waits for the confirmation (a support AlertDialog) to show and presses its positive button. */
    static void confirm() {
        Mall.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The view of the OrderDetailFragment shown by this activity, or null before it is added. */
    static View detailView(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof OrderDetailFragment && f.getView() != null) {
                    return f.getView();
                }
            }
        }
        return null;
    }
}
