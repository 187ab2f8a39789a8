/*
 * Binds the seven views of a MakeExOrderAdapter row onto its ViewHolder fields. For each field,
 * bind looks the view up by resource id in the source, casts it to the field's declared type and
 * assigns it. The quoted field names are used only in the error message raised when a view is
 * absent or has the wrong type. unbind reverses this by nulling every field, so the holder stops
 * referencing the views.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class MakeExOrderAdapter$ViewHolder$$ViewBinder<T extends MakeExOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding fails at the first missing id rather than
   * leaving a field null. The later fields are then never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount'");
    target.orderCount = finder.castView(view, R.id.order_count, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.add_button, "field 'addButton'");
    target.addButton = finder.castView(view, R.id.add_button, "field 'addButton'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
  }

  /**
   * Nulls the same seven fields that bind set, and nothing else; the views themselves are
   * untouched.
   */
  @Override public void unbind(T target) {
    target.productImg = null;
    target.productName = null;
    target.orderCount = null;
    target.orderCode = null;
    target.productPrice = null;
    target.addButton = null;
    target.totalPrice = null;
  }
}
