/*
 * Fills the content, date and score fields of ExchangeRecordAdapter.ViewHolder from the record
 * row's views by id, casting each view to its field's type. unbind nulls all three. Every view is
 * required, so a missing id makes bind fail.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ExchangeRecordAdapter$ViewHolder$$ViewBinder<T extends ExchangeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.date = null;
    target.score = null;
  }
}
