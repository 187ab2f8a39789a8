/*
 * Assigns the image, title, value, end-time and button views of a seconds-kill row to an
 * ActViewHolder, which reaches this through ButterKnife.bind in its constructor. unbind nulls all
 * five fields so the holder drops its view references.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActSecondsListAdapter$ActViewHolder$$ViewBinder<T extends ActSecondsListAdapter.ActViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout without one of these ids throws here, with the quoted
    // field name in the error.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
    view = finder.findRequiredView(source, R.id.endtime, "field 'endtime'");
    target.endtime = finder.castView(view, R.id.endtime, "field 'endtime'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.value = null;
    target.endtime = null;
    target.button = null;
  }
}
