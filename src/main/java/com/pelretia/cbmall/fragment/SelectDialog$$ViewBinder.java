/*
 * Binds the view with id list into the dialog's mRecyclerView, failing through the finder if it is
 * absent or not a RecyclerView. unbind clears that field again.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class SelectDialog$$ViewBinder<T extends SelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
