/*
 * Binds six views of ModifyInfoFragment's layout into its fields. bind looks up each id in source,
 * casts the view to the field's declared type and assigns it, and unbind sets the same six fields
 * back to null.
 */
package com.pelretia.cbmall.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelretia.cbmall.R;

public class ModifyInfoFragment$$ViewBinder<T extends com.pelretia.cbmall.fragment.ModifyInfoFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.full_name, "field 'fullName'");
    target.fullName = finder.castView(view, R.id.full_name, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the fragment keeps no view references after
    // unbinding.
    target.userName = null;
    target.fullName = null;
    target.phone = null;
    target.qq = null;
    target.email = null;
    target.logout = null;
  }
}
