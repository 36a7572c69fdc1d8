/*
 * Moxy view state for ManageSensorView: each method records its arguments in a command, passes it
 * to the queue and then calls every attached view. Sensor data and the error show and hide
 * commands keep only their latest call for replay, while toasts and the delete dialog are
 * delivered once. A command issued while no view is attached waits in the queue for the next one.
 */
package com.dalvono.presentation.usersettings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ManageSensorView$$State` : MvpViewState<ManageSensorView>(), ManageSensorView {

    override fun showSensorData(
        sensorId: String?,
        firmwareVersion: String?,
        status: String?,
        lastSynced: String?,
        firstConnected: String?
    ) {
        // All five values are captured so a recreated screen gets the same sensor details.
        val command = ShowSensorDataCommand(
            sensorId,
            firmwareVersion,
            status,
            lastSynced,
            firstConnected
        )
        viewCommands.beforeApply(command)

        // Skipping afterApply keeps a pending toast or dialog queued until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showSensorData(sensorId, firmwareVersion, status, lastSynced, firstConnected)
        }

        viewCommands.afterApply(command)
    }

    override fun showSensorError(exception: String?) {
        val command = ShowSensorErrorCommand(exception)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSensorError(exception)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeleteDialog() {
        val command = ShowDeleteDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeleteDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showToastMessage(message: String?) {
        val command = ShowToastMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToastMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideSensorError() {
        val command = HideSensorErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideSensorError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command kinds, so each keeps its own latest entry. A reattached
     * view replays both in queue order and ends in the most recent error state: show then hide
     * leaves it hidden, and a later show moves to the end and leaves it shown.
     */
    inner class HideSensorErrorCommand :
        ViewCommand<ManageSensorView>("hideSensorError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ManageSensorView) {
            view.hideSensorError()
        }
    }

    /**
     * One-shot: removed from the queue once it has run, so a toast is not repeated on reattach.
     */
    inner class ShowToastMessageCommand(val message: String?) :
        ViewCommand<ManageSensorView>("showToastMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ManageSensorView) {
            view.showToastMessage(message)
        }
    }

    /**
     * Delivered once, so recreating the screen does not reopen the delete dialog after it was
     * shown.
     */
    inner class ShowDeleteDialogCommand :
        ViewCommand<ManageSensorView>("showDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ManageSensorView) {
            view.showDeleteDialog()
        }
    }

    /**
     * The error code is kept so a replay passes the same code to the view.
     */
    inner class ShowSensorErrorCommand(val exception: String?) :
        ViewCommand<ManageSensorView>("showSensorError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ManageSensorView) {
            view.showSensorError(exception)
        }
    }

    inner class ShowSensorDataCommand(
        val sensorId: String?,
        val firmwareVersion: String?,
        val status: String?,
        val lastSynced: String?,
        val firstConnected: String?
    ) : ViewCommand<ManageSensorView>("showSensorData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ManageSensorView) {
            view.showSensorData(sensorId, firmwareVersion, status, lastSynced, firstConnected)
        }
    }
}
