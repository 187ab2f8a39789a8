/*
 * Fills the activity's toolbar, expandable list and submit button fields from views found by id in
 * the given source, and sets them back to null on unbind. Each lookup is required, and the quoted
 * field name appears in the error raised when a view is missing or has another type.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ProductPoicyActivity$$ViewBinder<T extends ProductPoicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ExpandableListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.summit_button, "field 'summitButton'");
    target.summitButton = (Button) finder.castView(view, R.id.summit_button, "field 'summitButton'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.list = null;
    target.summitButton = null;
  }
}
