/*
 * Fills the ten view fields of ProductDetailActivity from its layout and clears them again. bind
 * looks up each view by its id, casts it to the field's type and stores it on the target. unbind
 * sets the same ten fields back to null. The two fields declared as plain View are stored without
 * a cast.
 */
package com.pelretia.cbmall.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.StateChangeAppBarLayout;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent. castView fails
   * the same way when the view is not of the field's type. Either way, binding stops at the first
   * bad view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_stock, "field 'productStock'");
    target.productStock = finder.castView(view, R.id.product_stock, "field 'productStock'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_discount, "field 'productDiscount'");
    target.productDiscount = finder.castView(view, R.id.product_discount, "field 'productDiscount'");
    view = finder.findRequiredView(source, R.id.product_desc, "field 'productDesc'");
    target.productDesc = finder.castView(view, R.id.product_desc, "field 'productDesc'");
    view = finder.findRequiredView(source, R.id.add_button, "field 'addButton'");
    // addButton is declared as a plain View, so the found view is stored without castView.
    target.addButton = view;
    view = finder.findRequiredView(source, R.id.cart_button, "field 'cartButton'");
    target.cartButton = view;
  }

  /**
   * Clearing every bound field stops the target from keeping references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.productName = null;
    target.productStock = null;
    target.productPrice = null;
    target.productDiscount = null;
    target.productDesc = null;
    target.addButton = null;
    target.cartButton = null;
  }
}
