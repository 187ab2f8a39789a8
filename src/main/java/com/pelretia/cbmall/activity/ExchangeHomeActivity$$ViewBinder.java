/*
 * Binds the exchange home screen's toolbar and search field onto the activity. It also wires the
 * cancel button to clearSearchInput through a debouncing click listener. unbind clears just those
 * two fields.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

public class ExchangeHomeActivity$$ViewBinder<T extends ExchangeHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'searchEdittext'");
    target.searchEdittext = finder.castView(view, R.id.search_edittext, "field 'searchEdittext'");
    // The cancel button must be in the layout, but it is only used to attach the listener and is
    // never stored in a field.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'clearSearchInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchInput();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.searchEdittext = null;
  }
}
