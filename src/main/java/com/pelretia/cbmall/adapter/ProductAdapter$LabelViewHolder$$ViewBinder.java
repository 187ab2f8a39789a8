/*
 * Looks up the label row's text, more-button and divider views by id in the source and stores them
 * on the holder's fields, and unbind clears those fields again.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ProductAdapter$LabelViewHolder$$ViewBinder<T extends ProductAdapter.LabelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'labelName'");
    target.labelName = finder.castView(view,R.id.text, "field 'labelName'");
    view = finder.findRequiredView(source, R.id.more_button, "field 'moreButton'");
    target.moreButton = finder.castView(view,R.id.more_button, "field 'moreButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is kept as a plain View, so unlike the other two fields it needs no cast.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.labelName = null;
    target.moreButton = null;
    target.line = null;
  }
}
