package com.pelretia.cbmall;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.activity.WebActivity;
import com.pelretia.cbmall.fragment.ActionFragment;
import com.pelretia.cbmall.testsupport.Mall;
import com.pelretia.cbmall.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab filled from the stand-in (banners, categories, news ticker, four
 * product sections) and what a banner tap does.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Mall.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.list);
        // Loaded when the banner dots and the news are there and every section has its rows:
        // banner, categories, news, then four labels with up to 3, 3, 4 and 4 products.
        int rows = 3 + 1 + Math.min(3, products("Recommended", "Y").size())
                + 1 + Math.min(3, Mall.server().table("products").size())
                + 1 + Math.min(4, products("BigCategoryCode", "YP").size())
                + 1 + Math.min(4, products("BigCategoryCode", "CHEMICALS").size());
        Mall.await(() -> ((ViewGroup) activity.findViewById(R.id.indicators)).getChildCount() > 0
                && ((TextView) activity.findViewById(R.id.news1)).getText().length() > 0
                && list.getAdapter().getItemCount() == rows);
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The texts each row of the home list shows, in adapter order (scrolling to each row). */
    private List<List<String>> rows() {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frame();
            rows.add(MainTabsJobTest.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** The product names shown under a section label, up to the next label. */
    private static List<String> section(List<List<String>> rows, String label) {
        List<String> names = new ArrayList<>();
        int i = 0;
        while (!rows.get(i).contains(label)) i++;
        for (i++; i < rows.size() && rows.get(i).contains("加入购物车"); i++) {
            names.add(rows.get(i).get(0));
        }
        return names;
    }

    private static List<Map<String, Object>> products(String key, String value) {
        return Mall.server().table("products").stream()
                .filter(p -> value.equals(p.get(key))).collect(Collectors.toList());
    }

    private static List<String> names(List<Map<String, Object>> products, int max) {
        return products.stream().limit(max).map(p -> (String) p.get("ProductName")).collect(Collectors.toList());
    }

    @Test
    public void homeShowsBannersCategoriesNewsAndSections() {
        // Banners: the enabled ads of the home page, one page and one dot each.
        long ads = Mall.server().table("ads").stream().filter(a -> "Y".equals(a.get("EnabledFlag"))).count();
        assertEquals(ads, ((ViewGroup) activity.findViewById(R.id.indicators)).getChildCount());

        List<List<String>> rows = rows();
        assertEquals("[汽油, 柴油, 气体, 石油焦, 化工原料, 燃料油, 溶剂油, 原油, 沥青, 高分子材料]", rows.get(1).toString());
        // News ticker: the first titles, two a page.
        List<String> titles = Mall.server().table("news").stream()
                .sorted(Comparator.comparing((Map<String, Object> n) -> (String) n.get("LzRq")).reversed())
                .map(n -> (String) n.get("LzTitle")).collect(Collectors.toList());
        // The pager holds the shown page and the next one.
        assertTrue(rows.get(2).containsAll(titles.subList(0, 4)));

        String[] labels = activity.getResources().getStringArray(R.array.show_category);
        assertEquals("[为您推荐, 热销产品, 润滑油, 化工品]", Arrays.toString(labels));
        assertEquals(names(products("Recommended", "Y"), 3), section(rows, labels[0]));
        List<Map<String, Object>> bySales = new ArrayList<>(Mall.server().table("products"));
        bySales.sort(Comparator.comparing((Map<String, Object> p) -> Integer.parseInt((String) p.get("Sales"))).reversed());
        assertEquals(names(bySales, 3), section(rows, labels[1]));
        assertEquals(names(products("BigCategoryCode", "YP"), 4), section(rows, labels[2]));
        assertEquals(names(products("BigCategoryCode", "CHEMICALS"), 4), section(rows, labels[3]));

        // Anonymous users see the unit price.
        Map<String, Object> first = products("Recommended", "Y").get(0);
        List<String> row = rows.get(rows.indexOf(rows.stream().filter(r -> r.contains(labels[0])).findFirst().get()) + 1);
        assertEquals("￥" + StringUtils.floatFormat((String) first.get("UnitPrice")), row.get(1));
    }

    /** The banner page showing the ad with this description (PictureSeq order: 1, 2, 3). */
    private View page(String description) {
        ViewPager pager = (ViewPager) ((View) activity.findViewById(R.id.indicators).getParent()).findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (description.equals(pager.getChildAt(i).getContentDescription())) return pager.getChildAt(i);
        }
        throw new AssertionError("no banner page " + description);
    }

    private static Map<String, Object> ad(String id) {
        return Mall.server().find("ads", "PictureId", id);
    }

    @Test
    public void bannerOpensItsPageOrTheActivityTab() {
        TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);

        // WebUrl "#": nothing happens.
        page((String) ad("4003").get("Description")).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, host.getCurrentTab());

        // A URL opens WebActivity, which loads it.
        page((String) ad("4002").get("Description")).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = (String) ad("4002").get("WebUrl");
        assertEquals(url, intent.getStringExtra("Object"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.content_frame)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // No URL: the activity tab.
        assertEquals("", ad("4001").get("WebUrl"));
        page((String) ad("4001").get("Description")).performClick();
        Mall.await(() -> MainTabsJobTest.current(activity) instanceof ActionFragment);
        assertEquals(1, host.getCurrentTab());
    }
}
