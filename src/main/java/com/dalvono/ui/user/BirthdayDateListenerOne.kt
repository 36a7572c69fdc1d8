/*
 * Date-change listener that ignores every change; BirthdayFragment reads the picker when Next is
 * pressed.
 */
package com.dalvono.ui.user

import android.widget.DatePicker

internal object BirthdayDateListenerOne : DatePicker.OnDateChangedListener {
    override fun onDateChanged(picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    }
}
