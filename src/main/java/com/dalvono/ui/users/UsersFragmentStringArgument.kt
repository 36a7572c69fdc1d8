package com.dalvono.ui.users

import androidx.fragment.app.Fragment

/**
 * Non-optional argument for basic [String] values.
 *
 * @param F the type of Fragment.
 * @param key the key to use for get in the argument bundle.
 * @param defaultValue value to return if the argument is not set.
 *
 */
internal class UsersFragmentStringArgument<F : Fragment>(
    private val key: String?,
    private val defaultValue: Any?
) : Function1<F, String> {
    /**
     * Throws if neither the bundle entry nor the default is set, since null cannot cast to String.
     */
    override fun invoke(thisRef: F): String {
        return getValue(thisRef) as String
    }

    private fun getValue(thisRef: F): Any? {
        var value = defaultValue
        val args = thisRef.arguments
        if (args != null) {
            val argument = args[key]
            if (argument != null) value = argument
        }

        // Rejects a non-String entry with an error naming the key rather than an anonymous cast
        // failure.
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }

        return value
    }

}
