/*
 * Declares what the presenter can ask the add-event screen to do: show date and time pickers, note
 * text and its length, medication chips, validation errors and reminder rows. Each method carries
 * a Moxy strategy annotation that decides how its command is kept for replay when a view attaches
 * again.
 */
package com.dalvono.presentation.event

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.ui.reminders.ReminderItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.LocalDate
import org.joda.time.LocalTime

interface AddEventView : MvpView {
    /**
     * AddToEndSingle keeps only the newest command of this kind in the replay queue, so a
     * reattached view gets only the latest date text.
     */
    @AddToEndSingle
    fun showDateTime(dateTime: String)

    /**
     * OneExecution commands run once and then leave the queue, so a picker or dialog is not shown
     * again on reattach.
     */
    @OneExecution
    fun showDatePicker(date: LocalDate)

    @OneExecution
    fun showContentViews()

    @OneExecution
    fun enableAddNoteButton()

    @OneExecution
    fun showTimePicker(time: LocalTime, setMaxTime: Boolean)

    @OneExecution
    fun showMessage(message: String)

    @OneExecution
    fun showNoteTitle(title: String)

    @AddToEndSingle
    fun showNoteCharactersLeft(description: String)

    @AddToEndSingle
    fun setMaxLength(noteCount: Int)

    @AddToEndSingle
    fun showMedicationNoteContent()

    @AddToEndSingle
    fun showOtherNoteContent()

    @OneExecution
    fun showMedications(medicationItems: List<MedicationDomain>, medicationId: Long?)

    @AddToEndSingle
    fun reselectMedicationItem(medication: MedicationDomain)

    @AddToEndSingle
    fun showMedicationDosageError(error: String)

    @AddToEndSingle
    fun showMedicationNameError(error: String)

    @AddToEndSingle
    fun showAddReminderView()

    @AddToEndSingle
    fun hideAddReminderView()

    @AddToEndSingle
    fun hideReminderView()

    @AddToEndSingle
    fun selectMedicineCategory()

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

    @AddToEndSingle
    fun showReminder(reminder: ReminderItem)
}
