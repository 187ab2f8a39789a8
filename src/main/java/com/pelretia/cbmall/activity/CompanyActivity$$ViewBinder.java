/*
 * Binds the company screen's toolbar and twelve text views into the fields of its activity and
 * releases them again. bind looks each view up by id, casts it to the field's type and stores it
 * on the target. unbind clears the same thirteen fields. The two methods must cover the same set
 * of fields, or a view stays referenced after release.
 */
package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class CompanyActivity$$ViewBinder<T extends CompanyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The toolbar id app_bar fills the field actionbar, and ids txt1 to txt12 fill the fields of the
   * same names. A missing id makes findRequiredView fail with the quoted field description in its
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
    view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
    target.txt4 = finder.castView(view, R.id.txt4, "field 'txt4'");
    view = finder.findRequiredView(source, R.id.txt5, "field 'txt5'");
    target.txt5 = finder.castView(view, R.id.txt5, "field 'txt5'");
    view = finder.findRequiredView(source, R.id.txt6, "field 'txt6'");
    target.txt6 = finder.castView(view, R.id.txt6, "field 'txt6'");
    view = finder.findRequiredView(source, R.id.txt7, "field 'txt7'");
    target.txt7 = finder.castView(view, R.id.txt7, "field 'txt7'");
    view = finder.findRequiredView(source, R.id.txt8, "field 'txt8'");
    target.txt8 = finder.castView(view, R.id.txt8, "field 'txt8'");
    view = finder.findRequiredView(source, R.id.txt9, "field 'txt9'");
    target.txt9 = finder.castView(view, R.id.txt9, "field 'txt9'");
    view = finder.findRequiredView(source, R.id.txt10, "field 'txt10'");
    target.txt10 = finder.castView(view, R.id.txt10, "field 'txt10'");
    view = finder.findRequiredView(source, R.id.txt11, "field 'txt11'");
    target.txt11 = finder.castView(view, R.id.txt11, "field 'txt11'");
    view = finder.findRequiredView(source, R.id.txt12, "field 'txt12'");
    target.txt12 = finder.castView(view, R.id.txt12, "field 'txt12'");
  }

  /**
   * Setting every field back to null lets the activity drop its references to the released views.
   */
  @Override public void unbind(T target) {
    target.actionbar = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.txt6 = null;
    target.txt7 = null;
    target.txt8 = null;
    target.txt9 = null;
    target.txt10 = null;
    target.txt11 = null;
    target.txt12 = null;
  }
}
