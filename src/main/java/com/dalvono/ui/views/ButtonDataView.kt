/*
 * A tappable row with a title, a value and an optional top divider; taps on the inner
 * ConstraintLayout go to whatever ClickListener is set, and setUp sets the title and a lambda in
 * one call.
 */
package com.dalvono.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvono.R

class ButtonDataView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.button_data_view, this)

        // The listener is read when the tap happens, so it can be set or replaced after inflation;
        // with none set, a tap does nothing.
        findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClick()
            }
        })
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun setValue(value: String?) {
        findViewById<TextView>(R.id.tvValue).text = value
    }

    /**
     * true shows the divider; false uses GONE, so the divider takes no layout space.
     */
    fun setDivider(divider: Boolean = true) {
        findViewById<View>(R.id.dividerTop).visibility = if (divider) View.VISIBLE else View.GONE
    }

    var listener: ClickListener? = null
    fun setClickListener(listener: ClickListener?) {
        this.listener = listener
    }

    interface ClickListener {
        fun onClick()
    }
}

/** Sets the row's title and what a tap on it does. */
fun ButtonDataView.setUp(title: String, onClick: () -> Unit) {
    setTitle(title)
    setClickListener(object : ButtonDataView.ClickListener {
        override fun onClick() = onClick()
    })
}
