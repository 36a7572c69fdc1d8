package com.dalvono.ui.user.userphoto

import androidx.fragment.app.Fragment

/**
 * Non-optional argument for basic [Boolean] values.
 *
 * @param F the type of Fragment.
 * @param key the key to use for get in the argument bundle.
 * @param defaultValue value to return if the argument is not set.
 *
 */
internal class UserPhotoFragmentBooleanArgument<F : Fragment>(
    private val key: String?,
    private val defaultValue: Any?
) : Function1<F, Boolean> {
    /**
     * A null value with no default fails this cast, so callers must supply a default or a set
     * argument.
     */
    override fun invoke(thisRef: F): Boolean {
        return getValue(thisRef) as Boolean
    }

    private fun getValue(thisRef: F): Any? {
        var value = defaultValue
        val args = thisRef.arguments
        if (args != null) {
            val argument = args[key]
            if (argument != null) value = argument
        }

        // A wrong-typed bundle entry fails here, naming the key, instead of at the caller's cast.
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }

        return value
    }

}
