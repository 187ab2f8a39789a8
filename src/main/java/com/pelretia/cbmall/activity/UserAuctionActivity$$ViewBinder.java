/*
 * Connects the activity's actionbar field to the view with id app_bar on bind, and releases that
 * reference on unbind.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class UserAuctionActivity$$ViewBinder<T extends UserAuctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no app_bar view; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
  }

  @Override public void unbind(T target) {
    target.actionbar = null;
  }
}
