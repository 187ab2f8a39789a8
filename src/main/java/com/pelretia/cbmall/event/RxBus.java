/*
 * Process-wide event bus: one lazily created instance wraps a subject, post pushes any object into
 * it, and toObservable hands out a stream filtered by type.
 */
package com.pelretia.cbmall.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线 (RxJava 1): 不粘滞, 只发给已订阅的订阅者, 在发送线程上回调
 */
public class RxBus {
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        // Serializing the subject lets post be called from several threads without overlapping
        // onNext calls.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        // Double-checked locking; volatile makes the published instance visible only once it is
        // fully built.
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 只接收 eventType 类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
