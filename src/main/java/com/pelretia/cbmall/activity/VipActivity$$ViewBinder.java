/*
 * Wires VipActivity to its views: bind finds each required view by id, casts it into the matching
 * field, and attaches click handlers that call the activity's onClick and goExchangeMall; unbind
 * nulls the fields.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // detail_button both fills a field and gets a click handler, so the error text mentions both.
    view = finder.findRequiredView(source, R.id.detail_button, "field 'detailButton' and method 'onClick'");
    target.detailButton = finder.castView(view, R.id.detail_button, "field 'detailButton'");
    // The debouncing listener drops extra clicks that arrive before it re-enables, so a double tap
    // starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.memberLev, "field 'memberLev'");
    target.memberLev = finder.castView(view, R.id.memberLev, "field 'memberLev'");
    // more_button has only a click handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.more_button, "method 'goExchangeMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goExchangeMall();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.list = null;
    target.detailButton = null;
    target.score = null;
    target.memberLev = null;
  }
}
