/*
 * Lists protocols in four tabs, one ProtocolListFragment for each of the types VALID, INVALID,
 * TO_VALID and CLOSE, in that order, each titled from a string resource. initViewPager builds the
 * adapter only while none exists, attaches it and keeps pages alive off screen. afterCreate runs
 * the superclass setup and then ties the tab strip to the pager.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.base.PagerActivity;
import com.pelretia.cbmall.fragment.ProtocolListFragment;

public class ProtocolActivity extends PagerActivity {

    /**
     * This field hides the mAdapter inherited from PagerActivity, so code in the superclass reads
     * its own field, not this one.
     */
    private BaseFragmentPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_protocol;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // No start position is read here, so the pager opens on the VALID tab unless the
        // superclass selects another.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initViewPager() {
        // Built once; a later call reattaches the same four pages without adding them again.
        if (mAdapter == null) {
            mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.addFragment(ProtocolListFragment.newInstance(ProtocolListFragment.Type.VALID), getString(R.string.protocol_valid));
            mAdapter.addFragment(ProtocolListFragment.newInstance(ProtocolListFragment.Type.INVALID), getString(R.string.protocol_invalid));
            mAdapter.addFragment(ProtocolListFragment.newInstance(ProtocolListFragment.Type.TO_VALID), getString(R.string.protocol_to_valid));
            mAdapter.addFragment(ProtocolListFragment.newInstance(ProtocolListFragment.Type.CLOSE), getString(R.string.protocol_close));
        }
        viewPager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position. From page 0,
        // pages 1 to 3 are all within reach.
        viewPager.setOffscreenPageLimit(3);
    }
}
