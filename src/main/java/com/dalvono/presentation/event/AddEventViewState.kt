/*
 * Records and forwards every AddEventView call. Each method wraps its arguments in a command
 * object and lets the shared command queue apply the strategy named in that command. It then stops
 * if no view is attached, or else calls the same method on each attached view. The queue is what a
 * newly attached view is replayed from, so the order beforeApply, view check, direct calls,
 * afterApply matters. One-shot commands are dropped once they reach a view. Add-to-end-single ones
 * stay queued, and each new one replaces the older one of the same kind.
 */
package com.dalvono.presentation.event

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.ui.reminders.ReminderItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view; every
 * override follows the same four-step pattern.
 */
class `AddEventView$$State` : MvpViewState<AddEventView>(), AddEventView {

    /**
     * Holds the formatted text so a view attaching later receives the same string when the queue
     * is replayed; the first constructor argument is the command tag, set to the method name.
     */
    inner class ShowDateTimeCommand(val dateTime: String) :
        ViewCommand<AddEventView>("showDateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showDateTime(dateTime)
        }
    }

    override fun showDateTime(dateTime: String) {
        val command = ShowDateTimeCommand(dateTime)
        // Must run before the view check: when no view is attached the command is only queued here
        // and reaches the view on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Every attached view receives the call directly; the queue is not used to deliver it now.
        for (view in views) {
            view.showDateTime(dateTime)
        }

        // For this add-to-end-single command afterApply leaves it queued, so the latest date text
        // is restored on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: once the picker request reaches a view it is removed, so a reattached view does
     * not reopen the date picker.
     */
    inner class ShowDatePickerCommand(val date: LocalDate) :
        ViewCommand<AddEventView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showDatePicker(date)
        }
    }

    override fun showDatePicker(date: LocalDate) {
        val command = ShowDatePickerCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDatePicker(date)
        }

        // With the one-shot strategy afterApply removes this command from the queue. If the method
        // returned early above, the command stays until a view attaches and is removed after it
        // runs.
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so replaying it needs nothing stored.
     */
    inner class ShowContentViewsCommand :
        ViewCommand<AddEventView>("showContentViews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showContentViews()
        }
    }

    override fun showContentViews() {
        val command = ShowContentViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showContentViews()
        }

        viewCommands.afterApply(command)
    }

    inner class EnableAddNoteButtonCommand :
        ViewCommand<AddEventView>("enableAddNoteButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.enableAddNoteButton()
        }
    }

    /**
     * Same pattern with no arguments; one-shot, so enabling the button is not replayed.
     */
    override fun enableAddNoteButton() {
        val command = EnableAddNoteButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.enableAddNoteButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores both the starting time and the flag for a maximum time, so a queued request replays
     * with the same values.
     */
    inner class ShowTimePickerCommand(val time: LocalTime, val setMaxTime: Boolean) :
        ViewCommand<AddEventView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showTimePicker(time, setMaxTime)
        }
    }

    override fun showTimePicker(time: LocalTime, setMaxTime: Boolean) {
        val command = ShowTimePickerCommand(time, setMaxTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTimePicker(time, setMaxTime)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Messages are one-shot, so a message sent while no view is attached shows once on the next
     * attach and not again afterwards.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AddEventView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoteTitleCommand(val title: String) :
        ViewCommand<AddEventView>("showNoteTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showNoteTitle(title)
        }
    }

    override fun showNoteTitle(title: String) {
        val command = ShowNoteTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNoteTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the newest counter text, so a burst of typing leaves one queued
     * entry rather than one per keystroke.
     */
    inner class ShowNoteCharactersLeftCommand(val description: String) :
        ViewCommand<AddEventView>("showNoteCharactersLeft", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showNoteCharactersLeft(description)
        }
    }

    override fun showNoteCharactersLeft(description: String) {
        val command = ShowNoteCharactersLeftCommand(description)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNoteCharactersLeft(description)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The note limit stays queued, so a recreated view gets its maximum length back on attach.
     */
    inner class SetMaxLengthCommand(val noteCount: Int) :
        ViewCommand<AddEventView>("setMaxLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.setMaxLength(noteCount)
        }
    }

    override fun setMaxLength(noteCount: Int) {
        val command = SetMaxLengthCommand(noteCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setMaxLength(noteCount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command and the other-content one are distinct classes, so queuing one does not remove
     * the other; on replay both run in queue order, the more recent one last.
     */
    inner class ShowMedicationNoteContentCommand :
        ViewCommand<AddEventView>("showMedicationNoteContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMedicationNoteContent()
        }
    }

    override fun showMedicationNoteContent() {
        val command = ShowMedicationNoteContentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMedicationNoteContent()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherNoteContentCommand :
        ViewCommand<AddEventView>("showOtherNoteContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showOtherNoteContent()
        }
    }

    override fun showOtherNoteContent() {
        val command = ShowOtherNoteContentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showOtherNoteContent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list reference and the optional selected id together; a null id is passed through
     * unchanged.
     */
    inner class ShowMedicationsCommand(val medicationItems: List<MedicationDomain>, val medicationId: Long?) :
        ViewCommand<AddEventView>("showMedications", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMedications(medicationItems, medicationId)
        }
    }

    /**
     * One-shot, so the chip list is delivered once; a view attaching later does not get an old
     * list from the queue.
     */
    override fun showMedications(medicationItems: List<MedicationDomain>, medicationId: Long?) {
        val command = ShowMedicationsCommand(medicationItems, medicationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMedications(medicationItems, medicationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the medication whose chip the view is told to reselect; the single strategy keeps only
     * the latest one queued.
     */
    inner class ReselectMedicationItemCommand(val medication: MedicationDomain) :
        ViewCommand<AddEventView>("reselectMedicationItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.reselectMedicationItem(medication)
        }
    }

    override fun reselectMedicationItem(medication: MedicationDomain) {
        val command = ReselectMedicationItemCommand(medication)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.reselectMedicationItem(medication)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Error text is queued with the single strategy, so only the newest dosage error is shown
     * again when a view reattaches.
     */
    inner class ShowMedicationDosageErrorCommand(val error: String) :
        ViewCommand<AddEventView>("showMedicationDosageError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMedicationDosageError(error)
        }
    }

    override fun showMedicationDosageError(error: String) {
        val command = ShowMedicationDosageErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMedicationDosageError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same queueing as the dosage error, but a separate class, so name and dosage errors do not
     * replace each other.
     */
    inner class ShowMedicationNameErrorCommand(val error: String) :
        ViewCommand<AddEventView>("showMedicationNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMedicationNameError(error)
        }
    }

    override fun showMedicationNameError(error: String) {
        val command = ShowMedicationNameErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMedicationNameError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding the add-reminder view are two classes, so both stay queued and replay in
     * the order they were last issued.
     */
    inner class ShowAddReminderViewCommand :
        ViewCommand<AddEventView>("showAddReminderView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showAddReminderView()
        }
    }

    override fun showAddReminderView() {
        val command = ShowAddReminderViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAddReminderView()
        }
        viewCommands.afterApply(command)
    }

    inner class HideAddReminderViewCommand :
        ViewCommand<AddEventView>("hideAddReminderView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.hideAddReminderView()
        }
    }

    override fun hideAddReminderView() {
        val command = HideAddReminderViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideAddReminderView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * There is no matching show command for this row here; the row is shown through showReminder
     * further below.
     */
    inner class HideReminderViewCommand :
        ViewCommand<AddEventView>("hideReminderView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.hideReminderView()
        }
    }

    override fun hideReminderView() {
        val command = HideReminderViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideReminderView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * No arguments; queued with the single strategy, so the category selection is applied again
     * after reattach.
     */
    inner class SelectMedicineCategoryCommand :
        ViewCommand<AddEventView>("selectMedicineCategory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.selectMedicineCategory()
        }
    }

    override fun selectMedicineCategory() {
        val command = SelectMedicineCategoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.selectMedicineCategory()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike clearMedicationData below, so a selected medication is pushed once while a
     * clear stays queued and is replayed.
     */
    inner class ShowMedicationCommand(val medication: MedicationDomain) :
        ViewCommand<AddEventView>("showMedication", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMedication(medication)
        }
    }

    override fun showMedication(medication: MedicationDomain) {
        val command = ShowMedicationCommand(medication)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMedication(medication)
        }
        viewCommands.afterApply(command)
    }

    inner class ClearMedicationDataCommand :
        ViewCommand<AddEventView>("clearMedicationData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.clearMedicationData()
        }
    }

    override fun clearMedicationData() {
        val command = ClearMedicationDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.clearMedicationData()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The see-more, see-less and hide commands are all one-shot, so none of them is replayed when
     * a view reattaches.
     */
    inner class ShowSeeMoreViewCommand :
        ViewCommand<AddEventView>("showSeeMoreView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showSeeMoreView()
        }
    }

    override fun showSeeMoreView() {
        val command = ShowSeeMoreViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSeeMoreView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * maxRows is nullable and passed through as is; the presenter sends null for one state and a
     * fixed count for the other.
     */
    inner class SetMaxChipGroupRowsCommand(val maxRows: Int?) :
        ViewCommand<AddEventView>("setMaxChipGroupRows", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.setMaxChipGroupRows(maxRows)
        }
    }

    override fun setMaxChipGroupRows(maxRows: Int?) {
        val command = SetMaxChipGroupRowsCommand(maxRows)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setMaxChipGroupRows(maxRows)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSeeLessViewCommand :
        ViewCommand<AddEventView>("showSeeLessView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showSeeLessView()
        }
    }

    override fun showSeeLessView() {
        val command = ShowSeeLessViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSeeLessView()
        }
        viewCommands.afterApply(command)
    }

    inner class HideSeeViewsCommand :
        ViewCommand<AddEventView>("hideSeeViews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.hideSeeViews()
        }
    }

    override fun hideSeeViews() {
        val command = HideSeeViewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideSeeViews()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot dialog request: shown once, never replayed.
     */
    inner class ShowMoreTimeThanNowDialogCommand :
        ViewCommand<AddEventView>("showMoreTimeThanNowDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showMoreTimeThanNowDialog()
        }
    }

    override fun showMoreTimeThanNowDialog() {
        val command = ShowMoreTimeThanNowDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMoreTimeThanNowDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the enabled flag; the newest value replaces the older queued one, so a reattached view
     * gets the latest button state.
     */
    inner class EnableAddReminderButtonCommand(val isEnabled: Boolean) :
        ViewCommand<AddEventView>("enableAddReminderButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.enableAddReminderButton(isEnabled)
        }
    }

    override fun enableAddReminderButton(isEnabled: Boolean) {
        val command = EnableAddReminderButtonCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.enableAddReminderButton(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null reminder id is stored and forwarded unchanged.
     */
    inner class ShowReminderDeleteDialogCommand(val reminderId: Long?) :
        ViewCommand<AddEventView>("showReminderDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showReminderDeleteDialog(reminderId)
        }
    }

    override fun showReminderDeleteDialog(reminderId: Long?) {
        val command = ShowReminderDeleteDialogCommand(reminderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showReminderDeleteDialog(reminderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the reminder row object itself, so the listeners set on it travel with it on replay.
     */
    inner class ShowReminderCommand(val reminder: ReminderItem) :
        ViewCommand<AddEventView>("showReminder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEventView) {
            view.showReminder(reminder)
        }
    }

    override fun showReminder(reminder: ReminderItem) {
        val command = ShowReminderCommand(reminder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showReminder(reminder)
        }
        // Last step of the shared pattern: for this single-strategy command nothing is removed, so
        // the reminder row is restored on reattach.
        viewCommands.afterApply(command)
    }
}
