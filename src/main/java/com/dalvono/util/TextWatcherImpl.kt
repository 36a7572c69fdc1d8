/*
 * Adapts TextWatcher to three optional lambdas, so callers pass only the callbacks they need. Each
 * override forwards its arguments unchanged and does nothing when its lambda is null.
 */
package com.dalvono.util

import android.text.Editable
import android.text.TextWatcher

class TextWatcherImpl(
    private val beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val afterTextChanged: ((Editable?) -> Unit)? = null
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }
}
