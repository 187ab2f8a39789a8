/*
 * Binds the price text, quantity edit box, protocol price text and product spinner of
 * MakeActOrderAdapter's product row holder by id through ButterKnife, and unbind nulls the same
 * four fields.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class MakeActOrderAdapter$ProductViewHolder$$ViewBinder<T extends MakeActOrderAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_count_edit, "field 'productCountEdit'");
    // castView returns the field's own type, here an EditText, from the found view.
    target.productCountEdit = finder.castView(view, R.id.product_count_edit, "field 'productCountEdit'");
    view = finder.findRequiredView(source, R.id.protocol_price, "field 'protocolPrice'");
    target.protocolPrice = finder.castView(view, R.id.protocol_price, "field 'protocolPrice'");
    view = finder.findRequiredView(source, R.id.select_product, "field 'selectProduct'");
    // These bindings must be in place before ProductViewHolder's constructor body uses
    // selectProduct and productCountEdit.
    target.selectProduct = finder.castView(view, R.id.select_product, "field 'selectProduct'");
  }

  @Override public void unbind(T target) {
    target.productPrice = null;
    target.productCountEdit = null;
    target.protocolPrice = null;
    target.selectProduct = null;
  }
}
