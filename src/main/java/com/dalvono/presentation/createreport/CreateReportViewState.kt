/*
 * Implements CreateReportView as a Moxy view state. Each interface call becomes a command object.
 * The command is first passed to viewCommands.beforeApply, which updates the replay queue
 * according to the command's strategy. The call is then forwarded to every attached view, and
 * finally afterApply is called. Only the two radio commands use add-to-end-single, so the last
 * unit choice is re-sent to views that attach later. All other commands use one-execution. Each
 * call follows the same order: create the command, add it to the queue, return early if no view is
 * attached, otherwise deliver it and mark it applied.
 */
package com.dalvono.presentation.createreport

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.joda.time.DateTime

open class `CreateReportView$$State` : MvpViewState<CreateReportView>(), CreateReportView {
    /**
     * Progress visibility is not restored for a view that attaches later, because these commands
     * are one-execution.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before delivery and afterApply. The command
        // stays queued and is applied when a view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress()
        }
        // For one-execution commands, afterApply drops the command from the queue, so it is not
        // shown twice.
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calling showRadioCelsius after showRadioFahrenheit leaves both commands queued, because
     * add-to-end-single removes only earlier commands of the same type.
     */
    override fun showRadioCelsius() {
        val command = ShowRadioCelsiusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRadioCelsius()
        }
        viewCommands.afterApply(command)
    }

    override fun showRadioFahrenheit() {
        val command = ShowRadioFahrenheitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRadioFahrenheit()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A toast that arrives while no view is attached is delivered once on the next attach and is
     * not shown again after that.
     */
    override fun showToastMessage(message: String) {
        val command = ShowToastMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showToastMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showDateRange(start: String, end: String, range: String, beautifulRange: String) {
        val command = ShowDateRangeCommand(start, end, range, beautifulRange)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showDateRange(start, end, range, beautifulRange)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The File is passed by reference to each view, and the command keeps the same reference until
     * it is applied.
     */
    override fun shareTemperatureReport(file: File) {
        val command = ShareTemperatureReportCommand(file)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.shareTemperatureReport(file)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The same list instance is held by the command and given to each view.
     */
    override fun setMeasurementsEvents(dates: List<DateTime>) {
        val command = SetMeasurementsEventsCommand(dates)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setMeasurementsEvents(dates)
        }
        viewCommands.afterApply(command)
    }

    override fun changeReportButtonState(isEnabled: Boolean) {
        val command = ChangeReportButtonStateCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.changeReportButtonState(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag the queue uses to tell commands apart, and the
     * second is the strategy that decides queue handling.
     */
    inner class ChangeReportButtonStateCommand(val isEnabled: Boolean) :
        ViewCommand<CreateReportView>("changeReportButtonState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.changeReportButtonState(isEnabled)
        }
    }

    inner class SetMeasurementsEventsCommand(val dates: List<DateTime>) :
        ViewCommand<CreateReportView>("setMeasurementsEvents", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.setMeasurementsEvents(dates)
        }
    }

    inner class ShareTemperatureReportCommand(val file: File) :
        ViewCommand<CreateReportView>("shareTemperatureReport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.shareTemperatureReport(file)
        }
    }

    inner class ShowDateRangeCommand(
        val start: String,
        val end: String,
        val range: String,
        val beautifulRange: String
    ) : ViewCommand<CreateReportView>("showDateRange", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.showDateRange(start, end, range, beautifulRange)
        }
    }

    inner class ShowToastMessageCommand(val message: String) :
        ViewCommand<CreateReportView>("showToastMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.showToastMessage(message)
        }
    }

    /**
     * Unlike the other commands, the two radio commands use AddToEndSingleStrategy, so a later
     * call of the same command replaces the earlier one in the queue.
     */
    inner class ShowRadioFahrenheitCommand :
        ViewCommand<CreateReportView>("showRadioFahrenheit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.showRadioFahrenheit()
        }
    }

    inner class ShowRadioCelsiusCommand :
        ViewCommand<CreateReportView>("showRadioCelsius", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.showRadioCelsius()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<CreateReportView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<CreateReportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateReportView) {
            view.showProgress()
        }
    }
}
