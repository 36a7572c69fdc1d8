/*
 * Declares the calls the reminder edit screen accepts from its presenter. Each annotation picks
 * the Moxy strategy that decides whether a call is replayed to a reattached view or delivered just
 * once.
 */
package com.dalvono.presentation.reminder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.LocalDate
import org.joda.time.LocalTime

interface EditReminderView : MvpView {
    /**
     * The paired state class copies these strategies into its command classes, so a change made
     * here must also be made in that class.
     */
    @OneExecution
    fun showMessage(message: String)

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
    fun showDuration(duration: String)
    @AddToEndSingle
    fun showDurationError(error: String)
    @AddToEndSingle
    fun showMedicationNameError(error: String)
    @AddToEndSingle
    fun showMedicationDosageError(error: String)

    @OneExecution
    fun turnDurationView()
    @OneExecution
    fun turnRepeatView()
    @AddToEndSingle
    fun showMedication(name: String, dosage: String)
    @OneExecution
    fun showReminderDeleteDialog()
    @AddToEndSingle
    fun setDuration(durationValue: Int)
    @AddToEndSingle
    fun showRepeatError(error: String)
    @AddToEndSingle
    fun setRepeat(repeatValue: Int)
    @AddToEndSingle
    fun showRepeat(repeat: String)
}
