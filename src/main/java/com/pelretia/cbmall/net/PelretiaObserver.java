/*
 * Base subscriber for API responses: it routes each ResponseWrapper by status to an overridable
 * callback and turns failures into toasts. onNext and onError both call onFinished first, so a
 * subclass can clear loading state in one place. A status with no handler becomes an ApiException
 * that is shown to the user. The static transform is a separate map step: it turns "L" into
 * LoginTimeoutException while the user is marked logged in, so LoginTimeoutRetry can log in again
 * instead of reporting expiry.
 */
package com.pelretia.cbmall.net;

import android.support.annotation.CallSuper;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLogin;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.widget.TipsToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class PelretiaObserver<T extends ResponseWrapper> implements Observer<T> {

    private String mTag;

    public PelretiaObserver(String tag) {
        this.mTag = tag;
    }

    //操作成功
    public abstract void onSuccess(T response);

    // token过期
    @CallSuper
    public void onExpire(T response) {
        //清除登录标记
        AppContext.getInstance().cleanLoginInfo();
        //发送重新登录事件
        RxBus.getDefault().post(new ReLogin(mTag));

    }

    //用户未入网
    public void onUnEcp(T response) {
    }

    public void onCoustomer(T response) {
    }

    //操作失败
    public void onFailed(T response) {
    }

    @Override
    public final void onCompleted() {
        Logger.d("PelretiaObserver call onCompleted");
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        onFinished();
        if (!"没交".equals(e.getMessage()))
            showError(mTag, e);
    }

    public void onFinished() {

    }

    @Override
    public final void onNext(T t) {
        onFinished();
        // toUpperCase makes matching case-insensitive, so a status of "s" also reaches onSuccess.
        switch (t.getStatus().toUpperCase()) {
            case "S":
                onSuccess(t);
                break;
            case "L":
                onExpire(t);
                break;
            case "R":
                onUnEcp(t);
                break;
            case "NC":
                onCoustomer(t);
                break;
            case "E":
            case "F":
                // For "E" and "F", a positive count goes to onFailed; a count of 0 or less falls
                // through to default, so "F" with count 0 raises ApiException(msg) and a toast.
                if (t.getCount() > 0) {
                    onFailed(t);
                    break;
                }
            default:
                onError(new ApiException(t.getMsg()));
                break;
        }
    }

    /**
     * ApiException and HttpException show their own message, and a socket timeout or unknown host
     * shows fixed text; any other error is only logged under the tag.
     */
    public void showError(String tag, Throwable e) {
        if (e instanceof ApiException) {
            TipsToast.makeText(AppContext.getInstance(), e.getMessage(), 0).setIcon(R.drawable.ic_error_outline).show();
        } else if (e instanceof SocketTimeoutException) {
            TipsToast.makeText(AppContext.getInstance(), "连接服务器超时", 0).setIcon(R.drawable.ic_error_outline).show();
        } else if (e instanceof UnknownHostException) {
            TipsToast.makeText(AppContext.getInstance(), "无法连接服务器", 0).setIcon(R.drawable.ic_error_outline).show();
        } else if (e instanceof HttpException) {
            TipsToast.makeText(AppContext.getInstance(), e.getMessage(), 0).setIcon(R.drawable.ic_error_outline).show();
        } else {
            Logger.e(tag, "ERROR", e);
        }
    }

    public static <V extends ResponseWrapper> V transform(V response) {
        // When the user is not marked logged in, an "L" response passes through unchanged, and
        // onNext sends it to onExpire.
        if (response.getStatus().equals("L") && AppContext.getInstance().getUserInfo().isHasLogin()) {
            throw new LoginTimeoutException("登录超时");
        }
        return response;
    }
}
