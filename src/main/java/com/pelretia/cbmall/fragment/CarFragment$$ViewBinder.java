/*
 * Binds CarFragment's list, refresh layout, content and count fields to views found by resource id
 * in a given source, and clears them again on unbind. ButterKnife's findRequiredView stops the
 * binding if any of the four ids is missing.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view and, through castView, converts it to the field's declared type. content is
   * a plain View, so it is assigned without a cast.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.count = null;
  }
}
