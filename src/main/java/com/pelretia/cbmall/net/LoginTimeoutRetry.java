/*
 * Error handler with the shape retryWhen expects: it receives a request's stream of errors and
 * returns the stream that decides whether to resubscribe. A LoginTimeoutException starts a silent
 * login using credentials stored in SharedPreferences. When that login emits a response, the
 * original request is resubscribed. Any other error passes through unchanged and ends the request.
 * The handler sets no retry limit, so every new login timeout starts another login.
 */
package com.pelretia.cbmall.net;

import android.content.SharedPreferences;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.bean.LoginParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.utils.Logger;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginTimeoutRetry implements Func1<Observable<? extends Throwable>, Observable<?>> {
    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        if (throwable instanceof LoginTimeoutException) {
                            Logger.d("登录超时,重新登录");
                            SharedPreferences sp = AppContext.getInstance().getSharedPreferences();
                            // If a preference key is missing, both the name and the password fall
                            // back to the literal "Unknown".
                            LoginParams params = new LoginParams(
                                    sp.getString("LastLoginName", "Unknown"),
                                    sp.getString("EncryptPassword", "Unknown")
                            );
                            //自动登录
                            // On its own io worker: the worker that delivered the error is being
                            // unsubscribed, which may interrupt a call made on its thread.
                            return NetworkHelper.getApi()
                                    .loginEcpUser(params.toString())
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Action1<ResponseWrapper<UserInfo>>() {
                                        @Override
                                        public void call(ResponseWrapper<UserInfo> response) {
                                            // Exceptions.propagate wraps the checked exception so
                                            // it can be thrown from Action1; the error then ends
                                            // the retry and reaches the subscriber.
                                            if (!response.getStatus().equals("S")) {
                                                throw Exceptions.propagate(new Exception("登录已经失效,程序尝试重新登录但用户密码不正确"));
                                            }
                                            // The user is marked logged in and saved before the
                                            // value is emitted, so the saved state is in place
                                            // when the original request is resubscribed.
                                            UserInfo info = response.getData();
                                            info.setHasLogin(true);
                                            //保存信息
                                            AppContext.getInstance().saveUserInfo(info);
                                        }
                                    });
                        } else {
                            // Re-emitting the error makes retryWhen stop and forward the original
                            // throwable unchanged.
                            return Observable.error(throwable);
                        }
                    }
                });
    }
}
