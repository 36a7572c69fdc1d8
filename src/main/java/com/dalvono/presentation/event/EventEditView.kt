/*
 * Declares every command the event editor screen can receive and how each call is kept for a
 * screen that attaches later. @AddToEndSingle keeps only the latest call of that method;
 * @OneExecution delivers a call once and then drops it.
 */
package com.dalvono.presentation.event

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.ui.reminders.ReminderItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.LocalDate
import org.joda.time.LocalTime

interface EventEditView : MvpView {

    /**
     * The last date-time text is restored when a screen reattaches, without the presenter
     * resending it.
     */
    @AddToEndSingle
    fun showDateTime(dateTime: String)

    /**
     * Pickers and dialogs are one-shot, so a screen rebuilt after rotation does not reopen one
     * that was already shown.
     */
    @OneExecution
    fun showDatePicker(date: LocalDate)

    @OneExecution
    fun showTimePicker(time: LocalTime, setMaxTime: Boolean)

    @OneExecution
    fun showMessage(message: String)

    @AddToEndSingle
    fun showEvent(event: EventDomain, noteCount: Int)

    @AddToEndSingle
    fun showNoteCharactersLeft(description: String)

    @AddToEndSingle
    fun showMedicationNoteContent()

    @AddToEndSingle
    fun showOtherNoteContent()

    @OneExecution
    fun showMedications(medicationItems: List<MedicationDomain>, medicationId: Long?)

    @AddToEndSingle
    fun reselectMedicationItem(medication: MedicationDomain)

    @AddToEndSingle
    fun showMedicationDosageError(error: String?)

    @AddToEndSingle
    fun showMedicationNameError(error: String?)

    @AddToEndSingle
    fun showAddReminderView()

    @AddToEndSingle
    fun hideAddReminderView()

    @AddToEndSingle
    fun hideReminderView()

    @AddToEndSingle
    fun showNoteTitle(title: String)

    @OneExecution
    fun showMedication(medication: MedicationDomain)

    @AddToEndSingle
    fun clearMedicationData()

    @OneExecution
    fun showSeeMoreView()

    @OneExecution
    fun setMaxChipGroupRows(maxRows: Int?)

    @OneExecution
    fun showSeeLessView()

    @OneExecution
    fun hideSeeViews()

    @OneExecution
    fun showMoreTimeThanNowDialog()

    @AddToEndSingle
    fun enableAddReminderButton(isEnabled: Boolean)

    @OneExecution
    fun showReminderDeleteDialog(reminderId: Long?)

    /**
     * A null reminder is a valid argument and replaces an earlier queued call like any other
     * value.
     */
    @AddToEndSingle
    fun showReminder(reminder: ReminderItem?)
}
