/*
 * Drives the news screens under Robolectric after an enterprise login: NewsListActivity, with one
 * pager page per news class, and NewsDetailActivity, opened either from a list row or with no
 * article at all. page() pulls a page's RecyclerView out of the fragment manager, and the
 * ScreenTestSupport helpers lay that list out and read its title texts. Each list test waits
 * through Mall.await for a known title before it asserts, because the rows are not there yet when
 * setup() returns.
 */
package com.pelretia.cbmall.browse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.NewsDetailActivity;
import com.pelretia.cbmall.activity.NewsListActivity;
import com.pelretia.cbmall.bean.NewsInfo;
import com.pelretia.cbmall.fragment.NewsListFragment;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news list with one tab per news class, and reading an article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    /** The list of the pager's page at this position. */
    private static RecyclerView page(NewsListActivity a, int position) {
        // Looks the fragment up by the tag FragmentPagerAdapter gives its pages, so this works
        // only once the pager has created that position; otherwise f is null and the next line
        // throws.
        NewsListFragment f = (NewsListFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return (RecyclerView) f.getView().findViewById(R.id.list);
    }

    @Test
    public void eachTabListsItsNewsClass() {
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final RecyclerView info = page(a, 0);
        // Page 1 is fetched before its tab is clicked, which relies on the pager having already
        // built the page next to the current one.
        final RecyclerView crudeOil = page(a, 1);

        Mall.await(() -> texts(info, R.id.txtTitle).contains("成品油市场周评"));
        List<String> titles = texts(info, R.id.txtTitle);
        // texts keeps only TextViews that are shown, so this counts the visible rows of the first
        // class: exactly two.
        assertEquals(2, titles.size());
        assertTrue(titles.contains("化工品需求回暖"));

        a.findViewById(R.id.tabCrudeOil).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        // The selected tab's label is drawn in colorPrimary.
        assertEquals(a.getResources().getColor(R.color.colorPrimary),
                ((TextView) a.findViewById(R.id.txtCrudeOil)).getCurrentTextColor());
        Mall.await(() -> texts(crudeOil, R.id.txtTitle).contains("国际原油价格震荡"));
        assertTrue(texts(crudeOil, R.id.txtTitle).contains("原油进口量同比增长"));
    }

    @Test
    public void articleOpensFromListAndShowsTitleAndDate() {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final RecyclerView info = page(list, 0);
        Mall.await(() -> texts(info, R.id.txtTitle).contains("成品油市场周评"));

        rowWithText(info, "成品油市场周评").performClick();
        // getNextStartedActivity returns the intent Robolectric recorded for the row click and
        // clears it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsInfo news = intent.getParcelableExtra("NewsInfo");

        // The detail screen is built from the very intent the list sent, so it receives the
        // NewsInfo extra exactly as the list packed it.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("成品油市场周评", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(news.getLzRq(), ((TextView) detail.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void articleWithoutNewsSaysSo() {
        // No NewsInfo extra is put, so the detail screen must show label_news_detail_error as its
        // latest toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();

        assertEquals(AppContext.getInstance().getString(R.string.label_news_detail_error), ShadowToast.getTextOfLatestToast());
    }
}
