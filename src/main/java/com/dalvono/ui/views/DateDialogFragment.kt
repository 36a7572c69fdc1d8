/*
 * Shows a date picker and reports the chosen date to its target fragment. newInstance stores the
 * date in the arguments with a zero-based month, and the delegated properties read it when the
 * dialog is built. onDateSet returns the picked date through onActivityResult with a one-based
 * month. setMaxDate only limits the selectable dates if it is called before the dialog is created.
 */
package com.dalvono.ui.views

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.DateTimeUtil

/** Reads an Int fragment argument, falling back to 0 when it is absent. */
private fun intArgument(key: String) = BundleExtractorDelegate { thisRef: Fragment ->
    val value = thisRef.arguments?.get(key) ?: 0
    // A missing key yields 0; a value of any other type throws ClassCastException.
    if (value !is Int) {
        throw ClassCastException("Property $key has different class type")
    }
    value
}

class DateDialogFragment :
    DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    private val year: Int by intArgument(ARG_YEAR)
    private val month: Int by intArgument(ARG_MONTH)
    private val day: Int by intArgument(ARG_DAY)

    /**
     * Null leaves the picker without an upper limit.
     */
    private var maxDate: Long? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        return DatePickerDialog(requireContext(), this, year, month, day).apply {
            maxDate?.let {
                datePicker.maxDate = it
            }
        }
    }

    /**
     * The picker reports a zero-based month, so one is added before sending, the reverse of
     * newInstance.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val intent = Intent().putExtras(
            bundleOf(
                KEY_SELECTED_YEAR to year,
                KEY_SELECTED_MONTH to month + 1,
                KEY_SELECTED_DAY to dayOfMonth
            )
        )
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    fun setMaxDate(maxDate: Long = DateTimeUtil.getDateTime().millis) {
        this.maxDate = maxDate
    }

    companion object {
        const val DIALOG_TAG = "DATE_DIALOG"
        private const val ARG_YEAR = "ARG_YEAR"
        private const val ARG_MONTH = "ARG_MONTH"
        private const val ARG_DAY = "ARG_DAY"

        const val KEY_SELECTED_YEAR = "KEY_SELECTED_YEAR"
        const val KEY_SELECTED_MONTH = "KEY_SELECTED_MONTH"
        const val KEY_SELECTED_DAY = "KEY_SELECTED_DAY"

        fun newInstance(year: Int, month: Int, day: Int): DateDialogFragment {
            val fragment = DateDialogFragment()

            fragment.arguments = Bundle().apply {
                putInt(ARG_YEAR, year)
                // newInstance takes a one-based month and stores it zero-based, as
                // DatePickerDialog expects: March, passed as 3, is stored as 2.
                putInt(ARG_MONTH, month - 1)
                putInt(ARG_DAY, day)
            }

            return fragment
        }
    }
}
