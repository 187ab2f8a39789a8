/*
 * Connects the four TextView fields of OrderDetailAdapter.TransportViewHolder (transport method,
 * loading type, source and destination) to the views with the same ids, failing with an error
 * naming the field if one is missing, and nulls them again on unbind.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderDetailAdapter$TransportViewHolder$$ViewBinder<T extends OrderDetailAdapter.TransportViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transport_method, "field 'transportMethod'");
    target.transportMethod = finder.castView(view, R.id.transport_method, "field 'transportMethod'");
    view = finder.findRequiredView(source, R.id.loading_type, "field 'loadingType'");
    target.loadingType = finder.castView(view, R.id.loading_type, "field 'loadingType'");
    view = finder.findRequiredView(source, R.id.dst, "field 'dst'");
    target.dst = finder.castView(view, R.id.dst, "field 'dst'");
    view = finder.findRequiredView(source, R.id.src, "field 'src'");
    target.src = finder.castView(view, R.id.src, "field 'src'");
  }

  /**
   * Releases the view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.transportMethod = null;
    target.loadingType = null;
    target.dst = null;
    target.src = null;
  }
}
