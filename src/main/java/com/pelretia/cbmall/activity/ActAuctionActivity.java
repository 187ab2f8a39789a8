/*
 * Shows an auction as two swipeable tabs, a detail page and a list page, both created for the
 * activity id read from the "Id" extra. afterCreate stores that id before running the superclass
 * setup, then ties the tab strip to the pager and selects the page given by "Position". The
 * toolbar title comes from a parcelled section's name when "Object" is present, otherwise from the
 * "Title" extra.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.base.PagerActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.fragment.ActAuctionDetailFragment;
import com.pelretia.cbmall.fragment.ActAuctionListFragment;

/**
 * 竞拍页面
 */
public class ActAuctionActivity extends PagerActivity {
    private EcpActivitySection ecpActivitySection;

    private String activityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_auction_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The id is read before the superclass step so it is already set if initViewPager runs
        // during that step and passes it to the two fragments.
        activityId = getIntent().getStringExtra("Id");
        super.afterCreate(savedInstanceState);
        tabLayout.setupWithViewPager(viewPager);
        // Without a "Position" extra the first tab (index 0, the detail page) is selected.
        viewPager.setCurrentItem(getIntent().getIntExtra("Position",0) );
    }

    @Override
    protected void initViewPager() {
        String title = "";
        // "Object" takes priority over "Title"; with neither extra the title stays an empty
        // string.
        if (getIntent().hasExtra("Object")) {
            ecpActivitySection = getIntent().getParcelableExtra("Object");
            title = ecpActivitySection.getActivitySectionName();
        }else if (getIntent().hasExtra("Title")) {
            title = getIntent().getStringExtra("Title");
        }
        getSupportActionBar().setTitle(title);
        // The adapter is built only once, so running this method again reuses the same two
        // fragments instead of adding duplicates.
        if (mAdapter == null) {
            mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.addFragment(ActAuctionDetailFragment.newInstance(activityId), getString(R.string.act_auction_detail));
            mAdapter.addFragment(ActAuctionListFragment.newInstance(activityId), getString(R.string.act_auction_pay_list));
        }
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both tab pages alive, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         // Returning true without inflating anything gives an empty options menu.
         return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
