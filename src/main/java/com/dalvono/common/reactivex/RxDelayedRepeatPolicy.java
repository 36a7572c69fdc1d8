/*
 * Decides, for each completion signal of a repeated Observable, whether to resubscribe after a
 * fixed delay or to stop with a TimeoutException. The retry counter lives in the instance and
 * nothing here resets it, so one instance limits repeats over its whole lifetime.
 */
package com.dalvono.common.reactivex;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RxDelayedRepeatPolicy implements Function<Observable<Object>, ObservableSource<?>> {

    public static final int INFINITE_RETRIES = -1;


    private final int mMaxRetries;
    private final int mRetryDelayMillis;
    private int mCurrentRetryCount;


    public RxDelayedRepeatPolicy(int maxRetries, int retryDelayMillis) {
        this.mMaxRetries = maxRetries;
        this.mRetryDelayMillis = retryDelayMillis;
    }

    /**
     * Use this policy for repeating with delay after completing.
     *
     * @param o object (no data, use just for notification)
     * @return observable
     */
    @Override
    public ObservableSource<?> apply(Observable<Object> o) {
        return o.flatMap(ignored -> {
            boolean shouldRepeat;
            boolean isInfiniteRetries = (mMaxRetries == INFINITE_RETRIES);
            if (isInfiniteRetries) {
                shouldRepeat = true;
            } else {
                // Post-increment compares the count before raising it. With mMaxRetries 2, the
                // first two signals repeat and the third errors.
                shouldRepeat = mCurrentRetryCount++ < mMaxRetries;
            }

            if (shouldRepeat) {
                // The timer's single emission is what triggers the resubscribe once the delay has
                // passed.
                return Observable.timer(mRetryDelayMillis, TimeUnit.MILLISECONDS);
            } else {
                TimeoutException e = new TimeoutException("Max retries reached");
                return Observable.error(e);
            }
        });
    }

}
