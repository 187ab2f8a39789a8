/*
 * Butter Knife binder that finds the required app bar view by id, casts it into the actionbar
 * field on bind, and clears that field on unbind.
 */
package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActNormalListActivity$$ViewBinder<T extends ActNormalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
  }

  @Override
  public void unbind(T target) {
    target.actionbar = null;
  }
}
