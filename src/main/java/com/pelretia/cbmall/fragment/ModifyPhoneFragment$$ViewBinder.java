/*
 * Looks up, by resource id, each view that the phone-change screen needs in the given source and
 * stores it in the matching field of the target fragment. unbind clears the same eight fields, so
 * the fragment keeps no view references after unbinding. Bind must run before the fragment reads
 * any of these fields.
 */
package com.pelretia.cbmall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ModifyPhoneFragment$$ViewBinder<T extends ModifyPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with this id, so the
    // quoted field name shows which binding broke.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    // castView converts the found view to the field's declared type, so a layout that uses a
    // different widget class for this id fails here instead of later.
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.sms_code_button, "field 'smsCodeButton'");
    target.smsCodeButton = finder.castView(view, R.id.sms_code_button, "field 'smsCodeButton'");
    view = finder.findRequiredView(source, R.id.sms_code, "field 'smsCode'");
    target.smsCode = finder.castView(view, R.id.sms_code, "field 'smsCode'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view = finder.findRequiredView(source, R.id.table1, "field 'table1'");
    // table1 and table2 are declared as plain View, so they are assigned without a cast.
    target.table1 = view;
    view = finder.findRequiredView(source, R.id.table2, "field 'table2'");
    target.table2 = view;
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.new_phone, "field 'newPhone'");
    target.newPhone = finder.castView(view, R.id.new_phone, "field 'newPhone'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so any field added to bind needs a matching line in
    // unbind.
    target.phone = null;
    target.smsCodeButton = null;
    target.smsCode = null;
    target.saveButton = null;
    target.table1 = null;
    target.table2 = null;
    target.submitButton = null;
    target.newPhone = null;
  }
}
