/*
 * Looks up the list and refresh_layout views in the given source and stores them in the target
 * fragment's fields; findRequiredView and castView fail when a view is absent or of the wrong
 * type.
 */
package com.pelretia.cbmall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

/**
 * Binds the list and its pull-to-refresh layout (fragment_order_list).
 */
public class OrderListMergeFragment$$ViewBinder<T extends OrderListMergeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  /**
   * Clears both references so the fragment holds no views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.refreshLayout = null;
  }
}
