/*
 * Finds the name and content TextViews and the icon ImageView of a condition row and assigns them
 * to an ActConditionAdapter.ViewHolder. unbind nulls the three fields so the holder stops pointing
 * at the views.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActConditionAdapter$ViewHolder$$ViewBinder<T extends ActConditionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the id is absent from the inflated layout, naming the field in the message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.content = null;
    target.icon = null;
  }
}
