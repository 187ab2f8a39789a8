/*
 * Copies three views of an ActSecondsListFragment's layout into its fields by id, and unbind sets
 * those fields back to null; bind has to run on a view that holds these ids before the fragment
 * uses the fields.
 */
package com.pelretia.cbmall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

/**
 * Binds list, refresh_layout and content; all three are required.
 */
public class ActSecondsListFragment$$ViewBinder<T extends ActSecondsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    // castView gives back the type the field is declared with, so no explicit cast is written
    // here.
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // content is stored as a plain View, so no type check is needed.
    target.content = view;
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.content = null;
  }
}
