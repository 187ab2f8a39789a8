/*
 * Connects the code, date and total text views of a protocol list row to a ProtocolViewHolder, and
 * clears them on unbind. The three fields are filled only after bind has set them.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ProtocolListAdapter$ProtocolViewHolder$$ViewBinder<T extends ProtocolListAdapter.ProtocolViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with a message naming the field if its id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
  }

  @Override
  public void unbind(T target) {
    target.orderCode = null;
    target.orderDate = null;
    target.orderPrice = null;
  }
}
