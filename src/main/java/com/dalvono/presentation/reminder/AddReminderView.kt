/*
 * Declares what a presenter can tell the add-reminder screen to show: the date-time text, the date
 * and time pickers, the recurring flag, the repeat and duration sections, field errors and
 * messages. The annotation on each method sets how Moxy's view state keeps the call.
 * AddToEndSingle calls are replayed to a reattached view, keeping only the latest one.
 * OneExecution calls are delivered once.
 */
package com.dalvono.presentation.reminder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.LocalDate
import org.joda.time.LocalTime

interface AddReminderView : MvpView {

    @AddToEndSingle
    fun showDateTime(dateTime: String)

    @OneExecution
    fun showDatePicker(date: LocalDate)

    @OneExecution
    fun showTimePicker(time: LocalTime)

    @OneExecution
    fun showRecurring(recurring: Boolean)

    @OneExecution
    fun showDurationView()

    @OneExecution
    fun showRepeatView()

    @OneExecution
    fun hideRepeatView()

    @OneExecution
    fun hideDurationView()

    @AddToEndSingle
    fun showMedicationDosageError(error: String)

    @AddToEndSingle
    fun showMedicationNameError(error: String)

    @OneExecution
    fun showMessage(message: String)

    @AddToEndSingle
    fun showRepeat(repeat: String)

    @AddToEndSingle
    fun showDuration(duration: String)

    @AddToEndSingle
    fun showRepeatError(error: String)

    @AddToEndSingle
    fun showDurationError(error: String)

    /**
     * One-shot, so a reattached view does not toggle the duration view again.
     */
    @OneExecution
    fun turnDurationView()

    /**
     * One-shot like the duration toggle, so replay after reattaching never flips the repeat
     * section a second time.
     */
    @OneExecution
    fun turnRepeatView()

}
