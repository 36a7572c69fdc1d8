/*
 * Queues and forwards SensorSearchingView calls so Moxy can replay them when a view attaches.
 * Every method wraps its arguments in a command and lets viewCommands record it by the command's
 * strategy. Only if a view is attached does it call each view and let viewCommands finish the
 * command. OneExecution commands are dropped once delivered, while AddToEndSingle keeps one entry
 * per command class to replay on the next attach.
 */
package com.dalvono.presentation.device

import com.dalvono.ui.dashboard.model.SensorItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SensorSearchingView$$State` : MvpViewState<SensorSearchingView>(), SensorSearchingView {
    /**
     * The same four steps are repeated in every method below, differing only in command class and
     * arguments.
     */
    override fun showSensors(sensorItems: List<SensorItem>) {
        val command = ShowSensorsCommand(sensorItems)
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, and the command recorded by beforeApply is
        // what the next attached view receives.
        if (hasNotView()) return
        views.forEach { it.showSensors(sensorItems) }
        // afterApply lets the strategy drop a one-shot command once it has been delivered.
        viewCommands.afterApply(command)
    }

    override fun showConnectionDialog(sensorItem: SensorItem) {
        val command = ShowConnectionDialogCommand(sensorItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectionDialog(sensorItem) }
        viewCommands.afterApply(command)
    }

    override fun showAnotherUserConnected(sensorItem: SensorItem) {
        val command = ShowAnotherUserConnectedCommand(sensorItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAnotherUserConnected(sensorItem) }
        viewCommands.afterApply(command)
    }

    override fun checkPermissions() {
        val command = CheckPermissionsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.checkPermissions() }
        viewCommands.afterApply(command)
    }

    override fun showSearchingForSensor() {
        val command = ShowSearchingForSensorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSearchingForSensor() }
        viewCommands.afterApply(command)
    }

    override fun showSensorNotFound() {
        val command = ShowSensorNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSensorNotFound() }
        viewCommands.afterApply(command)
    }

    override fun runSync() {
        val command = RunSyncCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.runSync() }
        viewCommands.afterApply(command)
    }

    /**
     * Commands keep their arguments, so a replay repeats the exact call. The string is the
     * command's tag, and the class picks the replay strategy.
     */
    inner class ShowSensorsCommand(val sensorItems: List<SensorItem>) :
        ViewCommand<SensorSearchingView>("showSensors", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.showSensors(sensorItems)
        }
    }

    inner class ShowConnectionDialogCommand(val sensorItem: SensorItem) :
        ViewCommand<SensorSearchingView>("showConnectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.showConnectionDialog(sensorItem)
        }
    }

    inner class ShowAnotherUserConnectedCommand(val sensorItem: SensorItem) :
        ViewCommand<SensorSearchingView>("showAnotherUserConnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.showAnotherUserConnected(sensorItem)
        }
    }

    /**
     * Takes no arguments, so every replay is identical; AddToEndSingle keeps only the newest of
     * these.
     */
    inner class CheckPermissionsCommand : ViewCommand<SensorSearchingView>("checkPermissions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.checkPermissions()
        }
    }

    inner class ShowSearchingForSensorCommand :
        ViewCommand<SensorSearchingView>("showSearchingForSensor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.showSearchingForSensor()
        }
    }

    inner class ShowSensorNotFoundCommand : ViewCommand<SensorSearchingView>("showSensorNotFound", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.showSensorNotFound()
        }
    }

    inner class RunSyncCommand : ViewCommand<SensorSearchingView>("runSync", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SensorSearchingView) {
            view.runSync()
        }
    }
}
