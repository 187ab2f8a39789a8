/*
 * Binds five views of ModifyPasswordFragment's layout into its fields: three EditTexts, the
 * TableLayout and the save button. bind finds each id in source and casts it to the field's type,
 * and unbind sets all five back to null.
 */
package com.pelretia.cbmall.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelretia.cbmall.R;

public class ModifyPasswordFragment$$ViewBinder<T extends com.pelretia.cbmall.fragment.ModifyPasswordFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, naming the view
    // the layout lacks.
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.make_sure, "field 'makeSure'");
    target.makeSure = finder.castView(view, R.id.make_sure, "field 'makeSure'");
    view = finder.findRequiredView(source, R.id.password_area, "field 'passwordArea'");
    target.passwordArea = finder.castView(view, R.id.password_area, "field 'passwordArea'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
  }

  @Override
  public void unbind(T target) {
    // Releases every reference bind assigned, so no views stay held after unbinding.
    target.oldPassword = null;
    target.pwd = null;
    target.makeSure = null;
    target.passwordArea = null;
    target.saveButton = null;
  }
}
