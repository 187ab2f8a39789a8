/*
 * Wires the eight views of a car row into CarListAdapter.CarViewHolder by resource id and clears
 * them on unbind; ButterKnife.bind in the holder's constructor runs it.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class CarListAdapter$CarViewHolder$$ViewBinder<T extends com.pelretia.cbmall.adapter.CarListAdapter.CarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is absent from source; castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.car_number, "field 'carNumber'");
    target.carNumber = finder.castView(view, R.id.car_number, "field 'carNumber'");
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
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    // No cast is needed because the card field is declared as a plain View.
    target.card = view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind(T target) {
    // Clears all eight references so the holder stops holding its views.
    target.carNumber = null;
    target.carVolume = null;
    target.carDriver = null;
    target.carDriverIdentity = null;
    target.carDriverPhone = null;
    target.carRemark = null;
    target.card = null;
    target.delete = null;
  }
}
