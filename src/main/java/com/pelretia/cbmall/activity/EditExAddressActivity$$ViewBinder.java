/*
 * Wires the address-editing screen's views into its activity fields and releases them again. bind
 * looks up each of eight views by id in the source, casts it to the field's widget type and stores
 * it on the target. unbind sets the same eight fields back to null, so the fields are usable only
 * between the two calls.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class EditExAddressActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.EditExAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and castView fails when the view
   * has the wrong type; the quoted field name is part of either failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = (EditText) finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.area, "field 'areaText'");
    target.areaText = (TextView) finder.castView(view, R.id.area, "field 'areaText'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (EditText) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.postcode, "field 'postcode'");
    target.postcode = (EditText) finder.castView(view, R.id.postcode, "field 'postcode'");
    view = finder.findRequiredView(source, R.id.option, "field 'option'");
    target.option = (SwitchCompat) finder.castView(view, R.id.option, "field 'option'");
  }

  /**
   * Clears exactly the fields bind filled, so the target keeps no views after teardown.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.name = null;
    target.phone = null;
    target.tel = null;
    target.areaText = null;
    target.address = null;
    target.postcode = null;
    target.option = null;
  }
}
