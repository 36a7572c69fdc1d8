package com.dalvono.common.reactivex;

import java.util.HashMap;
import java.util.Map;

public class RxBusProvider {
    /**
     * One bus per class key, created on first request; the map is a plain HashMap with no locking.
     */
    private static Map<Class<?>, RxBus<?>> mBusProviderCache = new HashMap<>();

    @SuppressWarnings("unchecked") // Should not happen due to pairing key Class<T> with value RxBus<T>
    public static <T> RxBus<T> getRxBus(Class<T> clazz) {
        if (!mBusProviderCache.containsKey(clazz)) {
            mBusProviderCache.put(clazz, new RxBus<>());
        }

        // The cast holds because put above only ever pairs a Class<T> key with a new RxBus<T>.
        return (RxBus<T>) mBusProviderCache.get(clazz);
    }
}
