/*
 * Binds the start time, end time and remain text views of MakeActOrderAdapter's info row holder by
 * view id through ButterKnife, failing on a missing view, and unbind clears them.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class MakeActOrderAdapter$InfoViewHolder$$ViewBinder<T extends MakeActOrderAdapter.InfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.remain, "field 'remain'");
    target.remain = finder.castView(view, R.id.remain, "field 'remain'");
  }

  @Override public void unbind(T target) {
    // Nulls each field that bind filled, so the holder keeps no reference to the old views.
    target.startTime = null;
    target.endTime = null;
    target.remain = null;
  }
}
