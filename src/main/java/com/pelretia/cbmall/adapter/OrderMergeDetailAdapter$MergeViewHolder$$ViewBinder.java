/*
 * Binds the seven views of a merge-detail row. bind finds each id in the source, casts it to the
 * type of the matching holder field and stores it, and unbind sets every one of those fields to
 * null. The product_name id feeds the field called name, so ids and field names do not match one
 * to one.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderMergeDetailAdapter$MergeViewHolder$$ViewBinder<T extends OrderMergeDetailAdapter.MergeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // fails if the view does not match the field's type.
    View view1 = finder.findRequiredView(source, R.id.layout_check, "field 'layoutCheck'");
    target.layoutCheck = finder.castView(view1, R.id.layout_check, "field 'layoutCheck'");
    View view2 = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view2, R.id.code, "field 'code'");
    View view3 = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view3, R.id.check, "field 'check'");
    View view4 = finder.findRequiredView(source, R.id.product_name, "field 'name'");
    target.name = finder.castView(view4, R.id.product_name, "field 'name'");
    View view5 = finder.findRequiredView(source, R.id.counts, "field 'counts'");
    target.counts = finder.castView(view5, R.id.counts, "field 'counts'");
    View view6 = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view6, R.id.value, "field 'value'");
    View view7 = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view7, R.id.date, "field 'date'");
  }

  /**
   * Clearing the fields lets the holder drop its view references once unbound.
   */
  @Override public void unbind(T target) {
    target.layoutCheck = null;
    target.code = null;
    target.check = null;
    target.name = null;
    target.counts = null;
    target.value = null;
    target.date = null;
  }
}
