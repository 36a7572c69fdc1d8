package com.dalvono.ui.edituser

import android.widget.DatePicker

/**
 * Ignores every date change; the picker value is read elsewhere.
 */
internal object BirthdayEditFragmentDateListener1 : DatePicker.OnDateChangedListener {

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Date changes are not handled here
    }

}
