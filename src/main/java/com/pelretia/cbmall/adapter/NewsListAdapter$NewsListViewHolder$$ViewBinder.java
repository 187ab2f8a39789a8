/*
 * Binds a news row's title, date and image views onto NewsListViewHolder by resource id, casting
 * each to the field's type. A missing view fails with the quoted field name. unbind nulls all
 * three fields.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class NewsListAdapter$NewsListViewHolder$$ViewBinder<T extends NewsListAdapter.NewsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * Drops the three view references set by bind.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtDate = null;
    target.img = null;
  }
}
