/*
 * Implements PullSensorStepView for Moxy: showVideo queues a command, forwards the call to each
 * attached view, then notifies the queue that the command was applied.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `PullSensorStepView$$State` : MvpViewState<PullSensorStepView>(), PullSensorStepView {

    override fun showVideo(videoPath: String) {
        val command = ShowVideoCommand(videoPath)
        viewCommands.beforeApply(command)

        // If no view is attached, the call stops here and the command waits in the queue for
        // replay.
        if (hasNotView()) return

        views.forEach { view ->
            view.showVideo(videoPath)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowVideoCommand(val videoPath: String) :
        ViewCommand<PullSensorStepView>("showVideo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PullSensorStepView) {
            view.showVideo(videoPath)
        }
    }
}
