/*
 * Shows a 12-hour time picker seeded from fragment arguments and returns the chosen time to its
 * target fragment through onActivityResult. newInstance stores the starting hour and minute. The
 * chainable setMaxTime and setOnSetMoreTimeListener add an optional limit that pulls any time
 * later than the current time of day back to now. Only the limit flag is kept in saved state
 * across recreation.
 */
package com.dalvono.ui.views

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.DateTimeUtil

class TimeDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * A missing arguments bundle or key yields 0, while a stored value that is not an Int throws
     * ClassCastException.
     */
    private val hours: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_HOURS) ?: 0
        if (value !is Int) throw ClassCastException("Property $ARG_HOURS has different class type")
        value
    }
    private val minutes: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_MINUTES) ?: 0
        if (value !is Int) throw ClassCastException("Property $ARG_MINUTES has different class type")
        value
    }
    private var maxTime = false
    /**
     * Notified when a picked time is clamped; after recreation it stays unset until set again.
     */
    private lateinit var onSetMoreTimeListener: () -> Unit

    companion object {
        private const val ARG_HOURS = "ARG_HOURS"
        private const val ARG_MINUTES = "ARG_MINUTES"
        private const val STATE_MAX_TIME = "STATE_MAX_TIME"
        const val KEY_SELECTED_HOURS = "KEY_SELECTED_HOURS"
        const val KEY_SELECTED_MINUTES = "KEY_SELECTED_MINUTES"
        const val DIALOG_TAG = "TIME_DIALOG"

        fun newInstance(hours: Int, minutes: Int): TimeDialogFragment =
            TimeDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_HOURS, hours)
                    putInt(ARG_MINUTES, minutes)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is restored only when saved state exists, so a fresh instance keeps the value
        // set by setMaxTime.
        if (savedInstanceState != null) maxTime = savedInstanceState.getBoolean(STATE_MAX_TIME, maxTime)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_MAX_TIME, maxTime)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = TimePickerDialog(
        requireContext(),
        this,
        hours,
        minutes,
        false
    )

    /**
     * The parameters shadow the hours and minutes properties, so the checks below use the picked
     * time. Only hour and minute are compared. With the clock at 14:30, picking 15:00 returns
     * 14:30 and calls the listener, while 14:30 or 09:00 pass unchanged.
     */
    override fun onTimeSet(view: TimePicker?, hours: Int, minutes: Int) {
        var selectedHours = hours
        var selectedMinutes = minutes
        if (maxTime) {
            val localDateTime = DateTimeUtil.getLocalDateTime()
            if (hours > localDateTime.hourOfDay || (hours == localDateTime.hourOfDay && minutes > localDateTime.minuteOfHour)) {
                if (::onSetMoreTimeListener.isInitialized) onSetMoreTimeListener()
                selectedHours = localDateTime.hourOfDay
                selectedMinutes = localDateTime.minuteOfHour
            }
        }

        val resultData = Intent().putExtras(
            bundleOf(
                KEY_SELECTED_HOURS to selectedHours,
                KEY_SELECTED_MINUTES to selectedMinutes
            )
        )
        // Nothing is delivered when no target fragment was set. The receiver reads the values
        // under KEY_SELECTED_HOURS and KEY_SELECTED_MINUTES.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, resultData)
    }

    fun setOnSetMoreTimeListener(onSetMoreTimeListener: () -> Unit): TimeDialogFragment = apply {
        this.onSetMoreTimeListener = onSetMoreTimeListener
    }

    fun setMaxTime(): TimeDialogFragment = apply { maxTime = true }
}
