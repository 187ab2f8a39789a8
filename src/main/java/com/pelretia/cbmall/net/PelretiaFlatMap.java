/*
 * Base flatMap step that passes only responses with status "S" on to next. Any other status throws
 * ApiException with the response msg and ends the stream; for example, "F" with msg m fails with
 * m.
 */
package com.pelretia.cbmall.net;

import com.pelretia.cbmall.bean.ResponseWrapper;

import rx.Observable;
import rx.functions.Func1;

/**
 * 状态不为S时抛出ApiException,否则交给next处理
 */
public abstract class PelretiaFlatMap<T extends ResponseWrapper, R extends Observable<? extends ResponseWrapper>> implements Func1<T, R> {

    @Override
    public final R call(T t) {
        if (!t.getStatus().equals("S")) {
            throw new ApiException(t.getMsg());
        }
        return next(t);
    }

    public abstract R next(T t);

}
