/*
 * Looks up the toolbar, product list, submit button and content container in the order screen's
 * layout by id and stores them in the target's fields, then clears the same four fields on unbind.
 * Each lookup uses findRequiredView, so a layout without one of these ids fails at bind time with
 * the quoted field name.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class MakeActOrderActivity$$ViewBinder<T extends MakeActOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'summitButton'");
    target.summitButton = finder.castView(view, R.id.submit_button, "field 'summitButton'");
    // content is stored as a plain View, so it needs no castView call like the other three.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the screen's references to views from its layout.
    target.toolbar = null;
    target.list = null;
    target.summitButton = null;
    target.content = null;
  }
}
