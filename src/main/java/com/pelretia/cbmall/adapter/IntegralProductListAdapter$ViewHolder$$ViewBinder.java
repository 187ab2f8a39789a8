/*
 * Fills the product image, price and market price fields of an IntegralProductListAdapter row
 * holder by view id through ButterKnife, and clears the same three fields on unbind.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class IntegralProductListAdapter$ViewHolder$$ViewBinder<T extends IntegralProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that failure; castView then returns the field's view type.
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.mkt_price, "field 'mktPrice'");
    target.mktPrice = finder.castView(view, R.id.mkt_price, "field 'mktPrice'");
  }

  @Override public void unbind(T target) {
    target.productImg = null;
    target.price = null;
    target.mktPrice = null;
  }
}
