package com.pelretia.cbmall.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelretia.cbmall.activity.OrderListActivity;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class H7DebugTest {
    @Test
    public void debug() throws Exception {
        Mall.loginEnterprise();
        System.out.println("PARAMS " + SearchDeliveryHeadersParams.forList("Y", "EFFECT").toString());
        System.out.println("RESP " + new com.google.gson.Gson().toJson(NetworkHelper.getApi().searchEcpExDeliveryHeadersList(AppContext.getInstance().getUserInfo().getSid(), SearchDeliveryHeadersParams.forList("Y", "EFFECT").toString(), 1, 8).toBlocking().first()).substring(0, 300));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("Position", 3);
        final OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        for (int t = 0; t < 6; t++) { RecyclerView x = OrderListJobTest.listOf(a, t); System.out.println("TAB " + t + " " + (x == null ? "null" : x.getAdapter().getItemCount() + " children=" + x.getChildCount() + " h=" + x.getHeight() + " shown=" + x.isShown() + " " + OrderFixtures.allText(x))); }
        RecyclerView l = OrderListJobTest.listOf(a, 3);
        System.out.println("LIST " + l + " count=" + (l == null ? -1 : l.getAdapter().getItemCount()) + " children=" + (l == null ? -1 : l.getChildCount()) + " w=" + (l == null ? -1 : l.getWidth()) + " shown=" + (l == null ? false : l.isShown()));
        System.out.println("TEXT " + OrderFixtures.allText(a.getWindow().getDecorView()));
    }
}
