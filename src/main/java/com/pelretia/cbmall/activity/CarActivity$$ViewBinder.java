package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

/**
 * Binds the app_bar view, cast to the Toolbar type of CarActivity's actionbar field, and clears
 * that field again in unbind; binding fails when the layout has no app_bar.
 */
public class CarActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.CarActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
  }

  @Override public void unbind(T target) {
    target.actionbar = null;
  }
}
