/*
 * Connects LoginActivity's view fields to the views of its inflated layout, and releases them
 * again. bind looks up each of the six ids in source through the finder, then casts each view to
 * its field's declared type. If a view is absent, the lookup fails with the quoted field name.
 * unbind sets the same six fields back to null, so the activity no longer references the views.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.DrawableClickEdittext;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
    view = finder.findRequiredView(source, R.id.edit_username, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.edit_username, "field 'editUsername'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.register_button, "field 'registerButton'");
    target.registerButton = finder.castView(view, R.id.register_button, "field 'registerButton'");
    view = finder.findRequiredView(source, R.id.find_button, "field 'findButton'");
    target.findButton = finder.castView(view, R.id.find_button, "field 'findButton'");
  }

  @Override public void unbind(T target) {
    target.actionbar = null;
    target.editUsername = null;
    target.editPassword = null;
    target.loginButton = null;
    target.registerButton = null;
    target.findButton = null;
  }
}
