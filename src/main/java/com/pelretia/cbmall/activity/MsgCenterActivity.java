/*
 * Message center built from one tab per MsgTab constant. A FragmentPagerAdapter supplies a
 * MsgTabFragment and a title for each constant, and the tab layout mirrors the pager. Each tab
 * then gets the icon of the constant at the same index.
 */
package com.pelretia.cbmall.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.MyTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.MsgTab;
import com.pelretia.cbmall.fragment.MsgTabFragment;

public class MsgCenterActivity extends BaseActivity {

    @Bind(R.id.app_bar)
    Toolbar actionbar;
    @Bind(R.id.tabLayout)
    MyTabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    TabPagerAdapter mAdapter;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.title_msg_center;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);
        initTabPager();
    }

    private void initTabPager() {
        mAdapter = new TabPagerAdapter(this);
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the icons can only
        // be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        // Tab i corresponds to MsgTab.values()[i] because the adapter's count is the number of
        // constants and its pages follow their order.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setIcon(MsgTab.values()[i].getIconRes());
        }
    }

    /**
     * Declared static, so it keeps no reference to the activity, only its Resources, which are
     * used for the page titles.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        Resources mResources;

        public TabPagerAdapter(BaseActivity activity) {
            super(activity.getSupportFragmentManager());
            this.mResources = activity.getResources();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
            // Each page is then kept by the fragment manager.
            return MsgTabFragment.newInstance(MsgTab.values()[position]);
        }

        @Override
        public int getCount() {
            // The tab count always equals the number of MsgTab constants.
            return MsgTab.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mResources.getString(MsgTab.values()[position].getNameRes());
        }
    }
}
