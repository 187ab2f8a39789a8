/*
 * Runs a three-step account recovery form that moves from a username check to an SMS code check to
 * setting a new password. The tags on usernameArea and validateArea record the current step; the
 * submit handler reads them to choose which request to send, and the success callback advances
 * them and reveals the next area. Each step's request is built as an Observable that shows the
 * loading view when subscribed and is subscribed on the main thread, and the loading view is
 * hidden when the observer finishes. A captcha image reloads on tap, the username field is checked
 * against a pattern as it is typed, and the SMS button starts a 60-second countdown while the
 * message request runs.
 */
package com.pelretia.cbmall.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.RegisterParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UnknownUserMobile;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaFlatMap;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.RxUtil;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.TipsToast;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FindBackActivity extends BaseActivity {

    /**
     * The current time in milliseconds is appended to this base on every load, so each request
     * uses a distinct URL and yields a fresh captcha image.
     */
    private static final String validateUrl = "http://www.mall.example//imageValidate?d=";
    /**
     * Filled with the escaped username; both the name check and the mobile lookup send this same
     * body.
     */
    private static final String usernameParams = "{\"varQueryUserName\":\"%s\"}";
    private static final String checkMobileParams = "{\"varQueryMobileNumber\":\"%s\"}";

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
    @Bind(R.id.sms_code_button)
    Button smsCodeButton;
    @Bind(R.id.sms_code)
    EditText smsCode;
    @Bind(R.id.submit_button)
    Button submitButton;
    @Bind(R.id.username_area)
    View usernameArea;
    @Bind(R.id.validate_area)
    View validateArea;
    @Bind(R.id.password_area)
    View passwordArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_find_back;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        // throttleFirst keeps one tap per 500 ms window, so quick repeat taps do not load several
        // images.
        RxView.clicks(validateCodeImage).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        Glide.with(FindBackActivity.this)
                                .load(validateUrl + System.currentTimeMillis())
                                .into(validateCodeImage);
                    }
                });
        // Runs after the subscription above exists, so this click loads the first captcha.
        validateCodeImage.performClick();
        // throttleLast delivers only the latest text in each one-second window, so the pattern
        // check runs at most about once a second while typing.
        RxTextView.afterTextChangeEvents(username).throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {
                        // Accepts 2 to 20 characters of letters, digits, underscore, hyphen or CJK
                        // ideographs; the result is stored in the field's tag and shown as a red
                        // or clear warning icon.
                        if (patternValidate(event.editable().toString(), "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$")) {
                            username.setTag(true);
                            setEditWarningDrawable(username, false);
                        } else {
                            setEditWarningDrawable(username, true);
                            username.setTag(false);
                        }
                    }
                });

        // Must be set before any tap, because the submit handler casts this tag to Boolean and a
        // fresh view has no tag; it marks the username step as current.
        usernameArea.setTag(true);
        RxView.clicks(submitButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Observable<ResponseWrapper<String>> observable;
                // validateArea's tag is only set after the username step succeeds, so this second
                // test is reached only once that step has been passed.
                if ((Boolean) usernameArea.getTag()) {
                    observable = validateName();
                } else if ((Boolean) validateArea.getTag()) {
                    // At this step an empty SMS code shows the field's hint as a toast, and no
                    // request is sent.
                    if (smsCode.getText().length() == 0) {
                        Toast.makeText(app, smsCode.getHint().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    observable = validateSms();
                } else {
                    // Compares the two password fields before sending anything; on a mismatch only
                    // a toast is shown.
                    if (!pwd.getText().toString().equals(makeSure.getText().toString())) {
                        Toast.makeText(app, R.string.tips_password_not_same, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    observable = modifyPassword();
                }
                // Success is judged from the tags as they are when the response arrives, so the
                // same handler advances whichever step was sent.
                observable.observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        //先确认用户名是否存在
                        if ((Boolean) usernameArea.getTag()) {
                            usernameArea.setTag(false);
                            validateArea.setTag(true);
                            validateArea.setAlpha(0.f);
                            ViewUtils.setVisibleOrGone(validateArea, true);
                            validateArea.animate().alpha(1.f).setDuration(200);
                            // Step one done: the username tag becomes false and the validate tag
                            // true, so the next submit takes the SMS branch; the area fades in
                            // over 200 ms.
                            smsCode.requestFocus();
                        } else if ((Boolean) validateArea.getTag()) {
                            // Clearing this tag leaves both tags false, so the next submit goes to
                            // the password branch.
                            validateArea.setTag(false);
                            passwordArea.setAlpha(0.f);
                            ViewUtils.setVisibleOrGone(passwordArea, true);
                            passwordArea.animate().alpha(1.f).setDuration(200);
                            pwd.requestFocus();
                        } else {
                            TipsToast.makeText(app, R.string.tips_modify_password_success, Toast.LENGTH_SHORT).setIcon(R.drawable.ic_check_circle).show();
                            finish();
                        }
                    }
                });
            }
        });


        // Shared by every SMS request: successes arrive through the subscription below, and errors
        // are passed in by hand from inside the flatMap.
        final PelretiaObserver<ResponseWrapper<String>> smsObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        TipsToast.makeText(app, response.getMsg(), Toast.LENGTH_SHORT).setIcon(R.drawable.ic_check_circle).show();
                        smsCode.requestFocus();
                    }
                };

        // Button taps are throttled to one per 500 ms; each accepted tap disables the button and
        // starts the countdown before the request is made, so the countdown runs even if the
        // request fails.
        RxView.clicks(smsCodeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        smsCodeButton.setEnabled(false);
                        countDown(60);
                    }
                })
                .flatMap(new Func1<Void, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Void aVoid) {
                        // Sends the typed captcha text with the SMS request.
                        return NetworkHelper.getApi()
                                .sendMobileMsg(null, validateCode.getText().toString(), null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        smsObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<String>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(smsObserver);
    }

    /**
     * Builds the password change request from the new password and sends it together with the SMS
     * code.
     */
    private Observable<ResponseWrapper<String>> modifyPassword() {
        RegisterParams params = new RegisterParams();
        params.setEncrytedPassword(pwd.getText().toString());
        params.encrypt();
        params.modifyPwd();
        return NetworkHelper.getApi().updateUserInfo(smsCode.getText().toString(), params.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks the SMS code on the server, then passes the response through RxUtil.fadeOut with
     * validateArea on the main thread.
     */
    private Observable<ResponseWrapper<String>> validateSms() {
        return NetworkHelper.getApi().validateMobileMsg(smsCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new PelretiaFlatMap<ResponseWrapper<String>, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> next(ResponseWrapper<String> response) {
                        return RxUtil.fadeOut(validateArea, response);
                    }
                });
    }

    /**
     * Chains four steps: the name check, whose status is inverted, then the captcha check, then
     * the lookup of the account's mobile number, which fills the phone field, and finally the fade
     * of usernameArea.
     */
    private Observable<ResponseWrapper<String>> validateName() {
        return NetworkHelper.getApi().checkUserName(String.format(usernameParams, escapeJson(username.getText().toString())))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseWrapper<String>, ResponseWrapper<String>>() {
                    @Override
                    public ResponseWrapper<String> call(ResponseWrapper<String> response) {
                        // A success status from the name check is turned into a failure carrying a
                        // "user name does not exist" message, and any other status becomes
                        // success; so "S" becomes "F" and "F" becomes "S".
                        if (response.getStatus().equals("S")) {
                            response.setMsg("该用户名不存在!");
                        }
                        response.setStatus(response.getStatus().equals("S") ? "F" : "S");
                        return response;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new PelretiaFlatMap<ResponseWrapper<String>, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> next(ResponseWrapper<String> response) {
                        return NetworkHelper.getApi().validateCaptcha(validateCode.getText().toString());
                    }
                })
                .flatMap(new PelretiaFlatMap<ResponseWrapper<String>, Observable<ResponseWrapper<UnknownUserMobile>>>() {
                    @Override
                    public Observable<ResponseWrapper<UnknownUserMobile>> next(ResponseWrapper<String> response) {
                        return NetworkHelper.getApi().getUserMobile(
                                String.format(usernameParams, escapeJson(username.getText().toString())));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseWrapper<UnknownUserMobile>, ResponseWrapper<String>>() {
                    @Override
                    public ResponseWrapper<String> call(ResponseWrapper<UnknownUserMobile> response) {
                        ResponseWrapper<String> _response = new ResponseWrapper<>();
                        // Missing data makes the access below throw, and the catch turns that into
                        // a failed response that carries the server's message.
                        try {
                            phone.setText(response.getData().getMobileNumber());
                            _response.setStatus("S");
                        } catch (Exception e) {
                            _response.setStatus("F");
                            _response.setMsg(response.getMsg());
                        }
                        return _response;
                    }
                })
                .flatMap(new PelretiaFlatMap<ResponseWrapper<String>, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> next(ResponseWrapper<String> response) {
                        return RxUtil.fadeOut(usernameArea, response);
                    }
                });
    }

    // Escapes the value so it can be placed inside a JSON string literal
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b, while the reverse order would give a\\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * matches() requires the whole string to fit the pattern, and the pattern is compiled again on
     * every call.
     */
    private boolean patternValidate(String value, String regEx) {
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Only the end-side compound drawable is changed; the other three are passed back unchanged.
     */
    private void setEditWarningDrawable(EditText editText, boolean show) {
        int colorRes;
        if (show) {
            colorRes = R.color.red;
        } else {
            colorRes = android.R.color.transparent;
        }
        Drawable[] drawables = editText.getCompoundDrawables();
        // The first call creates the icon, tinted red or transparent; later calls retint the
        // existing one, so a hidden warning stays in place as a transparent icon.
        if (drawables[2] == null) {
            drawables[2] = ViewUtils.tintDrawable(this, R.drawable.ic_error_outline_18, colorRes);
        } else {
            drawables[2] = ViewUtils.tintDrawable(drawables[2], ColorStateList.valueOf(ContextCompat.getColor(this, colorRes)));
        }
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Counts down on the SMS button once a second and restores its label and enabled state at the
     * end.
     */
    private void countDown(final int time) {

        // interval starts at once and take(time + 1) lets ticks 0 to time through, so for 60 the
        // button shows 60 down to 0, then onCompleted runs.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long increaseTime) {
                return time - increaseTime.intValue();
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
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
}
