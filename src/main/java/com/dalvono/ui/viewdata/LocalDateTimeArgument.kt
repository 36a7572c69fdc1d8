/*
 * Reads a LocalDateTime from a Fragment's arguments by key, as a function object that takes the
 * fragment and falls back to a default value.
 */
package com.dalvono.ui.viewdata

import androidx.fragment.app.Fragment
import org.joda.time.LocalDateTime

class LocalDateTimeArgument(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment) -> LocalDateTime {

    override fun invoke(thisRef: Fragment): LocalDateTime {
        // Falls back to defaultValue when the fragment has no arguments, the key is missing, or
        // the key maps to null.
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // A non-null value of any other type raises a ClassCastException that names the key.
        if (value != null && value !is LocalDateTime) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as LocalDateTime
    }
}
