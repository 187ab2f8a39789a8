/*
 * Binds the cart fragment's layout views into its fields through ButterKnife. bind looks up each
 * id in the source and stores the view on the target. unbind clears the same seven fields, so the
 * fragment stops referencing those views afterwards.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

/**
 * Assigns the target's fields directly, so those fields in CartFragment cannot be private.
 */
public class CartFragment$$ViewBinder<T extends com.pelretia.cbmall.fragment.CartFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the quoted text names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.allCheck, "field 'allCheck'");
    target.allCheck = (CheckBox) finder.castView(view, R.id.allCheck, "field 'allCheck'");
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton'");
    target.payButton = (Button) finder.castView(view, R.id.payButton, "field 'payButton'");
    // content and bottomBar are declared as plain View in the fragment, so they are stored without
    // castView.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = view;
  }

  @Override 
  public void unbind(T target) {
    // Must clear every field that bind sets; a field set in bind but missing here would keep
    // pointing at the old view.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.allCheck = null;
    target.payButton = null;
    target.content = null;
    target.bottomBar = null;
  }
}
