/*
 * Shows a tabbed pager of three ActSecondsListFragment pages, keyed "Now", "NoStart" and "End",
 * for the EcpActivitySection passed in the "Object" intent extra. initViewPager fills the adapter
 * and sets the title from that section. afterCreate then links the tab strip to the pager and
 * selects the page given by the "Position" extra, which defaults to 0.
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
import com.pelretia.cbmall.fragment.ActSecondsListFragment;

public class ActSecondsListActivity extends PagerActivity {
    private EcpActivitySection ecpActivitySection;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_seconds_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }

    @Override
    protected void initViewPager() {
        ecpActivitySection = getIntent().getParcelableExtra("Object");
        // Without a section the screen closes and returns before any adapter is set.
        if(ecpActivitySection == null){
            finish();
            return;
        }
        String title = ecpActivitySection.getActivitySectionName();
        // A null name leaves whatever title the bar already had.
        if(title != null)
            getSupportActionBar().setTitle(title);
        // The null check keeps a second call from building duplicate fragments.
        if(mAdapter == null){
            mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.addFragment(ActSecondsListFragment.newInstance("Now"), getString(R.string.act_second_kill_going));
            mAdapter.addFragment(ActSecondsListFragment.newInstance("NoStart"), getString(R.string.act_second_kill_ready));
            mAdapter.addFragment(ActSecondsListFragment.newInstance("End"), getString(R.string.act_second_kill_close));
        }
        viewPager.setAdapter(mAdapter);
        // A limit of 3 keeps all three pages alive while swiping between them.
        viewPager.setOffscreenPageLimit(3);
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
