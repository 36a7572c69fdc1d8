/*
 * Moxy view state for BirthdayView. Each call is wrapped in a command, queued by its strategy,
 * then forwarded to every attached view. The queue lets a view that attaches later catch up: it
 * replays the last showBirthday date and any error dialog not yet delivered.
 */
package com.dalvono.presentation.user.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.joda.time.LocalDate

class `BirthdayView$$State` : MvpViewState<BirthdayView>(), BirthdayView {

    override fun showBirthday(date: LocalDate?) {
        val command = ShowBirthdayCommand(date)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves a one-shot command queued, so the error dialog still
        // appears once a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showBirthday(date)
        }

        viewCommands.afterApply(command)
    }

    override fun showBirthdayErrorDialog() {
        val command = ShowBirthdayErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBirthdayErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBirthdayErrorDialogCommand :
        ViewCommand<BirthdayView>("showBirthdayErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BirthdayView) {
            view.showBirthdayErrorDialog()
        }
    }

    inner class ShowBirthdayCommand(val date: LocalDate?) :
        ViewCommand<BirthdayView>("showBirthday", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BirthdayView) {
            view.showBirthday(date)
        }
    }
}
