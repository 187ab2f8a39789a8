/*
 * Lets the user change the password after checking the old one. afterCreate reads the stored hash
 * of the current password, then runs each save click through three filters: the old password must
 * be entered and hash to the stored value, the new one must be non-empty, and the confirmation
 * must equal it. A passing click shows the wait dialog, hashes the new password and sends it to
 * updateEcpUser. saveObserver receives both the reply and any request error, and on success it
 * stores the new hash and leaves the screen.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.ApiException;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.EncryptUtil;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//修改密码
public class ModifyPasswordFragment extends BaseFragment {
    @Bind(R.id.old_password)
    EditText oldPassword;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.make_sure)
    EditText makeSure;
    @Bind(R.id.password_area)
    TableLayout passwordArea;
    @Bind(R.id.save_button)
    Button saveButton;

    /**
     * JSON body template; String.format places the hashed new password in the second value, giving
     * {"varUserId":"Y","newEncrytedPassword":"<hash>"}.
     */
    private final String paramsFormat = "{\"varUserId\":\"Y\",\"newEncrytedPassword\":\"%s\"}";
    /**
     * oldPwd holds the stored hash read in afterCreate; newEncrytedPassword holds the hash being
     * sent until onSuccess persists and clears it.
     */
    private String oldPwd;
    private String newEncrytedPassword;

    public static BaseFragment newInstance() {
        return new ModifyPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        oldPwd = app.getSharedPreferences().getString("EncryptPassword", "");
        // Built before the click chain because the request observable below forwards its errors to
        // this same observer.
        final PelretiaObserver<ResponseWrapper<String>> saveObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        ((BaseActivity) getActivity()).hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // Saving the new hash under the EncryptPassword key that afterCreate reads
                        // makes it the value the next old-password check compares against.
                        AppContext.getInstance().getSharedPreferences().edit().putString("EncryptPassword", newEncrytedPassword).apply();
                        newEncrytedPassword = "";
                        showTipsToast(R.drawable.ic_check_circle, R.string.tips_operate_success);
                        // Leaves this screen through the activity's back handling once the change
                        // succeeds.
                        getActivity().onBackPressed();
                    }
                };

        // The three filters run in order, and each rejects the click with a tip and focuses the
        // offending field, so only fully valid clicks reach doOnNext and the request.
        RxView.clicks(saveButton)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        if (oldPassword.length() == 0) {
                            showTipsToast(R.string.tips_error_old_password);
                            oldPassword.requestFocus();
                            return false;
                        } else {
                            String encrtptPwd = "";
                            try {
                                // The typed old password is compared by its EncryptUtil.SHA1 hash
                                // against oldPwd, never as plain text.
                                encrtptPwd = EncryptUtil.SHA1(oldPassword.getText().toString());
                            } catch (Exception e) {
                            }
                            if (!encrtptPwd.equals(oldPwd)) {
                                showTipsToast(R.string.tips_error_old_pwd);
                                oldPassword.requestFocus();
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                })
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        if (pwd.length() == 0) {
                            showTipsToast(R.string.tips_empty_password);
                            pwd.requestFocus();
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Compares the new password with the confirmation exactly, with no
                        // trimming, so "abc" and "abc " differ.
                        if (!pwd.getText().toString().equals(makeSure.getText().toString())) {
                            showTipsToast(R.string.tips_password_not_same);
                            makeSure.requestFocus();
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_summit);
                    }
                })
                .flatMap(new Func1<Void, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Void aVoid) {
                        try {
                            // A hashing failure is rethrown as an ApiException with a fixed
                            // message.
                            newEncrytedPassword = EncryptUtil.SHA1(pwd.getText().toString());
                        } catch (Exception e) {
                            throw new ApiException("加密失败");
                        }
                        // The request runs on io and returns to the main thread. doOnError hands
                        // any failure straight to saveObserver, and onErrorResumeNext then swaps
                        // the error for an empty stream, so the outer click chain is not
                        // terminated and later clicks still work.
                        return NetworkHelper.getApi()
                                .updateEcpUser(app.getUserInfo().getSid(), String.format(paramsFormat, newEncrytedPassword))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        saveObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<String>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(saveObserver);
    }
}
