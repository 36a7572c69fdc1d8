/*
 * Moxy view state for GenderView: each method records a command, then calls every attached view.
 * Both commands use the add-to-end-single strategy, so the queue holds at most one showGender and
 * one enableNextButton. A reattached view gets only the latest of each.
 */
package com.dalvono.presentation.user.view

import com.dalvono.model.data.entity.Gender

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `GenderView$$State` : MvpViewState<GenderView>(), GenderView {

    override fun showGender(gender: Gender?) {
        val command = ShowGenderCommand(gender)
        viewCommands.beforeApply(command)

        // With no view attached, the recorded command is enough; it is replayed when a view
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showGender(gender)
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


    inner class EnableNextButtonCommand(val isEnabled: Boolean) :
        ViewCommand<GenderView>("enableNextButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GenderView) {
            view.enableNextButton(isEnabled)
        }
    }

    inner class ShowGenderCommand(val gender: Gender?) :
        ViewCommand<GenderView>("showGender", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GenderView) {
            view.showGender(gender)
        }
    }
}
