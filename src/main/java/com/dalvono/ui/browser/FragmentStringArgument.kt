package com.dalvono.ui.browser

import androidx.fragment.app.Fragment

// Reads a String fragment argument, falling back to the default when the key is absent.
class FragmentStringArgument(
    private val key: String,
    private val default: Any?
) : (Fragment) -> String {
    /**
     * A present argument takes priority over the default.
     */
    override operator fun invoke(thisRef: Fragment): String {
        val value = thisRef.arguments?.get(key) ?: default
        // A stored argument of another type throws, and the message names the key.
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as String
    }
}
