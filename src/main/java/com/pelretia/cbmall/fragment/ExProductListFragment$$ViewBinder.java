/*
 * Binds ExProductListFragment's list and refresh layout fields to views found by id in a given
 * source, and nulls them on unbind. ButterKnife's findRequiredView stops the binding if either id
 * is missing.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;

public class ExProductListFragment$$ViewBinder<T extends ExProductListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * castView gives each found view the type of its field, a RecyclerView and a
   * JbSwipeRefreshLayout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.refreshLayout = null;
  }
}
