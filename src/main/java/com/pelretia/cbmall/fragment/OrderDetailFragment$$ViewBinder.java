/*
 * Connects each view field of an OrderDetailFragment to the view with the matching id inside
 * source, and clears those fields again in unbind. bind repeats one pattern per field.
 * findRequiredView looks the id up and fails with a message naming the field if the view is
 * absent. castView then converts the result to the field's declared type. bottomBar is declared as
 * a plain View, so it is assigned without a cast.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local is reused for every lookup; only the target field keeps each result.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.summit_button, "field 'summitButton'");
    target.summitButton = finder.castView(view, R.id.summit_button, "field 'summitButton'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.remain, "field 'remain'");
    target.remain = finder.castView(view, R.id.remain, "field 'remain'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    view = finder.findRequiredView(source, R.id.price_area, "field 'priceArea'");
    target.priceArea = finder.castView(view, R.id.price_area, "field 'priceArea'");
    view = finder.findRequiredView(source, R.id.add_car, "field 'addCar'");
    target.addCar = finder.castView(view, R.id.add_car, "field 'addCar'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the nine fields that bind assigned, so the fragment does not keep views after
    // its layout is gone.
    target.mRecyclerView = null;
    target.cancelButton = null;
    target.summitButton = null;
    target.total = null;
    target.remain = null;
    target.quantity = null;
    target.priceArea = null;
    target.addCar = null;
    target.bottomBar = null;
  }
}
