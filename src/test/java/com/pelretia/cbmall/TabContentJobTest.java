/*
 * Robolectric tests of MainActivity's activity, Yhb, cart and user tabs. The anonymous test only
 * checks which views are visible. The enterprise test logs in and puts a product in the cart.
 * Through the same API the app uses, it fetches the expected cart lines, Yhb income and submitted
 * order count, then starts the activity and compares each tab's shown texts with those values.
 * Each tab check waits for its fragment and data, then runs the main looper a little so late
 * layout or counting finishes before texts are read.
 */
package com.pelretia.cbmall;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.bean.AddCartParams;
import com.pelretia.cbmall.bean.Function;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.SearchCartProductParams;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.bean.YhbSumInfo;
import com.pelretia.cbmall.fragment.ActionFragment;
import com.pelretia.cbmall.fragment.CartFragment;
import com.pelretia.cbmall.fragment.FinanceProdFragment;
import com.pelretia.cbmall.fragment.UserFragment;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.widget.BottomTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelretia.cbmall.MainTabsJobTest.current;
import static com.pelretia.cbmall.MainTabsJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each of the other four tabs opens with its content from the stand-in, for the logged-in
 * enterprise user (anonymous users get the login button and the empty Yhb view).
 */
@RunWith(RobolectricTestRunner.class)
public class TabContentJobTest {

    /**
     * Returns the visible, non-empty texts under the view with this id inside root, in tree order.
     */
    private static List<String> shown(View root, int id) {
        return texts(root.findViewById(id));
    }

    @Test
    public void anonymousUserSeesLoginAndNoYhb() {
        Mall.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);

        // For an anonymous user, tab 2 must show the empty layout with the content area GONE.
        host.setCurrentTab(2);
        Mall.await(() -> current(activity) instanceof FinanceProdFragment);
        View fin = current(activity).getView();
        assertEquals(View.GONE, fin.findViewById(R.id.content).getVisibility());
        assertEquals(View.VISIBLE, fin.findViewById(R.id.empty_layout).getVisibility());

        // For an anonymous user, tab 4 must show the login button and hide the info area.
        host.setCurrentTab(4);
        Mall.await(() -> current(activity) instanceof UserFragment);
        View user = current(activity).getView();
        assertEquals(View.VISIBLE, user.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.info_area).getVisibility());
    }

    @Test
    public void eachTabShowsItsContentForTheEnterpriseUser() {
        Mall.start();
        UserInfo user = Mall.loginEnterprise();
        String sid = user.getSid();
        // Something in the cart, through the same call the app's "+" buttons make.
        NetworkHelper.getApi().createEcpExShoppingCart(sid, new AddCartParams("3001", "Y").toString()).toBlocking().first();
        // These blocking calls fetch the expected values before the activity exists, from the same
        // server the fragments will query.
        List<Product> cart = NetworkHelper.getApi().searchShoppingCartProduct(sid, new SearchCartProductParams("Y").toString()).toBlocking().first().getData();
        YhbSumInfo yhb = NetworkHelper.getApi().getYhbCustSumIncome(sid).toBlocking().first().getData().get(0);
        int submitted = NetworkHelper.getApi().searchEcpExDeliveryHeadersList(sid, SearchDeliveryHeadersParams.forList("Y", "SUBMIT").toString(), 1, 1).toBlocking().first().getCount();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);

        // 活动: the activity sections.
        host.setCurrentTab(1);
        Mall.await(() -> current(activity) instanceof ActionFragment
                && ((RecyclerView) current(activity).getView().findViewById(R.id.list)).getChildCount() > 0);
        // The wait only proves that one child exists; idling lets the remaining visible rows bind
        // before their texts are read.
        idle(100);
        List<String> sections = shown(current(activity).getView(), R.id.list);
        List<Map<String, Object>> inStore = Mall.server().table("sections");
        // The first two shown texts must be the first two section names, in table order.
        assertEquals(sections.subList(0, 2).toString(), "[" + inStore.get(0).get("ActivitySectionName")
                + ", " + inStore.get(1).get("ActivitySectionName") + "]");

        // 油惠币: the income figures.
        host.setCurrentTab(2);
        Mall.await(() -> current(activity) instanceof FinanceProdFragment
                && ((TextView) current(activity).getView().findViewById(R.id.sum_income)).getText().toString().equals(yhb.getIncomeAmount()));
        idle(1000);   // the day income counts up
        View fin = current(activity).getView();
        assertEquals(yhb.getAvailableAmount(), ((TextView) fin.findViewById(R.id.valid_balance)).getText().toString());
        // Compared as floats within 0.001 because the counted-up text need not match the server
        // string character for character, e.g. 12.5 against 12.50.
        assertEquals(Float.parseFloat(yhb.getDayAmount()),
                Float.parseFloat(((TextView) fin.findViewById(R.id.income)).getText().toString()), 0.001f);

        // 购物车: the cart lines, and the badge shows their count.
        host.setCurrentTab(3);
        Mall.await(() -> current(activity) instanceof CartFragment
                && ((RecyclerView) current(activity).getView().findViewById(R.id.list)).getChildCount() > 0);
        idle(100);
        List<String> lines = shown(current(activity).getView(), R.id.list);
        // Math.min keeps the sublist in range when the cart has fewer than three lines. Each
        // checked product name must appear among the shown texts.
        for (Product p : cart.subList(0, Math.min(3, cart.size()))) assertTrue(lines.contains(p.getProductName()));
        BottomTab cartTab = (BottomTab) activity.findViewById(R.id.tab_cart_id);
        // The cart tab's badge must equal the number of cart lines fetched above.
        assertEquals(cart.size(), cartTab.getBadgeCount());

        // 我的: who is logged in, the order counts and the nine functions.
        host.setCurrentTab(4);
        // Waiting for to_approve to match the submitted count shows that the order counts have
        // arrived.
        Mall.await(() -> current(activity) instanceof UserFragment
                && ((TextView) current(activity).getView().findViewById(R.id.to_approve)).getText().toString().equals(String.valueOf(submitted)));
        idle(100);
        View me = current(activity).getView();
        assertEquals(View.GONE, me.findViewById(R.id.login_button).getVisibility());
        // The info area must show the user name followed by the customer name, and nothing else.
        assertEquals("[qiye, " + user.getCustomerName() + "]", shown(me, R.id.info_area).toString());
        List<String> functions = new ArrayList<>();
        // The function list must show every Function's name, in enum order and nothing else.
        for (Function f : Function.values()) functions.add(activity.getString(f.getNameRes()));
        assertEquals(functions, shown(me, R.id.list));
    }

    /**
     * Advances the main looper's clock by ms, running each task posted to it that falls due in
     * that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
