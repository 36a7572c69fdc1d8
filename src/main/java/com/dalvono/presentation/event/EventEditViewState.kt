/*
 * Records and forwards every editor command, sitting between the presenter and any attached
 * screens. Each method wraps its arguments in a command object and passes it to
 * viewCommands.beforeApply, where the command's strategy stores it or replaces an earlier one.
 * Only when at least one view is attached does it call the same method on each view and then
 * report back through afterApply. With no view attached it returns right after queuing, and the
 * base class replays the queue once a view attaches. The inner command classes hold the captured
 * arguments and name the strategy that governs their life in the queue.
 */
package com.dalvono.presentation.event

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.ui.reminders.ReminderItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Implements EventEditView itself, so the presenter calls it exactly as it would call a real
 * screen.
 */
class `EventEditView$$State` : MvpViewState<EventEditView>(), EventEditView {

    /**
     * The order matters: beforeApply runs first so the command is kept even when hasNotView
     * returns early, and afterApply runs only after every attached view has been called.
     */
    override fun showDateTime(dateTime: String) {
        val command = ShowDateTimeCommand(dateTime)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a screen
        // attaches and receives it.
        if (hasNotView()) return

        views.forEach { it.showDateTime(dateTime) }
        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice while detached queues two picker commands; on attach both are delivered
     * in order and then dropped.
     */
    override fun showDatePicker(date: LocalDate) {
        val command = ShowDatePickerCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDatePicker(date) }
        viewCommands.afterApply(command)
    }

