/*
 * Binds MakeExOrderFragment's views for ButterKnife: bind finds the list, the refresh layout and
 * the submit button in the source, casts each one to its field's type and wires the button to
 * createOrder, and unbind clears the three fields so the fragment no longer holds the views.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;

public class MakeExOrderFragment$$ViewBinder<T extends MakeExOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.<RecyclerView>castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.<JbSwipeRefreshLayout>castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'createOrder'");
    target.submitButton = finder.<Button>castView(view, R.id.submit_button, "field 'submitButton'");
    // DebouncingOnClickListener drops a click that comes right after one it has passed, so a fast
    // double tap calls createOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.createOrder();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.refreshLayout = null;
    target.submitButton = null;
  }
}
