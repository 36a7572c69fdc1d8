/*
 * Mirrors every AddReminderView call as a Moxy view command, so the presenter can call the view
 * whether or not a screen is attached. Each override builds a command and hands it to the shared
 * viewCommands queue through beforeApply. It stops there when no view is attached; otherwise it
 * calls each attached view and then afterApply. The inner command classes hold the call's
 * arguments and replay them through apply when a view attaches later. Which calls stay in the
 * queue depends on the strategy class each command names, AddToEndSingle or OneExecution.
 */
package com.dalvono.presentation.reminder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.joda.time.LocalDate
import org.joda.time.LocalTime

// Moxy locates the view state by the "$$State" suffix
class `AddReminderView$$State` : MvpViewState<AddReminderView>(), AddReminderView {

    /**
     * Every override below follows the same sequence: queue first, deliver if possible, then let
     * the strategy settle the queue. Editing one method changes only that call's replay.
     */
    override fun showDateTime(dateTime: String) {
        val command = ShowDateTimeCommand(dateTime)
        // Queuing comes before the attached check so that a call made while no screen is shown is
        // not lost. With AddToEndSingleStrategy, an earlier command of this kind is dropped and
        // the new one is appended at the end.
        viewCommands.beforeApply(command)

        // With no view attached, the command waits in the queue and is applied when a view
        // attaches. afterApply is skipped because nothing has been shown yet.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly with the same argument, not through the
        // command's apply.
        for (view in views) {
            view.showDateTime(dateTime)
        }
        // Under AddToEndSingle the command stays queued, so a recreated screen is shown the latest
        // date-time text again.
        viewCommands.afterApply(command)
    }

    override fun showDatePicker(date: LocalDate) {
        val command = ShowDatePickerCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDatePicker(date)
        }
        viewCommands.afterApply(command)
    }

    override fun showTimePicker(time: LocalTime) {
        val command = ShowTimePickerCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimePicker(time)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecution: once the recurring flag is delivered, afterApply removes it, and a view
     * that reattaches later does not get it again.
     */
    override fun showRecurring(recurring: Boolean) {
        val command = ShowRecurringCommand(recurring)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRecurring(recurring)
        }
        viewCommands.afterApply(command)
    }

    override fun showDurationView() {
        val command = ShowDurationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDurationView()
        }
        viewCommands.afterApply(command)
    }

    override fun showRepeatView() {
        val command = ShowRepeatViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRepeatView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideRepeatView() {
        val command = HideRepeatViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRepeatView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideDurationView() {
        val command = HideDurationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDurationView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Errors use AddToEndSingle, so the dosage error is shown again to a reattached view; only the
     * newest command of this class is kept.
     */
    override fun showMedicationDosageError(error: String) {
        val command = ShowMedicationDosageErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMedicationDosageError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showMedicationNameError(error: String) {
        val command = ShowMedicationNameErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMedicationNameError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: calling showMessage while detached queues the message. When a view attaches, the
     * message is shown once and then removed, so a second attach shows nothing.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showRepeat(repeat: String) {
        val command = ShowRepeatCommand(repeat)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRepeat(repeat)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showDuration("7") then showDuration("14") with no view attached leaves one queued
     * command, so the view later receives only "14".
     */
    override fun showDuration(duration: String) {
        val command = ShowDurationCommand(duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDuration(duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showRepeatError(error: String) {
        val command = ShowRepeatErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRepeatError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showDurationError(error: String) {
        val command = ShowDurationErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDurationError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A toggle with no argument; afterApply removes it after delivery, so the queue never replays
     * a toggle that was already delivered.
     */
    override fun turnDurationView() {
        val command = TurnDurationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.turnDurationView()
        }
        viewCommands.afterApply(command)
    }

    override fun turnRepeatView() {
        val command = TurnRepeatViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.turnRepeatView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queue stores these command objects and calls apply on each newly attached view. The
     * string is the command's tag, and the class literal picks the strategy that beforeApply and
     * afterApply consult.
     */
    inner class TurnRepeatViewCommand :
        ViewCommand<AddReminderView>("turnRepeatView", OneExecutionStateStrategy::class.java) {

        /**
         * Runs only during replay; the direct path in the override calls the view itself.
         */
        override fun apply(view: AddReminderView) {
            view.turnRepeatView()
        }
    }

    inner class TurnDurationViewCommand :
        ViewCommand<AddReminderView>("turnDurationView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.turnDurationView()
        }
    }

    /**
     * Holds the error text, so the replayed view gets the same message that was last sent.
     */
    inner class ShowDurationErrorCommand(val error: String) :
        ViewCommand<AddReminderView>("showDurationError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showDurationError(error)
        }
    }

    inner class ShowRepeatErrorCommand(val error: String) :
        ViewCommand<AddReminderView>("showRepeatError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showRepeatError(error)
        }
    }

    inner class ShowDurationCommand(val duration: String) :
        ViewCommand<AddReminderView>("showDuration", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showDuration(duration)
        }
    }

    inner class ShowRepeatCommand(val repeat: String) :
        ViewCommand<AddReminderView>("showRepeat", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showRepeat(repeat)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AddReminderView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showMessage(message)
        }
    }

    inner class ShowMedicationNameErrorCommand(val error: String) :
        ViewCommand<AddReminderView>("showMedicationNameError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showMedicationNameError(error)
        }
    }

    inner class ShowMedicationDosageErrorCommand(val error: String) :
        ViewCommand<AddReminderView>("showMedicationDosageError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showMedicationDosageError(error)
        }
    }

    inner class HideDurationViewCommand :
        ViewCommand<AddReminderView>("hideDurationView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.hideDurationView()
        }
    }

    inner class HideRepeatViewCommand :
        ViewCommand<AddReminderView>("hideRepeatView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.hideRepeatView()
        }
    }

    inner class ShowRepeatViewCommand :
        ViewCommand<AddReminderView>("showRepeatView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showRepeatView()
        }
    }

    inner class ShowDurationViewCommand :
        ViewCommand<AddReminderView>("showDurationView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showDurationView()
        }
    }

    /**
     * The Boolean is captured at call time, so replay passes the value from the original call, not
     * a current one.
     */
    inner class ShowRecurringCommand(val recurring: Boolean) :
        ViewCommand<AddReminderView>("showRecurring", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showRecurring(recurring)
        }
    }

    inner class ShowTimePickerCommand(val time: LocalTime) :
        ViewCommand<AddReminderView>("showTimePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showTimePicker(time)
        }
    }

    inner class ShowDatePickerCommand(val date: LocalDate) :
        ViewCommand<AddReminderView>("showDatePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showDatePicker(date)
        }
    }

    /**
     * Holds the formatted date-time string; a newer ShowDateTimeCommand replacing it is what
     * limits replay to a single date-time update.
     */
    inner class ShowDateTimeCommand(val dateTime: String) :
        ViewCommand<AddReminderView>("showDateTime", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddReminderView) {
            view.showDateTime(dateTime)
        }
    }
}
