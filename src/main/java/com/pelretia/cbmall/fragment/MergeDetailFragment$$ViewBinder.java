/*
 * Binds MergeDetailFragment's views for ButterKnife: bind finds the list and the merge button in
 * the source and casts them to the field types, and unbind clears both fields. No click listener
 * is set here, because the fragment wires the button itself.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class MergeDetailFragment$$ViewBinder<T extends MergeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnMerege, "field 'btnMerege'");
    target.btnMerege = finder.<Button>castView(view, R.id.btnMerege, "field 'btnMerege'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.btnMerege = null;
  }
}
