/*
 * Binds the views of FindBackActivity to its annotated fields and clears them again. bind looks up
 * each field's id in the given source through ButterKnife's Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same thirteen fields back to null, so
 * a target is expected to be bound before its fields are used and unbound when its views go away.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class FindBackActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.FindBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error; the field names need not match the ids, as toolbar comes from app_bar and phone from
    // mobileNumber.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.make_sure, "field 'makeSure'");
    target.makeSure = finder.castView(view, R.id.make_sure, "field 'makeSure'");
    view = finder.findRequiredView(source, R.id.validate_code, "field 'validateCode'");
    target.validateCode = finder.castView(view, R.id.validate_code, "field 'validateCode'");
    view = finder.findRequiredView(source, R.id.validate_code_image, "field 'validateCodeImage'");
    target.validateCodeImage = finder.castView(view, R.id.validate_code_image, "field 'validateCodeImage'");
    view = finder.findRequiredView(source, R.id.mobileNumber, "field 'phone'");
    target.phone = finder.castView(view, R.id.mobileNumber, "field 'phone'");
    view = finder.findRequiredView(source, R.id.sms_code_button, "field 'smsCodeButton'");
    target.smsCodeButton = finder.castView(view, R.id.sms_code_button, "field 'smsCodeButton'");
    view = finder.findRequiredView(source, R.id.sms_code, "field 'smsCode'");
    target.smsCode = finder.castView(view, R.id.sms_code, "field 'smsCode'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    // The three area fields are typed as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.username_area, "field 'usernameArea'");
    target.usernameArea = view;
    view = finder.findRequiredView(source, R.id.validate_area, "field 'validateArea'");
    target.validateArea = view;
    view = finder.findRequiredView(source, R.id.password_area, "field 'passwordArea'");
    target.passwordArea = view;
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.username = null;
    target.pwd = null;
    target.makeSure = null;
    target.validateCode = null;
    target.validateCodeImage = null;
    target.phone = null;
    target.smsCodeButton = null;
    target.smsCode = null;
    target.submitButton = null;
    target.usernameArea = null;
    target.validateArea = null;
    target.passwordArea = null;
  }
}
