/*
 * Fills the title, date and type fields of FinanceTraceAdapter.ViewHolder from a trade row's
 * views. Each view is found by id as a required view and cast to its field's type, and unbind sets
 * all three back to null.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class FinanceTraceAdapter$ViewHolder$$ViewBinder<T extends FinanceTraceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.type = null;
  }
}
