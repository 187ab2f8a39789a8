/*
 * Binds the merge-list row holder: bind fetches the order_code and order_title views from the
 * source into orderCode and orderTitle, and unbind sets both back to null.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderMergeAdapter$ActMergeViewHolder$$ViewBinder<T extends OrderMergeAdapter.ActMergeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails here with the quoted field name; castView converts the found view to the
    // field's declared type.
    View view1 = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view1, R.id.order_code, "field 'orderCode'");
    View view2 = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view2, R.id.order_title, "field 'orderTitle'");
  }

  @Override public void unbind(T target) {
    target.orderCode = null;
    target.orderTitle = null;
  }
}
