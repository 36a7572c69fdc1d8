/*
 * Delegates that read Activity intent extras or Fragment arguments by key on first access, with a
 * fallback default and a runtime type check.
 */
package com.dalvono.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

inline fun <reified T> extra(
        key: String,
        defaultValue: T? = null
): ReadWriteProperty<Activity, T> = BundleExtractorDelegate { thisRef: Activity ->
    thisRef.intent?.extras.extractFromBundle(key, defaultValue)
}


inline fun <reified T> argument(
        key: String,
        defaultValue: T? = null
): ReadWriteProperty<Fragment, T> = BundleExtractorDelegate { thisRef: Fragment ->
    thisRef.arguments.extractFromBundle(key, defaultValue)
}

inline fun <reified T> Bundle?.extractFromBundle(
        key: String,
        defaultValue: T? = null
): T {
    // A null bundle, a missing key or a stored null all give defaultValue.
    val result = this?.get(key) ?: defaultValue
    // Reified T makes this check possible, so a wrong stored type throws here instead of leaking
    // out.
    if (result != null && result !is T) {
        throw ClassCastException("Property $key has different class type")
    }
    return result as T
}
