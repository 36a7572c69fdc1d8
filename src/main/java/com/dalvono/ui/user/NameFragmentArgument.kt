/*
 * Looks up a Boolean argument: a null bundle or missing key yields defaultValue, a Boolean is
 * returned as it is, and any other type throws ClassCastException.
 */
package com.dalvono.ui.user

import androidx.fragment.app.Fragment

class NameFragmentArgument(

    private val key: String,
    private val defaultValue: Any?

) : Function1<Fragment, Boolean> {

    override fun invoke(thisRef: Fragment): Boolean {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as Boolean
    }
}
