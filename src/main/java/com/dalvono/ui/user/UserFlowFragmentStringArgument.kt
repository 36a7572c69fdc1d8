/*
 * Supplies a String fragment argument such as userId: the stored value if present, otherwise
 * defaultValue. A non-String value, for example an Int, throws ClassCastException.
 */
package com.dalvono.ui.user

import androidx.fragment.app.Fragment

class UserFlowFragmentStringArgument(

    private val key: String,
    private val defaultValue: Any?

) : Function1<Fragment, String> {

    override fun invoke(thisRef: Fragment): String {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as String
    }
}
