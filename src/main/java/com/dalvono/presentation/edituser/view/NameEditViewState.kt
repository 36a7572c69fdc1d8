/*
 * Turns each name view call into a command. The command is queued in viewCommands before any view
 * is touched, then delivered to every attached view. All four commands use AddToEndSingle, so the
 * queue holds at most one command of each class. This means it holds at most four entries, however
 * many calls arrive.
 */
package com.dalvono.presentation.edituser.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `NameEditView$$State` : MvpViewState<NameEditView>(),
    NameEditView {
    override fun showUpdateSuccessView() {
        val command =
            ShowUpdateSuccessViewCommand()
        // Recording before the view check is what lets a view that attaches later receive this
        // call.
        viewCommands.beforeApply(command)
        // No view: skip delivery and afterApply, leaving the command queued for replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUpdateSuccessView()
        }
        // AddToEndSingle does nothing here, so the command remains queued and is replayed on each
        // reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Once recorded, showNameError stays queued and is replayed on reattach; no command here takes
     * it out of the queue.
     */
    override fun showNameError() {
        val command =
            ShowNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNameError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUserName(name: String) {
        val command = ShowUserNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUserName(name)
        }
        viewCommands.afterApply(command)
    }

    override fun enableSaveButton(isEnabled: Boolean) {
        // enableSaveButton(false) followed by enableSaveButton(true) while detached queues only
        // the true command, so the button comes back enabled.
        val command = EnableSaveButtonCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableSaveButton(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUserNameCommand(val name: String) : ViewCommand<NameEditView>(
        "showUserName",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NameEditView) {
            view.showUserName(name)
        }
    }

    inner class ShowNameErrorCommand :
        ViewCommand<NameEditView>("showNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NameEditView) {
            view.showNameError()
        }
    }

    inner class ShowUpdateSuccessViewCommand :
        ViewCommand<NameEditView>("showUpdateSuccessView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NameEditView) {
            view.showUpdateSuccessView()
        }
    }

    /**
     * The Boolean is captured at call time; replay passes that same value, not a recomputed one.
     */
    inner class EnableSaveButtonCommand(val isEnabled: Boolean) : ViewCommand<NameEditView>(
        "enableSaveButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NameEditView) {
            view.enableSaveButton(isEnabled)
        }
    }
}
