/*
 * Butter Knife view binder for the activity detail screen. bind looks up each required view by id
 * in the source, casts it to the field's type and assigns it to the target. The description string
 * names the field, which is reported if an id is missing. unbind clears the same seven fields, so
 * the activity must not use them after unbinding.
 */
package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActDetailActivity$$ViewBinder<T extends ActDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.backdrop, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    // The submit button's id feeds the field named join, not a field named after the id.
    view = finder.findRequiredView(source, R.id.submit_button, "field 'join'");
    target.join = finder.castView(view, R.id.submit_button, "field 'join'");
    view = finder.findRequiredView(source, R.id.countdown_title, "field 'countdownTitle'");
    target.countdownTitle = finder.castView(view, R.id.countdown_title, "field 'countdownTitle'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every view reference lets the views be released once the target is unbound.
    target.backdrop = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.description = null;
    target.join = null;
    target.countdownTitle = null;
    target.countdown = null;
  }
}
