/*
 * Copies the three views that ActNormalListFragment marks with @Bind out of an inflated layout
 * into its fields, and clears them again. bind() looks up each id in source through the finder and
 * casts it to the field's type. unbind() drops all three references.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;

public class ActNormalListFragment$$ViewBinder<T extends ActNormalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // content is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.content = null;
  }
}
