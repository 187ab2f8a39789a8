/*
 * Binds the image and title views of an activity list row into ActNormalListAdapter.ViewHolder by
 * id and nulls both on unbind. A missing id makes findRequiredView throw with the quoted field
 * name in its message.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActNormalListAdapter$ViewHolder$$ViewBinder<T extends ActNormalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
  }
}
