/*
 * Moxy view state for NameView, forwarding each call to attached views after recording it as a
 * command. showNameError runs once and leaves the queue after delivery. hideKeyboard and
 * enableNextButton keep their latest call for replay.
 */
package com.dalvono.presentation.user.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NameView$$State` : MvpViewState<NameView>(), NameView {

    override fun showNameError() {
        val command = ShowNameErrorCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the error command stays queued until a view attaches, because
        // afterApply is skipped.
        if (hasNotView()) return

        for (view in views) {
            view.showNameError()
        }

        viewCommands.afterApply(command)
    }

    override fun enableNextButton(isEnabled: Boolean) {
        val command = EnableNextButtonCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableNextButton(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued with the add-to-end-single strategy, so a view that attaches later still hides the
     * keyboard when the command is replayed.
     */
    inner class HideKeyboardCommand :
        ViewCommand<NameView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NameView) {
            view.hideKeyboard()
        }
    }

    /**
     * isEnabled is kept so the latest button state can be replayed.
     */
    inner class EnableNextButtonCommand(val isEnabled: Boolean) :
        ViewCommand<NameView>("enableNextButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NameView) {
            view.enableNextButton(isEnabled)
        }
    }

    inner class ShowNameErrorCommand :
        ViewCommand<NameView>("showNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NameView) {
            view.showNameError()
        }
    }
}
