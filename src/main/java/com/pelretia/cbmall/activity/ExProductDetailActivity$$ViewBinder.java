/*
 * Binds the exchange product detail screen's views from a layout source onto the activity's
 * fields, and clears them again. bind looks up each required view by resource id, casts it to the
 * field's type and stores it on the target. The submit button also gets a click listener that
 * calls makeExchangeOrder. unbind sets every bound field back to null, so the activity keeps no
 * view references after it runs. bind has to run before any of the fields are used.
 */
package com.pelretia.cbmall.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.snappingstepper.SnappingStepper;
import com.pelretia.cbmall.R;

public class ExProductDetailActivity$$ViewBinder<T extends ExProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is not in the source, so every
    // id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so it is stored without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'makeExchangeOrder'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap on submit does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeExchangeOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicators, "field 'indicators'");
    target.indicators = finder.castView(view, R.id.indicators, "field 'indicators'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.exchange_point, "field 'exchangePoint'");
    target.exchangePoint = finder.castView(view, R.id.exchange_point, "field 'exchangePoint'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.property_content, "field 'propertyContent'");
    target.propertyContent = finder.castView(view, R.id.property_content, "field 'propertyContent'");
    view = finder.findRequiredView(source, R.id.detail_content, "field 'detailContent'");
    target.detailContent = finder.castView(view, R.id.detail_content, "field 'detailContent'");
    view = finder.findRequiredView(source, R.id.stepper, "field 'stepper'");
    target.stepper = finder.castView(view, R.id.stepper, "field 'stepper'");
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.stock, "field 'stock'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays attached to the
    // submit button view.
    target.toolbar = null;
    target.appbar = null;
    target.divider = null;
    target.submitButton = null;
    target.viewPager = null;
    target.indicators = null;
    target.productName = null;
    target.exchangePoint = null;
    target.productPrice = null;
    target.propertyContent = null;
    target.detailContent = null;
    target.stepper = null;
    target.stock = null;
  }
}
