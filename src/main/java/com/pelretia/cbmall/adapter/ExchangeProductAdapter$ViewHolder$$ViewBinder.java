/*
 * Connects the fields of ExchangeProductAdapter.ViewHolder to a product row. bind finds each of
 * the five ids in the source and casts each view to its field's type, failing with the quoted
 * description if an id is missing. unbind nulls the same five fields.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ExchangeProductAdapter$ViewHolder$$ViewBinder<T extends ExchangeProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.exchange_point, "field 'exchangePoint'");
    target.exchangePoint = finder.castView(view, R.id.exchange_point, "field 'exchangePoint'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  /**
   * Nulling the fields releases the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.productImg = null;
    target.productName = null;
    target.exchangePoint = null;
    target.productPrice = null;
    target.button = null;
  }
}
