/*
 * Records each gender view call as a command in viewCommands, forwards it to every attached view,
 * then lets its strategy settle the queue. Both commands use AddToEndSingle: a newer command
 * replaces an older one of the same class. The latest gender and success state are replayed to a
 * view that attaches later.
 */
package com.dalvono.presentation.edituser.view

import com.dalvono.model.data.entity.Gender

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `GenderEditView$$State` : MvpViewState<GenderEditView>(),
    GenderEditView {
    override fun showUpdateSuccessView() {
        val command =
            ShowUpdateSuccessViewCommand()
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the queued command waits for the next
        // attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUpdateSuccessView()
        }
        viewCommands.afterApply(command)
    }

    override fun showGender(gender: Gender) {
        // Choosing one gender and then another while detached leaves only the second
        // ShowGenderCommand in the queue.
        val command =
            ShowGenderCommand(gender)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGender(gender)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUpdateSuccessViewCommand :
        ViewCommand<GenderEditView>("showUpdateSuccessView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GenderEditView) {
            view.showUpdateSuccessView()
        }
    }

    inner class ShowGenderCommand(val gender: Gender) :
        ViewCommand<GenderEditView>("showGender", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GenderEditView) {
            view.showGender(gender)
        }
    }
}
