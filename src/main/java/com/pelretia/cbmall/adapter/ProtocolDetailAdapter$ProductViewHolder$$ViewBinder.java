/*
 * Connects the three price and name text views and the checkbox of a protocol product row to a
 * ProductViewHolder, then clears them on unbind. The holder's constructor attaches a listener to
 * checkBox, so the checkbox must be bound before that line runs.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ProtocolDetailAdapter$ProductViewHolder$$ViewBinder<T extends ProtocolDetailAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.protocol_price, "field 'protocolPrice'");
    target.protocolPrice = finder.castView(view, R.id.protocol_price, "field 'protocolPrice'");
    // The checkbox is a required view: without R.id.checkbox in the layout, binding fails and the
    // row is never built.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.productName = null;
    target.productPrice = null;
    target.protocolPrice = null;
    target.checkBox = null;
  }
}
