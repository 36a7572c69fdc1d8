/*
 * Implements PrepareSensorStepView by recording each showVideo call as a command in Moxy's queue
 * and then forwarding it to every attached view.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `PrepareSensorStepView$$State` : MvpViewState<PrepareSensorStepView>(), PrepareSensorStepView {

    override fun showVideo(videoPath: String) {
        val command = ShowVideoCommand(videoPath)
        viewCommands.beforeApply(command)

        // With no view attached, the queued command is replayed once a view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.showVideo(videoPath)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because it uses the add-to-end-single strategy, only the latest video path is kept for
     * replay.
     */
    inner class ShowVideoCommand(val videoPath: String) :
        ViewCommand<PrepareSensorStepView>("showVideo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PrepareSensorStepView) {
            view.showVideo(videoPath)
        }
    }
}
