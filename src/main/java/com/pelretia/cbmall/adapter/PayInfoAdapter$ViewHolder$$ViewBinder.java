/*
 * Binds the payment-record row holder: bind looks up the date, amount, summary, postscript, usage
 * and account views in the source, casts each to its field's type and assigns it. unbind nulls all
 * six fields.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class PayInfoAdapter$ViewHolder$$ViewBinder<T extends PayInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the layout lacks the id, so binding
    // cannot leave a field silently null.
    View view1 = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view1, R.id.date, "field 'date'");
    View view2 = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view2, R.id.amount, "field 'amount'");
    View view3 = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view3, R.id.summary, "field 'summary'");
    View view4 = finder.findRequiredView(source, R.id.postscript, "field 'postscript'");
    target.postscript = finder.castView(view4, R.id.postscript, "field 'postscript'");
    View view5 = finder.findRequiredView(source, R.id.usage, "field 'usage'");
    target.usage = finder.castView(view5, R.id.usage, "field 'usage'");
    View view6 = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view6, R.id.account, "field 'account'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.amount = null;
    target.summary = null;
    target.postscript = null;
    target.usage = null;
    target.account = null;
  }
}
