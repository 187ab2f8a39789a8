/*
 * A settings screen with a logout button and rows that open the base info, company, phone,
 * password, help, about and QR code screens. The base info, company, phone and password rows first
 * check isExUser on the user info, and users who fail that check get showUnregisterDialog instead.
 * Logout sends the session id to the server, and when the observer finishes it clears local login
 * info, re-registers push and closes the screen.
 */
package com.pelretia.cbmall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.tencent.android.tpush.XGPushManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.app_bar)
    Toolbar actionbar;
    @Bind(R.id.logout)
    Button logout;
    @Bind(R.id.base_info)
    LinearLayout baseInfo;
    @Bind(R.id.company_info)
    LinearLayout companyInfo;
    @Bind(R.id.modify_phone)
    LinearLayout modifyPhone;
    @Bind(R.id.modify_password)
    LinearLayout modifyPassword;
    @Bind(R.id.setting)
    LinearLayout setting;
    @Bind(R.id.about)
    LinearLayout about;
    @Bind(R.id.qrcode)
    LinearLayout qrcode;
    @Bind(R.id.helper)
    LinearLayout helper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_setting;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);

        ViewUtils.tintViewBackground(logout, R.color.light_red);

        // throttleFirst keeps the first tap and drops any others within 500 ms: taps at 0, 300 and
        // 600 ms send two logout requests, at 0 and 600.
        RxView.clicks(logout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Runs on the main thread, where clicks are emitted, before
                                // observeOn moves later steps to io, so the loading view is shown
                                // on the UI thread.
                                showLoading();
                            }
                        }
                )
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Void, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Void aVoid) {
                        // The logout call is built on the io thread for each click that passes the
                        // throttle; flatMap merges each call's response into the one stream.
                        return NetworkHelper.getApi().logout(
                                app.getUserInfo().getSid(),
                                "true"
                        );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SettingActivity.this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    // Local cleanup lives in onFinished, and onSuccess does nothing with the
                    // reply; results arrive on the main thread, and the chain is dropped on
                    // destroy.
                    @Override
                    public void onFinished() {
                        hideLoading();
                        // Login info is cleared before push is re-registered with the argument "*"
                        // and the screen closes.
                        app.cleanLoginInfo();
                        XGPushManager.registerPush(app, "*");
                        finish();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {

                    }
                });

        RxView.clicks(baseInfo).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // Users who are not ExUser get the unregister dialog instead of the edit screen;
                // the same check guards the company, phone and password rows.
                if (!app.getUserInfo().isExUser()) {
                    showUnregisterDialog();
                } else {
                    Intent intent = new Intent(SettingActivity.this, ModifyActivity.class);
                    // Type selects the ModifyActivity mode: 0 here, 1 for phone, 2 for password,
                    // each paired with its title resource.
                    intent.putExtra("Type", 0);
                    intent.putExtra("Title", R.string.label_base_info);
                    startActivity(intent);
                }
            }
        });

        RxView.clicks(companyInfo).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (!app.getUserInfo().isExUser()) {
                    showUnregisterDialog();
                } else {
                    Intent intent = new Intent(SettingActivity.this, CompanyActivity.class);
                    startActivity(intent);
                }
            }
        });

        RxView.clicks(modifyPhone).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (!app.getUserInfo().isExUser()) {
                    showUnregisterDialog();
                } else {
                    Intent intent = new Intent(SettingActivity.this, ModifyActivity.class);
                    intent.putExtra("Type", 1);
                    intent.putExtra("Title", R.string.label_modify_phone);
                    startActivity(intent);
                }
            }
        });

        RxView.clicks(modifyPassword).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (!app.getUserInfo().isExUser()) {
                    showUnregisterDialog();
                } else {
                    Intent intent = new Intent(SettingActivity.this, ModifyActivity.class);
                    intent.putExtra("Type", 2);
                    intent.putExtra("Title", R.string.label_modify_password);
                    startActivity(intent);
                }
            }
        });

        RxView.clicks(helper).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // Help and about both open the in-app web view with a fixed address and a title
                // resource id.
                Intent intent = new Intent(SettingActivity.this, PelretiaWebViewActivity.class);
                intent.putExtra("Url", "http://www.mall.example/pages/helper.html");
                intent.putExtra("Title", R.string.label_pelretia_helper);
                startActivity(intent);
            }
        });

        RxView.clicks(about).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Intent intent = new Intent(SettingActivity.this, PelretiaWebViewActivity.class);
                intent.putExtra("Url", "http://about.mall.example/mobilebusiness/index");
                intent.putExtra("Title", R.string.label_option_about);
                startActivity(intent);
            }
        });

        RxView.clicks(qrcode).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Intent intent = new Intent(SettingActivity.this, QRCodeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showUnregisterDialog() {
        // The dialog always has the alert title, the unregister tip and a cancel button that just
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.tips_unregister)
                .setNegativeButton(android.R.string.cancel, null);

        // The register button is added only when hasRegister is false. An unregistered user sees
        // cancel and register, while a registered user who is not ExUser sees cancel only.
        if (!app.getUserInfo().hasRegister()) {
            builder.setPositiveButton(R.string.label_register_enterprise, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(SettingActivity.this, RegEnterpriseActivity.class));
                        }
                    }
            );
        }

        builder.create();
        builder.show();
    }

    /**
     * Sends the same logout request as the button stream, but shows loading first and starts at
     * once. The call runs on io and its result is handled on the main thread.
     */
    private void logout() {
        showLoading();
        NetworkHelper.getApi().logout(
                app.getUserInfo().getSid(),
                "true"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        hideLoading();
                        // Same finishing steps as the button path: clear login info, re-register
                        // push, then finish.
                        app.cleanLoginInfo();
                        XGPushManager.registerPush(app, "*");
                        finish();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {

                    }
                });


    }

}
