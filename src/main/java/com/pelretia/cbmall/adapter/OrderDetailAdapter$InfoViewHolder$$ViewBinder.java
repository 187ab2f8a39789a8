/*
 * Connects the eight TextView fields of OrderDetailAdapter.InfoViewHolder, the order header row,
 * to the views with matching ids, and clears them again on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class. bind looks up each id under the given source with
 * findRequiredView, then casts the view to the field's declared type.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderDetailAdapter$InfoViewHolder$$ViewBinder<T extends OrderDetailAdapter.InfoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field when its id is missing from the
   * inflated layout, so item_order_detail_info must contain all eight ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.order_quantity, "field 'orderQuantity'");
    target.orderQuantity = finder.castView(view, R.id.order_quantity, "field 'orderQuantity'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.order_create_time, "field 'orderCreateTime'");
    target.orderCreateTime = finder.castView(view, R.id.order_create_time, "field 'orderCreateTime'");
    view = finder.findRequiredView(source, R.id.order_last_time, "field 'orderLastTime'");
    target.orderLastTime = finder.castView(view, R.id.order_last_time, "field 'orderLastTime'");
    view = finder.findRequiredView(source, R.id.protocol_code, "field 'protocolCode'");
    target.protocolCode = finder.castView(view, R.id.protocol_code, "field 'protocolCode'");
    view = finder.findRequiredView(source, R.id.account_method, "field 'accountMethod'");
    target.accountMethod = finder.castView(view, R.id.account_method, "field 'accountMethod'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the views alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.orderCode = null;
    target.orderQuantity = null;
    target.orderPrice = null;
    target.orderStatus = null;
    target.orderCreateTime = null;
    target.orderLastTime = null;
    target.protocolCode = null;
    target.accountMethod = null;
  }
}
