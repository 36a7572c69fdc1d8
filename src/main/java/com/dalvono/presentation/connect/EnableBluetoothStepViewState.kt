/*
 * Records each view call as a command before forwarding it to every attached view, so the commands
 * can be replayed to a view that attaches later. The enable request uses a one-execution strategy.
 * Both button calls use add-to-end-single, which keeps only the latest command of the same kind,
 * so a re-attached view gets the last visibility of each button.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EnableBluetoothStepView$$State` : MvpViewState<EnableBluetoothStepView>(), EnableBluetoothStepView {

    override fun enableBluetooth() {
        val command = EnableBluetoothCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued from beforeApply and afterApply is
        // skipped, so it is delivered on the next attach.
        if (hasNotView()) return
        for (view in views) view.enableBluetooth()
        // For the one-execution strategy this removes the command once views have run it, so it is
        // not replayed.
        viewCommands.afterApply(command)
    }

    override fun showNextButton(isVisible: Boolean) {
        val command = ShowNextButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNextButton(isVisible)
        viewCommands.afterApply(command)
    }

    override fun showBluetoothButton(isVisible: Boolean) {
        val command = ShowBluetoothButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showBluetoothButton(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a re-attached view does not open the system prompt again.
     */
    inner class EnableBluetoothCommand : ViewCommand<EnableBluetoothStepView>(
        "enableBluetooth", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: EnableBluetoothStepView) { view.enableBluetooth() }
    }

    /**
     * isVisible is kept in the command so a replay restores the value of the last call, e.g. false
     * after Bluetooth was turned off.
     */
    inner class ShowNextButtonCommand(val isVisible: Boolean) : ViewCommand<EnableBluetoothStepView>(
        "showNextButton", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: EnableBluetoothStepView) { view.showNextButton(isVisible) }
    }

    inner class ShowBluetoothButtonCommand(val isVisible: Boolean) : ViewCommand<EnableBluetoothStepView>(
        "showBluetoothButton", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: EnableBluetoothStepView) { view.showBluetoothButton(isVisible) }
    }
}
