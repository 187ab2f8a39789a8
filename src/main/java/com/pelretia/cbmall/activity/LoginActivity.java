/*
 * Runs the login screen. It checks that a name and password were entered, encrypts them, remembers
 * them in shared preferences and sends them to the login API. On success it stores the returned
 * user, registers for push messages and closes. afterCreate wires it all: the password visibility
 * toggle, the prefilled last user name, and one Rx chain that takes login-button clicks through
 * validation and the io thread to the network and back to loginObserver. The chain and
 * loginObserver share the login button, whose label and enabled state mark a request in flight.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.LoginParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.event.NotifyList;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.XGIOperateCallback;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.DeviceUtil;
import com.pelretia.cbmall.widget.DrawableClickEdittext;
import com.tencent.android.tpush.XGPushManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar actionbar;

    @Bind(R.id.edit_username)
    EditText editUsername;
    @Bind(R.id.edit_password)
    DrawableClickEdittext editPassword;
    @Bind(R.id.login_button)
    Button loginButton;
    @Bind(R.id.register_button)
    Button registerButton;
    @Bind(R.id.find_button)
    Button findButton;

    /**
     * One shared instance, because the toggle compares the field's current transformation method
     * with this exact object to tell whether the password is masked.
     */
    PasswordTransformationMethod passwordTransformationMethod;
    /**
     * Value of the "Tag" extra from the launching intent, forwarded in the ReLoadData event after
     * a successful login; null when the extra is absent.
     */
    private String targetTAG;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean loadPreferences() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_login;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        //初始化ActionBar
        initActionBar(actionbar);

        passwordTransformationMethod = new PasswordTransformationMethod();
        editPassword.setTransformationMethod(passwordTransformationMethod);
        editPassword.setDrawableClickListener(new DrawableClickEdittext.DrawableClickListener() {
            @Override
            public void onClick(DrawableClickEdittext editText, DrawablePosition target) {
                if (target == DrawablePosition.END) {
                    // Identity check: if the mask is applied, remove it and show the visible icon;
                    // otherwise re-apply the same instance and show the hidden icon.
                    if (editText.getTransformationMethod() == passwordTransformationMethod) {
                        //展开密码
                        editText.setTransformationMethod(null);
                        editText.setCompoundDrawable(DrawablePosition.END, R.drawable.ic_visible);

                    } else {
                        //折叠密码
                        editText.setTransformationMethod(passwordTransformationMethod);
                        editText.setCompoundDrawable(DrawablePosition.END, R.drawable.ic_invisible);
                    }
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    editText.setSelection(editText.length());
                }
            }
        });

        //加载保存的登录信息
        targetTAG = getIntent().getStringExtra("Tag");
        // Written by saveLoginInfo on each login attempt. When present, the name is prefilled and
        // focus moves to the password field, so only the password needs typing.
        String lastLoginName = app.getSharedPreferences().getString("LastLoginName", null);
        if (!TextUtils.isEmpty(lastLoginName)) {
            editPassword.requestFocus();
            editUsername.setText(lastLoginName);
        }

        final PelretiaObserver<ResponseWrapper<UserInfo>> loginObserver =
                new PelretiaObserver<ResponseWrapper<UserInfo>>(TAG) {

                    // Restores the idle label and re-enables the button that the flatMap below
                    // disabled when the request started.
                    @Override
                    public void onFinished() {
                        loginButton.setText(R.string.label_login);
                        loginButton.setEnabled(true);
                    }

                    @Override
                    public void onExpire(ResponseWrapper<UserInfo> response) {
                        super.onExpire(response);
                        showTipsToast(response.getMsg());
                    }

                    // Marks the user logged in before saving, then registers push under the user
                    // name. It tells listeners to reload (ReLoadData carries targetTAG) and to
                    // refresh lists, then leaves through onBackPressed.
                    @Override
                    public void onSuccess(ResponseWrapper<UserInfo> response) {
                        UserInfo userInfo = response.getData();
                        userInfo.setHasLogin(true);
                        app.saveUserInfo(userInfo);
                        registerPush(userInfo.getUserName());
                        RxBus.getDefault().post(new ReLoadData(targetTAG));
                        RxBus.getDefault().post(new NotifyList());
                        onBackPressed();
                    }
                };

        // Clicks arrive on the main thread. throttleFirst passes the first click and drops others
        // within the next 500 ms, so taps at 0 ms and 300 ms send one request.
        RxView.clicks(loginButton)
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        boolean allow = true;
                        // The filters run in order, so an empty name stops the click here and the
                        // password check never runs, giving at most one toast per click.
                        if (editUsername.getText().length() == 0) {
                            Toast.makeText(LoginActivity.this.getApplicationContext(), R.string.tips_empty_username, Toast.LENGTH_SHORT).show();
                            allow = false;
                            editUsername.requestFocus();
                        }
                        return allow;
                    }
                })
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        boolean allow = true;
                        if (editPassword.getText().length() == 0) {
                            Toast.makeText(LoginActivity.this.getApplicationContext(), R.string.tips_empty_password, Toast.LENGTH_SHORT).show();
                            allow = false;
                            editPassword.requestFocus();
                        }
                        return allow;
                    }
                })
                .flatMap(new Func1<Void, Observable<LoginParams>>() { //合并校验结果,进入转圈状态
                    @Override
                    public Observable<LoginParams> call(Void aVoid) {
                        loginButton.setText(R.string.label_logining);
                        loginButton.setEnabled(false);
                        LoginParams params = new LoginParams(editUsername.getText().toString(), editPassword.getText().toString());
                        return Observable.just(params);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<LoginParams, LoginParams>() { //加密参数及保存登录信息
                    @Override
                    public LoginParams call(LoginParams loginParams) {
                        // Encrypts first, so saveLoginInfo stores values taken from the already
                        // encrypted params.
                        loginParams.encrypt();
                        saveLoginInfo(loginParams);
                        return loginParams;
                    }
                })
                .flatMap(new Func1<LoginParams, Observable<ResponseWrapper<UserInfo>>>() { //开始登录
                    @Override
                    public Observable<ResponseWrapper<UserInfo>> call(LoginParams loginParams) {
                        return NetworkHelper.getApi().loginEcpUser(loginParams.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loginObserver.onError(throwable);
                    }
                })
                .retry()
                .compose(this.<ResponseWrapper<UserInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(loginObserver);


        // Each of these two buttons opens its screen at most once per 500 ms window.
        RxView.clicks(registerButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    }
                });

        RxView.clicks(findButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        startActivity(new Intent(LoginActivity.this, FindBackActivity.class));
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving, both on a real back press and when onSuccess closes
        // the screen.
        DeviceUtil.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Called on the io thread from the login chain. apply() writes asynchronously, and
     * LastLoginName is what afterCreate reads back to prefill the name.
     */
    private void saveLoginInfo(LoginParams loginParams) {
        AppContext.getInstance().getSharedPreferences()
                .edit()
                .putString("LastLoginName", loginParams.getVarQueryUserName())
                .putString("EncryptPassword", loginParams.getVarQueryEncrytedPassword())
                .apply();
    }

    // 注册推送服务
    private void registerPush(String user) {
        // Registers for push messages bound to the given user name; XGIOperateCallback receives
        // the outcome.
        XGPushManager.registerPush(app, user, new XGIOperateCallback());
    }
}
