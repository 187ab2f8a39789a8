/*
 * Seeds three unread notifications for a new enterprise user, two SYSTEM and one ORDER of
 * different ages, then logs in and opens the message centre. It checks that there is one tab per
 * MsgTab value, each with its name and icon, and that the first page lists the SYSTEM items newest
 * first. Tapping one must mark only that one READ in the store, and the second page must show just
 * the ORDER item. currentList looks up the current page's fragment by its pager tag, so lists are
 * read from whichever page is showing.
 */
package com.pelretia.cbmall.activity;

import android.support.design.widget.MyTabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.MsgTab;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import mallserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The message centre lists the user's notifications by type; tapping one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterJobTest {

    /**
     * Id of the user made in setUp; notification() stamps it on each record it adds.
     */
    private String userId;

    @Before
    public void setUp() {
        Mall.start();
        String name = AccountSupport.uniqueName("xx");
        userId = (String) AccountSupport.newUser("qiye", name, "pwd123", AccountSupport.uniqueMobile()).get("UserId");
        // Added before login so the first fetch already finds them.
        notification("ORDER", "提货单已审核", 1);
        notification("SYSTEM", "系统升级", 2);
        notification("SYSTEM", "新的积分规则", 1);
        Mall.login(name, "pwd123");
    }

    private String notification(String type, String title, int hoursAgo) {
        Store store = Mall.server();
        // Locks the store's root, as newUser does, so taking the id and adding the row happen
        // together.
        synchronized (store.root()) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("HistoryId", store.nextId());
            n.put("UserId", userId);
            n.put("NotificationType", type);
            n.put("NotificationTitle", title);
            n.put("NotificationContent", title + "，详情请查看。");
            // CreationDate is now minus hoursAgo hours in Store.DATE_TIME format. An item 1 hour
            // old is newer than one 2 hours old, so 新的积分规则 is expected above 系统升级.
            n.put("CreationDate", new SimpleDateFormat(Store.DATE_TIME).format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)));
            n.put("Status", "UNREAD");
            n.put("StatusName", "未读");
            store.table("notifications").add(n);
            return (String) n.get("HistoryId");
        }
    }

    @Test
    public void listsTheNotificationsOfEachTabAndMarksATappedOneRead() {
        MsgCenterActivity activity = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        MyTabLayout tabs = (MyTabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(MsgTab.values().length, tabs.getTabCount());
        for (int i = 0; i < MsgTab.values().length; i++) {
            assertEquals(activity.getString(MsgTab.values()[i].getNameRes()), tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }

        // first tab: the SYSTEM notifications, newest first
        RecyclerView list = currentList(activity);
        // Waits for the second item to be bound, not just counted, because title() reads views
        // from the view holder.
        AccountSupport.await(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("新的积分规则", title(list, 0));
        assertEquals("系统升级", title(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Map<String, Object> tapped = Mall.server().find("notifications", "NotificationTitle", "系统升级");
        // The tapped record is polled until its Status is READ; the other SYSTEM item must still
        // be UNREAD.
        AccountSupport.await(() -> "READ".equals(tapped.get("Status")));
        assertEquals("UNREAD", Mall.server().find("notifications", "NotificationTitle", "新的积分规则").get("Status"));

        // second tab: the ORDER notification only
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The new page's fragment or its view may not exist yet, so the wait is on currentList
        // returning non-null.
        AccountSupport.await(() -> currentList(activity) != null);
        RecyclerView orders = currentList(activity);
        AccountSupport.await(() -> orders.findViewHolderForAdapterPosition(0) != null);
        assertEquals("提货单已审核", title(orders, 0));
        RecyclerView.ViewHolder second = orders.findViewHolderForAdapterPosition(1);
        // Position 1 either has no holder or a holder without a title view, so only one
        // notification is listed.
        assertTrue(second == null || second.itemView.findViewById(R.id.msg_title) == null);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.msg_title)).getText().toString();
    }

    /** The list of the page the pager shows. */
    private static RecyclerView currentList(MsgCenterActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        int current = pager.getCurrentItem();
        android.support.v4.app.Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + current);
        // Null until the page and its view exist, which callers wait past.
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.list);
    }
}
