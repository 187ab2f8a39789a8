/*
 * Binds a FinanceTraceFragment's list and refreshLayout fields to the views with ids list and
 * refresh_layout; unbind sets both to null.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;

public class FinanceTraceFragment$$ViewBinder<T extends FinanceTraceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the layout lacks the id, and the quoted field name goes into
    // that error.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (JbSwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.refreshLayout = null;
  }
}
