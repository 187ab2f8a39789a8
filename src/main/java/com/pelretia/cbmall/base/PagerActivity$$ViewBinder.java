/*
 * ButterKnife binder for PagerActivity that finds three required views in the source and casts
 * each into its field: R.id.app_bar into toolbar, R.id.tabLayout into tabLayout and R.id.viewPager
 * into viewPager. A layout missing any of these ids makes bind fail. unbind clears all three
 * fields.
 */
package com.pelretia.cbmall.base;

import android.support.design.widget.MyTabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class PagerActivity$$ViewBinder<T extends PagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
