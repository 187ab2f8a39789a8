/*
 * Attaches a NewCarFragment's views to its fields once its layout exists, and detaches them again,
 * following ButterKnife's ViewBinder contract. bind finds each required view by id in the source,
 * casts it to the field's declared type and assigns it. The product name view and the
 * select-product button also get a click listener that calls the fragment's selectProduct. unbind
 * nulls every field that bind set, so the fragment keeps no view references after its view is
 * gone.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

public class NewCarFragment$$ViewBinder<T extends NewCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method that need this id, and findRequiredView
    // uses it in the error it raises when the view is absent.
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName' and method 'selectProduct'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    // The listener goes on the view just found, so view must still hold the product name view at
    // this point; the debouncing base class drops a second click that follows the first too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.car_code, "field 'carCode'");
    target.carCode = finder.castView(view, R.id.car_code, "field 'carCode'");
    view = finder.findRequiredView(source, R.id.car_volume, "field 'carVolume'");
    target.carVolume = finder.castView(view, R.id.car_volume, "field 'carVolume'");
    view = finder.findRequiredView(source, R.id.car_driver, "field 'carDriver'");
    target.carDriver = finder.castView(view, R.id.car_driver, "field 'carDriver'");
    view = finder.findRequiredView(source, R.id.car_driver_identity, "field 'carDriverIdentity'");
    target.carDriverIdentity = finder.castView(view, R.id.car_driver_identity, "field 'carDriverIdentity'");
    view = finder.findRequiredView(source, R.id.car_driver_phone, "field 'carDriverPhone'");
    target.carDriverPhone = finder.castView(view, R.id.car_driver_phone, "field 'carDriverPhone'");
    view = finder.findRequiredView(source, R.id.car_remark, "field 'carRemark'");
    target.carRemark = finder.castView(view, R.id.car_remark, "field 'carRemark'");
    view = finder.findRequiredView(source, R.id.pack_quantity, "field 'packQuantity'");
    target.packQuantity = finder.castView(view, R.id.pack_quantity, "field 'packQuantity'");
    // This button shares the selectProduct handler with the product name view, matching the two
    // ids listed in the fragment's @OnClick.
    view = finder.findRequiredView(source, R.id.select_product, "field 'selectProduct' and method 'selectProduct'");
    target.selectProduct = finder.castView(view, R.id.select_product, "field 'selectProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.select_car, "field 'selectCar'");
    target.selectCar = finder.castView(view, R.id.select_car, "field 'selectCar'");
    view = finder.findRequiredView(source, R.id.delete_button, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete_button, "field 'delete'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'save'");
    target.save = finder.castView(view, R.id.save_button, "field 'save'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  /**
   * Nulls every field that bind assigned; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.productName = null;
    target.carCode = null;
    target.carVolume = null;
    target.carDriver = null;
    target.carDriverIdentity = null;
    target.carDriverPhone = null;
    target.carRemark = null;
    target.packQuantity = null;
    target.selectProduct = null;
    target.selectCar = null;
    target.delete = null;
    target.save = null;
    target.check = null;
  }
}
