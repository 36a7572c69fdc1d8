/*
 * Reads a Long from a fragment's arguments by key. It uses the given default when the bundle or
 * key is absent and throws ClassCastException for any non-Long value.
 */
package com.dalvono.ui.event

import androidx.fragment.app.Fragment

class LongArgumentExtractor(
        private val key: String,
        private val defaultValue: Any?
): (Fragment) -> Long {

    override fun invoke(thisRef: Fragment): Long {
        val arguments = thisRef.arguments
        val result = arguments?.get(key) ?: defaultValue

        if (result != null && result !is Long) {
            throw ClassCastException("Property $key has different class type")
        }

        return result as Long
    }

}
