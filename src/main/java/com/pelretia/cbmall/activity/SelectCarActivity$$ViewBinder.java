/*
 * Binds the car-selection screen's toolbar, tab layout and view pager by id into the activity's
 * fields, failing if the layout lacks any of them. unbind nulls the same three fields, and no
 * click handlers are wired.
 */
package com.pelretia.cbmall.activity;

import android.support.design.widget.MyTabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class SelectCarActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.SelectCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.appBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
