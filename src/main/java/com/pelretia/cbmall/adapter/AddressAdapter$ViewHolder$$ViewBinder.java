/*
 * Wires the seven views of an address row into the fields of AddressAdapter.ViewHolder by resource
 * id, and clears them again on unbind.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends com.pelretia.cbmall.adapter.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from source.
    // castView converts the found view to the field's declared type, so the layout and the field
    // types must agree.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.symbol, "field 'symbol'");
    target.symbol = finder.castView(view, R.id.symbol, "field 'symbol'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field so the holder no longer refers to its views after unbinding.
    target.checkBox = null;
    target.name = null;
    target.phone = null;
    target.edit = null;
    target.address = null;
    target.symbol = null;
    target.delete = null;
  }
}
