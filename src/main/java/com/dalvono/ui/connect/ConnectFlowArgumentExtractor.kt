/*
 * Reads the fragment argument under key as a String, using defaultValue when there are no
 * arguments or no entry.
 */
package com.dalvono.ui.connect

import androidx.fragment.app.Fragment

@Suppress("SameParameterValue")
class ConnectFlowArgumentExtractor(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment) -> String {
    override fun invoke(thisRef: Fragment): String {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // Checked first so that a wrong type fails with a message naming the key.
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as String
    }
}
