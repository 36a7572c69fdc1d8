/*
 * Buffers and forwards every call on the reminder edit screen to whatever views are attached, so
 * that a call made while no view is attached is not lost. Each interface method wraps its
 * arguments in a command object and hands it to the inherited viewCommands queue before and after
 * delivery. The strategy given to each command decides what the queue keeps. AddToEndSingle keeps
 * the latest value to replay on reattach, while OneExecution keeps an event only until it has run
 * once. Every method follows the same three-step order: beforeApply, a guard for no attached view,
 * then direct delivery followed by afterApply.
 */
package com.dalvono.presentation.reminder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.joda.time.LocalDate
import org.joda.time.LocalTime

// Moxy resolves the view state by the "$$State" suffix of the view interface name.
class `EditReminderView$$State` : MvpViewState<EditReminderView>(), EditReminderView {
    /**
     * beforeApply runs first so the strategy records the command in the queue even when no view is
     * attached; the early return then leaves it there for replay on the next attach. With views
     * present, each view is called directly rather than through apply, and afterApply lets the
     * strategy prune the queue. Example: showDateTime("a") then showDateTime("b") while detached
     * leaves only the "b" command, because AddToEndSingle drops the earlier command of the same
     * class.
     */
    override fun showDateTime(dateTime: String) {
        val command = ShowDateTimeCommand(dateTime)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDateTime(dateTime) }
        viewCommands.afterApply(command)
    }

    /**
     * apply is what Moxy calls when it replays a queued command to a view that attaches later, so
     * the captured argument must be a field here.
     */
    inner class ShowDateTimeCommand(val dateTime: String) : ViewCommand<EditReminderView>("showDateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showDateTime(dateTime)
        }
    }

    /**
     * Under OneExecution the picker command is removed in afterApply once delivered, so a
     * reattaching view does not reopen the picker. If it is issued while detached, it waits in the
     * queue and runs exactly once on attach.
     */
    override fun showDatePicker(date: LocalDate) {
        val command = ShowDatePickerCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDatePicker(date) }
        viewCommands.afterApply(command)
    }

    inner class ShowDatePickerCommand(val date: LocalDate) : ViewCommand<EditReminderView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showDatePicker(date)
        }
    }

    override fun showTimePicker(time: LocalTime) {
        val command = ShowTimePickerCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTimePicker(time) }
        viewCommands.afterApply(command)
    }

    inner class ShowTimePickerCommand(val time: LocalTime) : ViewCommand<EditReminderView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showTimePicker(time)
        }
    }

    /**
     * Although this carries a value, its OneExecution strategy means a view that attaches after
     * delivery does not receive the flag again.
     */
    override fun showRecurring(recurring: Boolean) {
        val command = ShowRecurringCommand(recurring)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRecurring(recurring) }
        viewCommands.afterApply(command)
    }

    inner class ShowRecurringCommand(val recurring: Boolean) : ViewCommand<EditReminderView>("showRecurring", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showRecurring(recurring)
        }
    }

    /**
     * Show and hide for the duration and repeat panels are separate command classes under
     * OneExecution. If, for example, showDurationView and then hideDurationView are called while
     * detached, both stay queued and replay in that order on attach.
     */
    override fun showDurationView() {
        val command = ShowDurationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDurationView() }
        viewCommands.afterApply(command)
    }

    inner class ShowDurationViewCommand : ViewCommand<EditReminderView>("showDurationView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showDurationView()
        }
    }

    override fun showRepeatView() {
        val command = ShowRepeatViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRepeatView() }
        viewCommands.afterApply(command)
    }

    inner class ShowRepeatViewCommand : ViewCommand<EditReminderView>("showRepeatView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showRepeatView()
        }
    }

    /**
     * A hide command does not cancel a pending show; the view receives both, one after the other.
     */
    override fun hideRepeatView() {
        val command = HideRepeatViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideRepeatView() }
        viewCommands.afterApply(command)
    }

    inner class HideRepeatViewCommand : ViewCommand<EditReminderView>("hideRepeatView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.hideRepeatView()
        }
    }

    override fun hideDurationView() {
        val command = HideDurationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideDurationView() }
        viewCommands.afterApply(command)
    }

    inner class HideDurationViewCommand : ViewCommand<EditReminderView>("hideDurationView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.hideDurationView()
        }
    }

    /**
     * Each field's error has its own command class under AddToEndSingle, so the dosage and name
     * errors coexist in the queue. A newer error for the same field replaces only that field's
     * older one, and the latest error reappears on reattach.
     */
    override fun showMedicationDosageError(error: String) {
        val command = ShowMedicationDosageErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMedicationDosageError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowMedicationDosageErrorCommand(val error: String) : ViewCommand<EditReminderView>("showMedicationDosageError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showMedicationDosageError(error)
        }
    }

    override fun showMedicationNameError(error: String) {
        val command = ShowMedicationNameErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMedicationNameError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowMedicationNameErrorCommand(val error: String) : ViewCommand<EditReminderView>("showMedicationNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showMedicationNameError(error)
        }
    }

    /**
     * Messages are one-shot. A message delivered to an attached view is dropped afterwards, and
     * one sent while detached is shown once on the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<EditReminderView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showMessage(message)
        }
    }

    /**
     * The repeat text keeps only its most recent value for replay, independent of the numeric
     * setRepeat command.
     */
    override fun showRepeat(repeat: String) {
        val command = ShowRepeatCommand(repeat)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRepeat(repeat) }
        viewCommands.afterApply(command)
    }

    inner class ShowRepeatCommand(val repeat: String) : ViewCommand<EditReminderView>("showRepeat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showRepeat(repeat)
        }
    }

    override fun showDuration(duration: String) {
        val command = ShowDurationCommand(duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDuration(duration) }
        viewCommands.afterApply(command)
    }

    inner class ShowDurationCommand(val duration: String) : ViewCommand<EditReminderView>("showDuration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showDuration(duration)
        }
    }

    /**
     * Like the medication errors, the repeat and duration errors each keep only their latest
     * string and are replayed to a newly attached view.
     */
    override fun showRepeatError(error: String) {
        val command = ShowRepeatErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRepeatError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowRepeatErrorCommand(val error: String) : ViewCommand<EditReminderView>("showRepeatError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showRepeatError(error)
        }
    }

    override fun showDurationError(error: String) {
        val command = ShowDurationErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDurationError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowDurationErrorCommand(val error: String) : ViewCommand<EditReminderView>("showDurationError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showDurationError(error)
        }
    }

    /**
     * Under OneExecution these run once per call, so a reattaching view does not repeat the turn
     * action.
     */
    override fun turnDurationView() {
        val command = TurnDurationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.turnDurationView() }
        viewCommands.afterApply(command)
    }

    inner class TurnDurationViewCommand : ViewCommand<EditReminderView>("turnDurationView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.turnDurationView()
        }
    }

    override fun turnRepeatView() {
        val command = TurnRepeatViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.turnRepeatView() }
        viewCommands.afterApply(command)
    }

    inner class TurnRepeatViewCommand : ViewCommand<EditReminderView>("turnRepeatView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.turnRepeatView()
        }
    }

    /**
     * Both strings are captured in one command, so a replay always restores the name and dosage as
     * the pair last sent together.
     */
    override fun showMedication(name: String, dosage: String) {
        val command = ShowMedicationCommand(name, dosage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMedication(name, dosage) }
        viewCommands.afterApply(command)
    }

    inner class ShowMedicationCommand(val name: String, val dosage: String) : ViewCommand<EditReminderView>("showMedication", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showMedication(name, dosage)
        }
    }

    /**
     * The delete dialog command is discarded after it runs once, so a recreated view does not show
     * the dialog a second time.
     */
    override fun showReminderDeleteDialog() {
        val command = ShowReminderDeleteDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showReminderDeleteDialog() }
        viewCommands.afterApply(command)
    }

    inner class ShowReminderDeleteDialogCommand : ViewCommand<EditReminderView>("showReminderDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.showReminderDeleteDialog()
        }
    }

    /**
     * setDuration and showDuration are distinct command classes, so the numeric value and the
     * display text are each kept separately as their own latest entry.
     */
    override fun setDuration(durationValue: Int) {
        val command = SetDurationCommand(durationValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setDuration(durationValue) }
        viewCommands.afterApply(command)
    }

    inner class SetDurationCommand(val durationValue: Int) : ViewCommand<EditReminderView>("setDuration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.setDuration(durationValue)
        }
    }

    /**
     * Replaying only the latest repeat number means that, for example, setRepeat(2) then
     * setRepeat(5) while detached delivers just 5.
     */
    override fun setRepeat(repeatValue: Int) {
        val command = SetRepeatCommand(repeatValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setRepeat(repeatValue) }
        viewCommands.afterApply(command)
    }

    inner class SetRepeatCommand(val repeatValue: Int) : ViewCommand<EditReminderView>("setRepeat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditReminderView) {
            view.setRepeat(repeatValue)
        }
    }
}
