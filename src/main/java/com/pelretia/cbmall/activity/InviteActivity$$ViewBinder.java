/*
 * Fills the four view fields that InviteActivity reads and clears them again. bind looks up each
 * id in the source through the Finder, which raises an error naming the field when a view is
 * absent. It then casts the view to the field's type. unbind sets the same four fields back to
 * null.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
    view = finder.findRequiredView(source, R.id.invite, "field 'inviteNumber'");
    target.inviteNumber = finder.castView(view, R.id.invite, "field 'inviteNumber'");
    view = finder.findRequiredView(source, R.id.youdi, "field 'youdiNumber'");
    target.youdiNumber = finder.castView(view, R.id.youdi, "field 'youdiNumber'");
    view = finder.findRequiredView(source, R.id.btnCreate, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, R.id.btnCreate, "field 'btnCreate'");
  }

  @Override
  public void unbind(T target) {
    target.actionbar = null;
    target.inviteNumber = null;
    target.youdiNumber = null;
    target.btnCreate = null;
  }
}
