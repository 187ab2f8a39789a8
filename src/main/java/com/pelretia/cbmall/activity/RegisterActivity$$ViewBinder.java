/*
 * Binds RegisterActivity's view fields to its layout and wires the SMS-code button's click to the
 * activity's sendSms method. bind looks up each of twelve ids in the given source and casts the
 * view to the field's widget type. It then stores the result in the target, and findRequiredView
 * fails with the quoted field description when an id is absent. unbind nulls the same twelve
 * fields afterward, so the binder should be called in bind-then-unbind order per activity
 * instance.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

/**
 * Generic over T so the same binder serves RegisterActivity and any subclass, whose inherited
 * fields it fills.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; only the SMS button's view is used beyond
    // its cast.
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (EditText) finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = (EditText) finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.make_sure, "field 'makeSure'");
    target.makeSure = (EditText) finder.castView(view, R.id.make_sure, "field 'makeSure'");
    view = finder.findRequiredView(source, R.id.validate_code, "field 'validateCode'");
    target.validateCode = (EditText) finder.castView(view, R.id.validate_code, "field 'validateCode'");
    view = finder.findRequiredView(source, R.id.validate_code_image, "field 'validateCodeImage'");
    target.validateCodeImage = (ImageView) finder.castView(view, R.id.validate_code_image, "field 'validateCodeImage'");
    view = finder.findRequiredView(source, R.id.mobileNumber, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.mobileNumber, "field 'phone'");
    // This lookup's description mentions both the field and the method because the same view also
    // receives a click listener below.
    view = finder.findRequiredView(source, R.id.sms_code_button, "field 'smsCodeButton' and method 'sendSms'");
    target.smsCodeButton = (Button) finder.castView(view, R.id.sms_code_button, "field 'smsCodeButton'");
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a rapid
    // double tap calls sendSms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.sms_code, "field 'smsCode'");
    target.smsCode = (EditText) finder.castView(view, R.id.sms_code, "field 'smsCode'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = (Button) finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = (CheckBox) finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.protocol, "field 'protocol'");
    target.protocol = (Button) finder.castView(view, R.id.protocol, "field 'protocol'");
  }

  /**
   * Clears every reference set in bind so the activity no longer holds views after the layout is
   * released.
   */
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
    target.check = null;
    target.protocol = null;
  }
}