    /**
     * Both time and setMaxTime are captured when the call is made, so a delayed delivery uses
     * those values, not later ones.
     */
    override fun showTimePicker(time: LocalTime, setMaxTime: Boolean) {
        val command = ShowTimePickerCommand(time,setMaxTime)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTimePicker(time,setMaxTime) }
        viewCommands.afterApply(command)
    }

    /**
     * Messages are not merged: showMessage("a") twice while detached gives two deliveries on
     * attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last pair survives: showEvent(e1, 2) then showEvent(e2, 5) leaves just e2 with 5
     * for a view that attaches later.
     */
    override fun showEvent(event: EventDomain, noteCount: Int) {
        val command = ShowEventCommand(event, noteCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEvent(event, noteCount) }
        viewCommands.afterApply(command)
    }

    /**
     * Each new description replaces the one queued before, so a reattached view sees only the
     * latest text.
     */
    override fun showNoteCharactersLeft(description: String) {
        val command = ShowNoteCharactersLeftCommand(description)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNoteCharactersLeft(description) }
        viewCommands.afterApply(command)
    }

    override fun showMedicationNoteContent() {
        val command = ShowMedicationNoteContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMedicationNoteContent() }
        viewCommands.afterApply(command)
    }

    /**
     * The two content switches are separate commands, so both can sit in the queue. Medication,
     * then other, then medication leaves the queue as other, medication, and replay ends on the
     * medication content.
     */
    override fun showOtherNoteContent() {
        val command = ShowOtherNoteContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOtherNoteContent() }
        viewCommands.afterApply(command)
    }

    /**
     * medicationId may be null; the list and the id travel in one command, so a view never gets
     * one without the other.
     */
    override fun showMedications(medicationItems: List<MedicationDomain>, medicationId: Long?) {
        val command = ShowMedicationsCommand(medicationItems, medicationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMedications(medicationItems, medicationId) }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier reselect command, so after reattach only the most recently chosen
     * medication is reselected.
     */
    override fun reselectMedicationItem(medication: MedicationDomain) {
        val command = ReselectMedicationItemCommand(medication)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.reselectMedicationItem(medication) }
        viewCommands.afterApply(command)
    }

    /**
     * A null error is stored like any other value, so showMedicationDosageError(null) replaces a
     * queued message instead of being skipped.
     */
    override fun showMedicationDosageError(error: String?) {
        val command = ShowMedicationDosageErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMedicationDosageError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from the dosage error, so each field's latest error is replayed on its own.
     */
    override fun showMedicationNameError(error: String?) {
        val command = ShowMedicationNameErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMedicationNameError(error) }
        viewCommands.afterApply(command)
    }

    override fun showAddReminderView() {
        val command = ShowAddReminderViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAddReminderView() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate commands, each keeping its own latest entry; whichever was called
     * last sits later in the queue and wins on replay.
     */
    override fun hideAddReminderView() {
        val command = HideAddReminderViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideAddReminderView() }
        viewCommands.afterApply(command)
    }

    override fun hideReminderView() {
        val command = HideReminderViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideReminderView() }
        viewCommands.afterApply(command)
    }

    /**
     * showNoteTitle("A") then showNoteTitle("B") while detached leaves only "B" for the next view.
     */
    override fun showNoteTitle(title: String) {
        val command = ShowNoteTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNoteTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike reselectMedicationItem, this is one-shot, so a screen rebuilt after delivery does not
     * receive the medication again.
     */
    override fun showMedication(medication: MedicationDomain) {
        val command = ShowMedicationCommand(medication)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMedication(medication) }
        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so a screen rebuilt later repeats the clearing on replay.
     */
    override fun clearMedicationData() {
        val command = ClearMedicationDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearMedicationData() }
        viewCommands.afterApply(command)
    }

    /**
     * The see-more, see-less and hide calls are one-shot, so a rebuilt screen gets none of them
     * again unless they are called anew.
     */
    override fun showSeeMoreView() {
        val command = ShowSeeMoreViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSeeMoreView() }
        viewCommands.afterApply(command)
    }

    /**
     * maxRows may be null and reaches the view unchanged.
     */
    override fun setMaxChipGroupRows(maxRows: Int?) {
        val command = SetMaxChipGroupRowsCommand(maxRows)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setMaxChipGroupRows(maxRows) }
        viewCommands.afterApply(command)
    }

    override fun showSeeLessView() {
        val command = ShowSeeLessViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSeeLessView() }
        viewCommands.afterApply(command)
    }

    override fun hideSeeViews() {
        val command = HideSeeViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideSeeViews() }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once; a screen attaching after that does not show the dialog again.
     */
    override fun showMoreTimeThanNowDialog() {
        val command = ShowMoreTimeThanNowDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMoreTimeThanNowDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is replayed: true then false leaves false for a reattached view.
     */
    override fun enableAddReminderButton(isEnabled: Boolean) {
        val command = EnableAddReminderButtonCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.enableAddReminderButton(isEnabled) }
        viewCommands.afterApply(command)
    }

    /**
     * reminderId may be null and is forwarded unchanged to each view.
     */
    override fun showReminderDeleteDialog(reminderId: Long?) {
        val command = ShowReminderDeleteDialogCommand(reminderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReminderDeleteDialog(reminderId) }
        viewCommands.afterApply(command)
    }

    /**
     * showReminder(null) after showReminder(r) leaves only the null call for a later view.
     */
    override fun showReminder(reminder: ReminderItem?) {
        val command = ShowReminderCommand(reminder)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReminder(reminder) }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is a tag naming the method to replay, and the strategy class
     * decides how the queue treats the command; apply calls that method with the stored fields.
     */
    inner class ShowDateTimeCommand(val dateTime: String) :
        ViewCommand<EventEditView>("showDateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showDateTime(dateTime)
    }

    /**
     * With the one-shot strategy, the command leaves the queue once it has been delivered to a
     * view.
     */
    inner class ShowDatePickerCommand(val date: LocalDate) :
        ViewCommand<EventEditView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showDatePicker(date)
    }

    inner class ShowTimePickerCommand(val time: LocalTime, val setMaxTime: Boolean) :
        ViewCommand<EventEditView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showTimePicker(time, setMaxTime)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<EventEditView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMessage(message)
    }

    /**
     * Holds both values so that a replay repeats the exact call.
     */
    inner class ShowEventCommand(val event: EventDomain, val noteCount: Int) :
        ViewCommand<EventEditView>("showEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showEvent(event, noteCount)
    }

    inner class ShowNoteCharactersLeftCommand(val description: String) :
        ViewCommand<EventEditView>("showNoteCharactersLeft", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showNoteCharactersLeft(description)
    }

    /**
     * No fields: this command and the other argument-free ones replay a call that takes nothing.
     */
    inner class ShowMedicationNoteContentCommand :
        ViewCommand<EventEditView>("showMedicationNoteContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMedicationNoteContent()
    }

    inner class ShowOtherNoteContentCommand :
        ViewCommand<EventEditView>("showOtherNoteContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showOtherNoteContent()
    }

    /**
     * Stores the list reference given by the caller, and the view receives that same list on
     * replay.
     */
    inner class ShowMedicationsCommand(val medicationItems: List<MedicationDomain>, val medicationId: Long?) :
        ViewCommand<EventEditView>("showMedications", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMedications(medicationItems, medicationId)
    }

    inner class ReselectMedicationItemCommand(val medication: MedicationDomain) :
        ViewCommand<EventEditView>("reselectMedicationItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.reselectMedicationItem(medication)
    }

    inner class ShowMedicationDosageErrorCommand(val error: String?) :
        ViewCommand<EventEditView>("showMedicationDosageError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMedicationDosageError(error)
    }

    inner class ShowMedicationNameErrorCommand(val error: String?) :
        ViewCommand<EventEditView>("showMedicationNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMedicationNameError(error)
    }

    inner class ShowAddReminderViewCommand :
        ViewCommand<EventEditView>("showAddReminderView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showAddReminderView()
    }

    inner class HideAddReminderViewCommand :
        ViewCommand<EventEditView>("hideAddReminderView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.hideAddReminderView()
    }

    inner class HideReminderViewCommand :
        ViewCommand<EventEditView>("hideReminderView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.hideReminderView()
    }

    /**
     * The title string is captured at call time and replayed as is.
     */
    inner class ShowNoteTitleCommand(val title: String) :
        ViewCommand<EventEditView>("showNoteTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showNoteTitle(title)
    }

    inner class ShowMedicationCommand(val medication: MedicationDomain) :
        ViewCommand<EventEditView>("showMedication", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMedication(medication)
    }

    inner class ClearMedicationDataCommand :
        ViewCommand<EventEditView>("clearMedicationData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.clearMedicationData()
    }

    inner class ShowSeeMoreViewCommand :
        ViewCommand<EventEditView>("showSeeMoreView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showSeeMoreView()
    }

    /**
     * maxRows keeps its nullability, so null reaches the view unchanged.
     */
    inner class SetMaxChipGroupRowsCommand(val maxRows: Int?) :
        ViewCommand<EventEditView>("setMaxChipGroupRows", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.setMaxChipGroupRows(maxRows)
    }

    inner class ShowSeeLessViewCommand :
        ViewCommand<EventEditView>("showSeeLessView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showSeeLessView()
    }

    inner class HideSeeViewsCommand :
        ViewCommand<EventEditView>("hideSeeViews", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.hideSeeViews()
    }

    inner class ShowMoreTimeThanNowDialogCommand :
        ViewCommand<EventEditView>("showMoreTimeThanNowDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showMoreTimeThanNowDialog()
    }

    /**
     * Uses the same strategy as the annotation on this method in the interface.
     */
    inner class EnableAddReminderButtonCommand(val isEnabled: Boolean) :
        ViewCommand<EventEditView>("enableAddReminderButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.enableAddReminderButton(isEnabled)
    }
    /**
     * One-shot, so the delete dialog is not reopened for a rebuilt screen once it has been shown.
     */
    inner class ShowReminderDeleteDialogCommand(val reminderId: Long?) :
        ViewCommand<EventEditView>("showReminderDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showReminderDeleteDialog(reminderId)
    }

    /**
     * The nullable reminder is stored as is and replayed as null when it was null.
     */
    inner class ShowReminderCommand(val reminder: ReminderItem?) :
        ViewCommand<EventEditView>("showReminder", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventEditView) = mvpView.showReminder(reminder)
    }

}
