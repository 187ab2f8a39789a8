/*
 * Wires an order-list row holder to its layout. bind looks up six views by id in the given source
 * and stores them in the holder's fields. unbind clears the same six fields. bind must run before
 * those fields are read.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderListAdapter$OrderListViewHolder$$ViewBinder<T extends OrderListAdapter.OrderListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids fails here instead of leaving a null field.
    View view1 = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view1, R.id.order_code, "field 'orderCode'");
    View view2 = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view2, R.id.order_date, "field 'orderDate'");
    View view3 = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view3, R.id.order_price, "field 'orderPrice'");
    View view4 = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view4, R.id.state, "field 'state'");
    View view5 = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.payButton = finder.castView(view5, R.id.pay_button, "field 'payButton'");
    View view6 = finder.findRequiredView(source, R.id.call_button, "field 'callButton'");
    // No castView step here, because callButton is declared as a plain View.
    target.callButton = view6;
  }

  @Override public void unbind(T target) {
    target.orderCode = null;
    target.orderDate = null;
    target.orderPrice = null;
    target.state = null;
    target.payButton = null;
    target.callButton = null;
  }
}
