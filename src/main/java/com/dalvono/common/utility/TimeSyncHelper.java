package com.dalvono.common.utility;

import io.reactivex.Single;

/**
 * Helper class to provide a projected system time. See <pre>setSystemTimeInMillis(long)</pre> for how the system time is captured.
 */
public class TimeSyncHelper {
    private static final Object LOCK = new Object();

    /**
     * These fields are written only under LOCK; volatile still gives unlocked readers the latest
     * values.
     */
    private static volatile long mSystemTimeInMillis;
    private static volatile long mLocalTimeInMillis;
    private static volatile boolean timeSet;

    static {
        // Before any time is set, the projection simply follows the local clock.
        reset();
    }

    /**
     * Set the system time (in millis).
     * The local time is captured together with the system time so that the system time can later be projected
     * from the elapsed local time.
     *
     * @param systemTimeInMillis
     * @return true if the time was set for the first time, false otherwise or if the given time is negative.
     */
    public static boolean setSystemTimeInMillis(long systemTimeInMillis) {
        synchronized (LOCK) {
            final boolean isFirstTime = !timeSet;
            if (systemTimeInMillis < 0) {
                // negative times are rejected
                return false;
            } else {
                mSystemTimeInMillis = systemTimeInMillis;
                // The local clock is captured together with the system time, so the projection
                // adds only the local time that has passed since.
                mLocalTimeInMillis = System.currentTimeMillis();
                timeSet = true;
                // wake up anyone waiting for the time to be set
                LOCK.notifyAll();
                // Later calls still update the time, but they return false.
                return isFirstTime;
            }
        }
    }

    /**
     * Get the projected system time based on the captured time
     *
     * @return The <em>projected</em> system time based on the captured system time and local time.
     */
    public static long getProjectedSystemTimeInMillis() {
        synchronized (LOCK) {
            // For example, a system time of 1,000,000 set when local time was 500 and read at
            // local time 2,500 projects to 1,002,000; local clock jumps change the result.
            final long projectedSystemTimeInMillis = mSystemTimeInMillis + System.currentTimeMillis() - mLocalTimeInMillis;
            return projectedSystemTimeInMillis;
        }
    }

    /**
     * @return A Single emitting the projected system time once the system time has been set; it blocks while waiting.
     */
    public static Single<Long> getProjectedSynchronizedSystemTimeInMillis() {
        return Single.fromCallable(() ->
        {
            synchronized (LOCK) {
                // The loop guards against spurious wakeups; it blocks the subscribing thread until
                // setSystemTimeInMillis is called.
                while (!timeSet)
                    LOCK.wait();

                // Already holds LOCK, and the lock is reentrant, so this inner synchronized does
                // not deadlock.
                return getProjectedSystemTimeInMillis();
            }
        });
    }

    /**
     * Reset so that the projected system time follows the local time until a system time is set again.
     */
    public static void reset() {
        synchronized (LOCK) {
            // Waiting callers keep blocking until the time is set again after a reset.
            timeSet = false;
            mLocalTimeInMillis = System.currentTimeMillis();
            mSystemTimeInMillis = mLocalTimeInMillis;
        }
    }
}
