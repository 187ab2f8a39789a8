/*
 * Binds the search screen's views into the activity. The toolbar, search field and list are each
 * looked up by id, cast and stored in the target's fields. Clicks on the cancel button go to
 * target.click() through a debouncing listener. unbind nulls the three view fields.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

public class SearchActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every bound view.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'searchEdittext'");
    target.searchEdittext = finder.castView(view, R.id.search_edittext, "field 'searchEdittext'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbar = null;
    target.searchEdittext = null;
    target.mRecyclerView = null;
  }
}
