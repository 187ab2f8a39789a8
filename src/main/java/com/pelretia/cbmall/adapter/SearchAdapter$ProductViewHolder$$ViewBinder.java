/*
 * Connects the image, name, price, original-price, add-button and stock-state views of a product
 * row to a SearchAdapter.ProductViewHolder, and clears them on unbind. The same layout ids appear
 * in other row layouts, so this binder only works with the product-list layout, which holds all
 * six.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class SearchAdapter$ProductViewHolder$$ViewBinder<T extends SearchAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Missing ids fail here with the field name in the message, and castView gives each view its
    // field type, ImageView or Button.
    view = finder.findRequiredView(source, R.id.product_img, "field 'image'");
    target.image = finder.castView(view, R.id.product_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_original_price, "field 'productOriginalPrice'");
    target.productOriginalPrice = finder.castView(view, R.id.product_original_price, "field 'productOriginalPrice'");
    view = finder.findRequiredView(source, R.id.add_button, "field 'addButton'");
    target.addButton = finder.castView(view, R.id.add_button, "field 'addButton'");
    view = finder.findRequiredView(source, R.id.product_state, "field 'productState'");
    target.productState = finder.castView(view, R.id.product_state, "field 'productState'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears all six fields that bind assigned, in the same order.
    target.image = null;
    target.productName = null;
    target.productPrice = null;
    target.productOriginalPrice = null;
    target.addButton = null;
    target.productState = null;
  }
}
