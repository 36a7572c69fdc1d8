/*
 * Sits between a presenter and any attached birthday views. Each call becomes a command object and
 * is recorded in viewCommands. It is then forwarded to every attached view and settled by its
 * strategy. A view that attaches later gets the recorded commands replayed by MvpViewState.
 */
package com.dalvono.presentation.edituser.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.joda.time.LocalDate

class `BirthdayEditView$$State` : MvpViewState<BirthdayEditView>(),
    BirthdayEditView {
    override fun showUpdateSuccessView() {
        val command =
            ShowUpdateSuccessViewCommand()
        // beforeApply runs before the no-view check so the command is recorded even when no view
        // is attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUpdateSuccessView()
        }
        viewCommands.afterApply(command)
    }

    override fun showBirthday(date: LocalDate) {
        val command =
            ShowBirthdayCommand(date)
        // If showBirthday is called with two different dates while detached, AddToEndSingle drops
        // the earlier command of the same class, so a returning view sees only the second date.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBirthday(date)
        }
        viewCommands.afterApply(command)
    }

    override fun showBirthdayErrorDialog() {
        val command =
            ShowBirthdayErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBirthdayErrorDialog()
        }
        // For the one-execution error dialog this removes the command, so the dialog is not shown
        // again when a view reattaches.
        viewCommands.afterApply(command)
    }

    inner class ShowUpdateSuccessViewCommand :
        ViewCommand<BirthdayEditView>("showUpdateSuccessView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BirthdayEditView) {
            view.showUpdateSuccessView()
        }
    }

    inner class ShowBirthdayCommand(val date: LocalDate) : ViewCommand<BirthdayEditView>(
        "showBirthday",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BirthdayEditView) {
            view.showBirthday(date)
        }
    }

    inner class ShowBirthdayErrorDialogCommand :
        ViewCommand<BirthdayEditView>("showBirthdayErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BirthdayEditView) {
            view.showBirthdayErrorDialog()
        }
    }
}
