/*
 * Activity with a toolbar, a tab layout and a view pager, all bound from the layout that
 * subclasses supply through getLayoutId. afterCreate makes the toolbar the action bar and then
 * calls initViewPager, where subclasses fill the pager. getCurrentItem reads the pager's selected
 * page and needs the views to be bound.
 */
package com.pelretia.cbmall.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.design.widget.MyTabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;

/**
 * Pager Activity
 * <b>tabLayout</b> 控制标题标签tabLayout内容
 */
@SuppressWarnings("unused")
public abstract class PagerActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    protected Toolbar toolbar;

    @Bind(R.id.tabLayout)
    protected MyTabLayout tabLayout;

    @Bind(R.id.viewPager)
    protected ViewPager viewPager;

    protected BaseFragmentPagerAdapter mAdapter;

    @CallSuper
    @Override
    protected void afterCreate(@Nullable final Bundle savedInstanceState) {
        initActionBar(toolbar);
        initViewPager();
    }

    protected abstract void initViewPager();

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
