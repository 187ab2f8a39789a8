/*
 * Butter Knife binder for the conditions screen: bind finds the required toolbar, list and content
 * views by id and assigns them to the target, and unbind nulls all three.
 */
package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActNoticActivity$$ViewBinder<T extends ActNoticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // content is declared as a plain View, so it is assigned directly without the cast used for
    // the typed fields.
    target.content = view;
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.list = null;
    target.content = null;
  }
}
