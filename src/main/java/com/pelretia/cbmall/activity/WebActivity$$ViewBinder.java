/*
 * Binds WebActivity's toolbar and the content frame that receives the web view, both by id, and
 * clears both fields on unbind.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.content_frame, "field 'frame'");
  }

  /**
   * Clearing the fields drops the activity's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.frame = null;
  }
}
