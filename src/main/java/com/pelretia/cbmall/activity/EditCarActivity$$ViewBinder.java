/*
 * Connects each view field of an EditCarActivity to the view with the matching id in the given
 * source, and later clears those fields. bind looks up nine views, each as required, casts each to
 * its field's type and assigns it. unbind sets the same nine fields back to null, so it pairs with
 * an earlier bind.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class EditCarActivity$$ViewBinder<T extends EditCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id instead of returning null, and the description string
   * names the field in that failure. castView then converts the View to the declared field type,
   * so an id that points at another widget type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.summit_button, "field 'summitButton'");
    target.summitButton = finder.castView(view, R.id.summit_button, "field 'summitButton'");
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
  }

  /**
   * Drops the view references taken in bind so the target no longer holds the views; the fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.cancelButton = null;
    target.summitButton = null;
    target.carCode = null;
    target.carVolume = null;
    target.carDriver = null;
    target.carDriverIdentity = null;
    target.carDriverPhone = null;
    target.carRemark = null;
  }
}
