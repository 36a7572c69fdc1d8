/*
 * Moxy view state for SensorAlertsView: each call is wrapped in a command, queued, then forwarded
 * to every attached view. With the AddToEndSingle strategy the queue keeps only the newest command
 * of each kind, so a view that attaches later is replayed just the latest value of each switch.
 */
package com.dalvono.presentation.device

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy resolves this class by its generated name
class `SensorAlertsView$$State` : MvpViewState<SensorAlertsView>(), SensorAlertsView {

    /**
     * beforeApply queues the command first, so the value is kept even when the early return below
     * skips delivery because no view is attached.
     */
    override fun checkDisconnectAlert(isChecked: Boolean) {
        val command = CheckDisconnectAlertCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.checkDisconnectAlert(isChecked)
        }

        // This runs the strategy's post-delivery step, which is skipped on the no-view path.
        viewCommands.afterApply(command)

    }

    override fun checkSoundAlerts(isChecked: Boolean) {
        val command = CheckSoundAlertsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.checkSoundAlerts(isChecked)
        }

        viewCommands.afterApply(command)

    }

    override fun checkVibrateAlerts(isChecked: Boolean) {
        val command = CheckVibrateAlertsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.checkVibrateAlerts(isChecked)
        }

        viewCommands.afterApply(command)

    }

    /**
     * The command is replayed through apply when a view reattaches; the name string tags the
     * command and the strategy class decides how it replaces older ones.
     */
    inner class CheckVibrateAlertsCommand(@JvmField val isChecked: Boolean) :
        ViewCommand<SensorAlertsView>("checkVibrateAlerts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SensorAlertsView) {
            view.checkVibrateAlerts(isChecked)
        }
    }

    inner class CheckSoundAlertsCommand(@JvmField val isChecked: Boolean) :
        ViewCommand<SensorAlertsView>("checkSoundAlerts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SensorAlertsView) {
            view.checkSoundAlerts(isChecked)
        }
    }

    inner class CheckDisconnectAlertCommand(@JvmField val isChecked: Boolean) :
        ViewCommand<SensorAlertsView>("checkDisconnectAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SensorAlertsView) {
            view.checkDisconnectAlert(isChecked)
        }
    }
}
