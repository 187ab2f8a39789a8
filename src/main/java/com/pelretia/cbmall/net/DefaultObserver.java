/*
 * Base RxJava observer whose subclasses supply onNext, while completion is ignored and errors are
 * swallowed without any callback. An error is logged only when Logger.DEBUG is set and it is not
 * one of the expected network or JSON parsing failures listed below.
 */
package com.pelretia.cbmall.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.pelretia.cbmall.utils.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Observer;

/**
 * 默认Observer 用于无网络回调
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    private static final String TAG = DefaultObserver.class.getSimpleName();

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // LoginTimeoutException matches here too, because it is an ApiException subclass.
        if (!(e instanceof ApiException) &&
                !(e instanceof SocketTimeoutException) &&
                !(e instanceof ConnectException) &&
                !(e instanceof MalformedJsonException) &&
                !(e instanceof JsonParseException)
                ) {
            if (Logger.DEBUG)
                Logger.e(TAG, "RxOnError", e);
        }
    }

}
