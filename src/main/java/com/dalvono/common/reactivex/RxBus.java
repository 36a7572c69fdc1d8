/*
 * Broadcasts each value passed to send to everyone subscribed to asObservable at that moment;
 * earlier values are not replayed.
 */
package com.dalvono.common.reactivex;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus<T> {
    /**
     * Serialized, so send may be called from several threads.
     */
    private final Subject<T> mBus = PublishSubject.<T>create().toSerialized();

    public void send(T data) {
        mBus.onNext(data);
    }

    public Observable<T> asObservable() {
        return mBus;
    }
}
