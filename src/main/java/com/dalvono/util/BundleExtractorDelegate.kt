/*
 * A property delegate that computes its value from the owner object on first read, caches it, and
 * lets writes replace it.
 */
package com.dalvono.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<TRef, TValue>(private val initializer: (TRef) -> TValue) : ReadWriteProperty<TRef, TValue> {
    // Marks a value that has not been initialized yet
    private object EMPTY
    private var value: Any? = EMPTY

    override fun setValue(thisRef: TRef, property: KProperty<*>, value: TValue) {
        this.value = value
    }

    override fun getValue(thisRef: TRef, property: KProperty<*>): TValue {
        // EMPTY is the sentinel, so a cached or assigned null still counts as set and the
        // initializer is not run again.
        if (value == EMPTY) value = initializer(thisRef)
        @Suppress("UNCHECKED_CAST")
        return value as TValue
    }
}
