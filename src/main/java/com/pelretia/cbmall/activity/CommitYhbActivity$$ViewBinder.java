/*
 * Binds five views of a screen into the matching fields of its activity and clears them again.
 * bind looks each view up by id, casts it to the field's type and stores it; unbind sets the same
 * five fields back to null.
 */
package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class CommitYhbActivity$$ViewBinder<T extends CommitYhbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent, and the quoted field description is used in that
   * failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.available_amount, "field 'availableAmount'");
    target.availableAmount = finder.castView(view, R.id.available_amount, "field 'availableAmount'");
    view = finder.findRequiredView(source, R.id.remain_amount, "field 'remainAmount'");
    target.remainAmount = finder.castView(view, R.id.remain_amount, "field 'remainAmount'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  /**
   * Nulling the fields means the activity no longer holds views from the released layout.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.availableAmount = null;
    target.remainAmount = null;
    target.amount = null;
    target.commit = null;
  }
}
