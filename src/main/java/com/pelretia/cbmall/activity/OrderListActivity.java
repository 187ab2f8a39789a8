/*
 * Shows the order center as a tabbed pager with six pages: five OrderListFragment pages created
 * with the indexes 0 to 4, then one OrderListMergeFragment page, each titled from a string
 * resource. initViewPager builds the adapter only while none exists and then attaches it to the
 * pager. afterCreate runs the superclass setup first, then ties the tab strip to the pager and
 * opens the page named by the "Position" intent extra.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.base.PagerActivity;
import com.pelretia.cbmall.fragment.OrderListFragment;
import com.pelretia.cbmall.fragment.OrderListMergeFragment;

public class OrderListActivity extends PagerActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_order_center;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        tabLayout.setupWithViewPager(viewPager);
        // A missing "Position" extra gives 0, so the screen opens on the first tab, the one built
        // with index 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }

    @Override
    protected void initViewPager() {
        // The adapter is built only once, so a later call reattaches the same six pages and does
        // not add them again.
        if (mAdapter == null) {
            mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.addFragment(OrderListFragment.newInstance(0), getString(R.string.order_all));
            mAdapter.addFragment(OrderListFragment.newInstance(1), getString(R.string.order_submit));
            mAdapter.addFragment(OrderListFragment.newInstance(2), getString(R.string.order_to_pay));
            mAdapter.addFragment(OrderListFragment.newInstance(3), getString(R.string.order_payed));
            mAdapter.addFragment(OrderListFragment.newInstance(4), getString(R.string.order_closed));
            mAdapter.addFragment(OrderListMergeFragment.newInstance(), getString(R.string.order_amalgamate));
        }
        viewPager.setAdapter(mAdapter);
        // With six pages, a limit of 4 keeps all of them alive from the middle. From page 0, pages
        // 1 to 4 stay alive and only page 5 can be destroyed.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives this screen an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
