/*
 * Connects the fields of ExOrderListAdapter.ViewHolder to the views of an order row. bind looks up
 * each view id in the source, casts the view to the field's type and stores it. unbind sets the
 * same nine fields back to null. Every view is required, so the row must contain all nine ids.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ExOrderListAdapter$ViewHolder$$ViewBinder<T extends ExOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount'");
    target.orderCount = finder.castView(view, R.id.order_count, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.operator, "field 'operator'");
    target.operator = finder.castView(view, R.id.operator, "field 'operator'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is a plain View field, so the found view is stored without a cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the holder drop its references to the row's views.
    target.orderCode = null;
    target.orderStatus = null;
    target.productImg = null;
    target.productName = null;
    target.orderCount = null;
    target.operator = null;
    target.productPrice = null;
    target.submitButton = null;
    target.divider = null;
  }
}
