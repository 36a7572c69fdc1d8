/*
 * Supplies UserFlowFragment's fromSettings flag from its arguments. An absent key gives the
 * default, true or false pass through, and other types throw ClassCastException.
 */
package com.dalvono.ui.user

import androidx.fragment.app.Fragment

class UserFlowFragmentBooleanArgument(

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
