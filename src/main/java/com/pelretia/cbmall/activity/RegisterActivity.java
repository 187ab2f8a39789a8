/*
 * Runs a registration screen. On creation it wires RxJava streams over the form's views that check
 * each field as it changes or loses focus, store the verdict as a Boolean tag on that view, and
 * show or hide a tinted warning icon. The username and image captcha are also checked by the
 * server on focus loss, with errors routed to observers that clear the tag. Submitting requires a
 * true tag on six text fields plus the agreement checkbox, then posts the registration and closes
 * the screen two seconds after success. The SMS button first checks the phone number remotely,
 * then requests a code and runs a 60-second countdown that re-enables it.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.RegisterParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaFlatMap;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.TipsToast;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A view's tag is its validity flag: only Boolean.TRUE counts as valid at submit, so a null tag on
 * a never-edited field blocks submission just as false does.
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.app_bar)
    Toolbar toolbar;
    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.make_sure)
    EditText makeSure;
    @Bind(R.id.validate_code)
    EditText validateCode;
    @Bind(R.id.validate_code_image)
    ImageView validateCodeImage;
    @Bind(R.id.mobileNumber)
    EditText phone;
    /**
     * Besides its text and enabled state, this button's tag records whether the mobile-number
     * check reached the send step in the latest sendSms run.
     */
    @Bind(R.id.sms_code_button)
    Button smsCodeButton;
    @Bind(R.id.sms_code)
    EditText smsCode;
    @Bind(R.id.submit_button)
    Button submitButton;
    /**
     * Must be checked for submit to proceed; the agreement screen is opened from the protocol
     * button.
     */
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.protocol)
    Button protocol;

    /**
     * The field text is inserted verbatim between the quotes, e.g. username ab yields
     * {"varQueryUserName":"ab"}.
     */
    private static final String usernameParams = "{\"varQueryUserName\":\"%s\"}";
    private static final String checkMobileParams = "{\"varQueryMobileNumber\":\"%s\"}";
    /**
     * A millisecond timestamp is appended on each load, so every request uses a distinct URL and
     * Glide fetches a new captcha instead of reusing a cached image.
     */
    private static final String validateUrl = "http://www.mall.example//imageValidate?d=";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_user_register;
    }

    /**
     * Reads the bound view fields immediately, so binding must have happened before this runs.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);

        // The captcha flag starts false, so submit rejects the form until the server has confirmed
        // the typed code.
        validateCode.setTag(false);

        /*
        Retrieve a random validate code from remote server
         */
        RxView.clicks(validateCodeImage).throttleFirst(500, TimeUnit.MILLISECONDS).compose(
                this.<Void> bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<Void> (){

            @Override
            public void onNext(Void o) {
                // Clicks are throttled to one per 500 ms, so rapid taps do not fire overlapping
                // image loads.
                Glide.with(RegisterActivity.this).load(validateUrl + System.currentTimeMillis()).into(validateCodeImage);
            }
        });

        /*
        Auto trigger the validate code
         */
        validateCodeImage.performClick();


        /*
        Check the format of username.
         */
        RxTextView.afterTextChangeEvents(username).skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        if (patternValidate(textViewAfterTextChangeEvent.editable().toString(), "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$")) {
                            username.setTag(true);
                            setEditWarningDrawable(username, false);
                        } else {
                            setEditWarningDrawable(username, true);
                            username.setTag(false);
                            Toast.makeText(app, "用户名格式错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Receives the server's username answer: success keeps the local verdict, while anything
        // delivered to onError marks the field invalid so submit stops there.
        final PelretiaObserver<ResponseWrapper<String>> nameObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<String> stringResponseWrapper) {
                        //nothing to do.
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setEditWarningDrawable(username, true);
                        username.setTag(false);
                    }
                };

        /*
        Check a well-formed username with the server once it loses focus.
         */
        RxView.focusChanges(username)
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasFocus) {
                        // Fires only when focus leaves a field whose format check passed; the null
                        // test guards the unboxing cast before the first edit has set any tag.
                        return !hasFocus && username.getTag() != null && (boolean) username.getTag();
                    }
                })
                .flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Boolean integer) {
                        // The error is handed to nameObserver by hand and then replaced with an
                        // empty stream. Without that, one failed request would terminate the outer
                        // focus stream and later focus losses would trigger no more checks.
                        return NetworkHelper.getApi().checkUserName(String.format(usernameParams, username.getText().toString())).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        nameObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<String>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(nameObserver);

        /*
        Check the validity of password
         */
        RxTextView.afterTextChangeEvents(pwd).skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    // Same skip and debounce as the username stream. The password passes if it
                    // contains at least one letter, digit, underscore or hyphen anywhere: "**a"
                    // passes, while "" and "***" fail.
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // Recomputes the confirmation flag from the current text, so editing the
                        // password after confirming turns a stale match false; only the tag
                        // changes here, not the icon.
                        makeSure.setTag(textViewAfterTextChangeEvent.editable().toString().equals(makeSure.getText().toString()));
                        if (patternValidate(textViewAfterTextChangeEvent.editable().toString(), "^.*[A-Za-z0-9\\w_-]+.*$")) {
                            pwd.setTag(true);
                            setEditWarningDrawable(pwd, false);
                        } else {
                            setEditWarningDrawable(pwd, true);
                            pwd.setTag(false);
                            Toast.makeText(app, "用户名格式错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        /*
        Check the validity of re-input password
         */
        RxTextView.afterTextChangeEvents(makeSure).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    // There is no skip(1) on this stream, so the initial event is processed too:
                    // with both fields empty at start, the tag becomes true and a transparent icon
                    // is set.
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // Compared when this field changes; a later edit to pwd also refreshes
                        // this tag.
                        if (textViewAfterTextChangeEvent.editable().toString().equals(pwd.getText().toString())) {
                            makeSure.setTag(true);
                            setEditWarningDrawable(makeSure, false);
                        } else {
                            makeSure.setTag(false);
                            setEditWarningDrawable(makeSure, true);
                        }
                    }
                });

        /*
        Check the validity of phone.
         */
        RxTextView.afterTextChangeEvents(phone).skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // Accepts an optional leading 0, one of the listed two-digit prefixes,
                        // then nine digits. "13812345678" and "013812345678" pass, while
                        // "12812345678" and a ten-digit number fail.
                        if (patternValidate(textViewAfterTextChangeEvent.editable().toString(), "^0?(13|15|18|14|17)[0-9]{9}$")) {
                            phone.setTag(true);
                            setEditWarningDrawable(phone, false);
                        } else {
                            phone.setTag(false);
                            setEditWarningDrawable(phone, true);
                        }
                    }
                });

        // Success is the only path that re-enables the SMS button after the captcha field disables
        // it on focus.
        final PelretiaObserver<ResponseWrapper<String>> captchaObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<String> stringResponseWrapper) {
                        validateCode.setTag(true);
                        smsCodeButton.setEnabled(true);
                        setEditWarningDrawable(validateCode, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        validateCode.setTag(false);
                        setEditWarningDrawable(validateCode, true);
                    }
                };

        /*
        Check the validity of validate code
         */
        RxView.focusChanges(validateCode)
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasFocus) {
                        // Gaining focus disables the SMS button, since the captcha it sends may be
                        // about to change.
                        if (hasFocus) {
                            smsCodeButton.setEnabled(false);
                        }
                        // Losing focus with an empty field sends nothing, so the SMS button stays
                        // disabled until a code is entered and confirmed.
                        return !hasFocus && validateCode.length() > 0;
                    }
                }).flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
            @Override
            public Observable<ResponseWrapper<String>> call(Boolean hasFocus) {
                // The typed text is sent as-is. Errors go to captchaObserver and are then
                // swallowed for the same reason as in the username check, so the focus stream
                // survives a failed request.
                return NetworkHelper.getApi().validateCaptcha(validateCode.getText().toString()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                captchaObserver.onError(e);
                            }
                        })
                        .onErrorResumeNext(Observable.<ResponseWrapper<String>>empty());
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(captchaObserver);

        /*
        Check the format of the SMS code.
         */
        RxTextView.afterTextChangeEvents(smsCode).skip(1).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // Requires one or more digits with no leading zero: "1234" passes, while
                        // "0123" and "" fail.
                        if (patternValidate(textViewAfterTextChangeEvent.editable().toString(), "^[1-9]\\d*$")) {
                            smsCode.setTag(true);
                            setEditWarningDrawable(smsCode, false);
                        } else {
                            setEditWarningDrawable(smsCode, true);
                            smsCode.setTag(false);
                            Toast.makeText(app, "短信验证码格式错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Closes the submit flow: onFinished hides the wait dialog shown just before the request.
        final PelretiaObserver<ResponseWrapper<String>> registerObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> stringResponseWrapper) {
                        TipsToast.makeText(app, stringResponseWrapper.getMsg(), Toast.LENGTH_LONG).setIcon(R.drawable.ic_check_circle).show();
                        // The Handler is created on the main thread, because the result was
                        // observed there. The 2000 ms delay lets the success toast be seen before
                        // the screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                };

        /*
         * Register the submit observer
         */
        RxView.clicks(submitButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        // all stops at the first field whose tag is not TRUE, checked in the order
                        // username, pwd, makeSure, validateCode, phone, smsCode. Only that field
                        // gets focus and a toast of its hint: with pwd and phone both invalid,
                        // only pwd is reported.
                        return Observable.just(username, pwd, makeSure, validateCode, phone, smsCode).all(new Func1<EditText, Boolean>() {
                            @Override
                            public Boolean call(EditText editText) {
                                if (!Boolean.TRUE.equals(editText.getTag())) {
                                    editText.requestFocus();
                                    TipsToast.makeText(app, editText.getHint(), Toast.LENGTH_SHORT).setIcon(R.drawable.ic_error_outline).show();
                                    return false;
                                }
                                return true;
                            }
                        });
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // A false verdict ends this click here, so neither the agreement check nor
                        // the request runs.
                        return aBoolean;
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Runs only for a fully valid form, so the agreement tip never appears
                        // alongside a field error.
                        if (!check.isChecked()) {
                            TipsToast.makeText(app, R.string.tips_not_agree_protocol, Toast.LENGTH_SHORT).setIcon(R.drawable.ic_error_outline).show();
                        }
                        return check.isChecked();
                    }
                })
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The dialog is shown before the request is built and is hidden again in
                        // registerObserver.onFinished.
                        showWaitDialog(R.string.tips_summit);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Boolean aBoolean) {
                        RegisterParams params = new RegisterParams();
                        params.setUserName(username.getText().toString());
                        params.setMobileNumber(phone.getText().toString());
                        params.setEncrytedPassword(pwd.getText().toString());
                        // encrypt runs after all three setters and before toString, whose result
                        // is what gets sent. The SMS code travels as a separate argument.
                        params.encrypt();
                        return NetworkHelper.getApi().createEcpUser(smsCode.getText().toString(), params.toString()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        // Errors reach registerObserver directly and are then
                                        // swallowed, so the click stream keeps listening and the
                                        // user can submit again.
                                        registerObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<String>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(registerObserver);

        RxView.clicks(protocol).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The 500 ms throttle keeps a double tap from opening the agreement screen
                        // twice.
                        startActivity(new Intent(RegisterActivity.this, PelretiaProtocol.class));
                    }
                });

    }

    /**
     * Does nothing unless the phone format check has set its tag to TRUE.
     */
    @OnClick(R.id.sms_code_button)
    public void sendSms() {
        if (Boolean.TRUE.equals(phone.getTag())) {
            // Disabling the button blocks repeat sends while the request is in flight. The false
            // tag marks that the mobile check has not yet reached the send step.
            smsCodeButton.setEnabled(false);
            smsCodeButton.setTag(false);
            NetworkHelper.getApi().checkUserMobileNumber(String.format(checkMobileParams, phone.getText().toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new PelretiaFlatMap<ResponseWrapper<String>, Observable<ResponseWrapper<String>>>() {
                        @Override
                        public Observable<ResponseWrapper<String>> next(ResponseWrapper<String> stringResponseWrapper) {
                            // Reaching this point flips the tag to true, which tells onFinished
                            // that the countdown now owns re-enabling the button.
                            smsCodeButton.setTag(true);
                            // The countdown starts as soon as the mobile check returns, before the
                            // SMS request itself completes.
                            countDown(60);
                            return NetworkHelper.getApi().sendMobileMsg(phone.getText().toString(), validateCode.getText().toString(),
                                    "Y")
                                    .subscribeOn(Schedulers.io());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                        @Override
                        public void onFinished() {
                            // The tag was set at the start of sendSms, so it is non-null here. If
                            // it is still false, the send step was never reached and the button is
                            // re-enabled at once; otherwise the countdown re-enables it when it
                            // finishes.
                            if (!(boolean)smsCodeButton.getTag()) {
                                smsCodeButton.setEnabled(true);
                            }
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<String> stringResponseWrapper) {
                            TipsToast.makeText(app, stringResponseWrapper.getMsg(), Toast.LENGTH_SHORT)
                                    .setIcon(R.drawable.ic_check_circle).show();
                        }
                    });
        }
    }


    /**
     * interval emits 0 at once and then one more each second, and take(n + 1) keeps the values 0
     * to n. Mapping n minus each value counts down, so for 60 the label shows 60, 59, … 0 over 60
     * seconds.
     */
    private void countDown(final int timeInSeconds) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeInSeconds + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return timeInSeconds - increaseTime.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {
                        // The end of the countdown is what makes the button usable again after a
                        // successful mobile check.
                        smsCodeButton.setText(R.string.label_get_validate_code);
                        smsCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        smsCodeButton.setText(String.format("%d秒", integer));
                    }
                });
    }

    /**
     * 正则表达式校验
     */
    private boolean patternValidate(String str, String regEx) {
        // The regex is compiled on every call, and matches requires the whole input to match, not
        // just a substring.
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Index 2 is the right-side slot of the (left, top, right, bottom) array. The first call
     * creates a tinted error icon, and later calls retint whatever drawable is there, so red shows
     * it and transparent hides it while its space stays reserved.
     */
    private void setEditWarningDrawable(EditText editText, boolean showWarning) {
        int color = showWarning ? R.color.red : android.R.color.transparent;
        Drawable[] drawables = editText.getCompoundDrawables();
        if (drawables[2] == null) {
            drawables[2] = ViewUtils.tintDrawable(this, R.drawable.ic_error_outline_18, color);
        } else {
            drawables[2] = ViewUtils.tintDrawable(drawables[2], ColorStateList.valueOf(ContextCompat.getColor(this, color)));
        }
        // The other three slots are passed back unchanged, so only the right-side icon is
        // affected.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }


}
