/*
 * Shows order lists as six swipeable tabs, one ExOrderListFragment per index 0 to 5, each with its
 * own title string. afterCreate runs the base setup first and then links the tab strip to the
 * pager. initViewPager fills the adapter once and attaches it to the pager.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.base.PagerActivity;
import com.pelretia.cbmall.fragment.ExOrderListFragment;

/**
 * 积分商城 我的订单
 */
public class ExOrderListActivity extends PagerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_my_order;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initViewPager() {
        // The adapter is built only when absent, so a repeat call reattaches the same six
        // fragments instead of adding duplicates.
        if (mAdapter == null) {
            mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.addFragment(ExOrderListFragment.newInstance(0),
                    getString(R.string.ex_order_all));
            mAdapter.addFragment(ExOrderListFragment.newInstance(1),
                    getString(R.string.ex_order_finished));
            mAdapter.addFragment(ExOrderListFragment.newInstance(2),
                    getString(R.string.ex_order_submit));
            mAdapter.addFragment(ExOrderListFragment.newInstance(3),
                    getString(R.string.ex_order_to_send));
            mAdapter.addFragment(ExOrderListFragment.newInstance(4),
                    getString(R.string.ex_order_to_receive));
            mAdapter.addFragment(ExOrderListFragment.newInstance(5),
                    getString(R.string.ex_order_canceled));
        }
        viewPager.setAdapter(mAdapter);
        // A limit of 5 keeps the five other pages alive around the current one, so all six lists
        // stay loaded while swiping.
        viewPager.setOffscreenPageLimit(5);
    }
}
