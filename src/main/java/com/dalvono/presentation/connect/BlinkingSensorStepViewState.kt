/*
 * Sits between the presenter and its attached views. Each call wraps its argument in a command,
 * hands it to the command queue, and forwards it to every attached view. Then the queue is told
 * the command was applied so its strategy can keep or drop it. Commands kept in the queue reach
 * newly attached views later through apply.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BlinkingSensorStepView$$State` :
    MvpViewState<BlinkingSensorStepView>(), BlinkingSensorStepView {

    override fun showVideo(videoPath: String) {
        ShowVideoCommand(videoPath).let {
            viewCommands.beforeApply(it)
            // With no view attached, the command stays where beforeApply put it and is delivered
            // when a view attaches.
            if (hasNotView()) return
            views.forEach { view ->
                view.showVideo(videoPath)
            }
            viewCommands.afterApply(it)
        }
    }

    override fun showToastMessage(message: String) {
        ShowToastMessageCommand(message).let {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { view ->
                view.showToastMessage(message)
            }
            // Under the one-execution strategy the toast leaves the queue here, so it is not shown
            // again on reattach.
            viewCommands.afterApply(it)
        }
    }

    /**
     * The add-to-end-single strategy keeps only the latest showVideo, so a reattached view gets
     * only the last video path.
     */
    inner class ShowVideoCommand(@JvmField val videoPath: String) :
        ViewCommand<BlinkingSensorStepView>("showVideo", AddToEndSingleStrategy::class.java) {
        /**
         * Called when queued commands are replayed to a view that attaches later.
         */
        override fun apply(view: BlinkingSensorStepView) {
            view.showVideo(videoPath)
        }
    }

    inner class ShowToastMessageCommand(@JvmField val message: String) :
        ViewCommand<BlinkingSensorStepView>(
            "showToastMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BlinkingSensorStepView) {
            view.showToastMessage(message)
        }
    }
}
