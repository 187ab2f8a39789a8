/*
 * Lets the user edit the vehicles of a delivery order, with one pager page per transport line of
 * the order passed in the intent. The tab layout mirrors the pager and carries one extra trailing
 * tab with an add icon. Selecting that tab appends an empty line to the adapter's list, adds a new
 * add tab and moves to the new page. getCurrentTabPosition, getCurrentTabTitle and getOrder expose
 * the current page and the order to callers.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.MyTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ExDeliveryTransLinesVO;

import java.util.List;

@Deprecated
public class SelectCarActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar appBar;

    @Bind(R.id.tabLayout)
    MyTabLayout tabLayout;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private MyPagerAdapter mAdapter;

    private ExDeliveryHeaders order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_add_car;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(appBar);
        // The order must be present, because MyPagerAdapter reads its transport lines in its
        // constructor.
        order = getIntent().getParcelableExtra("Order");
        initPager();
    }

    private void initPager() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), order);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The add tab sits one position past the last page.
        tabLayout.addTab(newAddTab());

        tabLayout.setOnTabSelectedListener(new MyTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                int position = tab.getPosition();
                // A position at or past the page count can only be the add tab. Example: with one
                // page, the add tab is at position 1; selecting it grows the list to two entries,
                // appends a new add tab and moves the pager to page 1.
                if (position >= mAdapter.getCount()) {
                    mAdapter.increase();

                    tabLayout.addTab(newAddTab());
                    viewPager.setCurrentItem(position, true);
                }
                else
                    viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {

            }
        });
    }

    private MyTabLayout.Tab newAddTab() {
        MyTabLayout.Tab tab = tabLayout.newTab();
        tab.setIcon(R.drawable.ic_action_add);
        return tab;
    }

    public int getCurrentTabPosition() {
        return viewPager.getCurrentItem();
    }

    public String getCurrentTabTitle() {
        // Titles are numbered from 1, so position 1 gives "车辆(2)".
        return mAdapter.getPageTitle(getCurrentTabPosition()).toString();
    }

    public ExDeliveryHeaders getOrder() {
        return order;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_car_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is consumed here and does nothing else.
        if (item.getItemId() == R.id.action_save) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<ExDeliveryTransLinesVO> dataset;

        public MyPagerAdapter(FragmentManager fm, ExDeliveryHeaders order) {
            super(fm);
            dataset = order.getSearchEcpExDeliveryTransLinesVO();
            // An empty list gets one blank line, so the first page has a line behind it.
            if (dataset.isEmpty())
                dataset.add(new ExDeliveryTransLinesVO());
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // Reports at least one page even for an empty list.
            return Math.max(1, dataset.size());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return String.format("车辆(%d)",position + 1);
        }

        public void increase() {
            dataset.add(new ExDeliveryTransLinesVO());
            notifyDataSetChanged();
        }

        /**
         * Removes the last line. The list must not be empty, since index -1 would throw.
         */
        public void decrease() {
            dataset.remove(dataset.size() - 1);
            notifyDataSetChanged();
        }

        public List<ExDeliveryTransLinesVO> getDataset() {
            return dataset;
        }
    }
}
