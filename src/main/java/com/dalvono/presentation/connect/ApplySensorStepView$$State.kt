/*
 * Moxy view state for ApplySensorStepView. Each call is wrapped in a command, registered with
 * viewCommands, sent to all attached views and then marked as applied. The strategy of each
 * command decides which calls are kept for views that attach later.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ApplySensorStepView$$State` : MvpViewState<ApplySensorStepView>(), ApplySensorStepView {

    override fun showVideo(videoPath: String) {
        val command = ShowVideoCommand(videoPath)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is not called. A toast
        // therefore waits for the next view instead of being dropped.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showVideo(videoPath) }

        viewCommands.afterApply(command)
    }

    override fun showToastMessage(message: String) {
        val command = ShowToastMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToastMessage(message) }

        viewCommands.afterApply(command)
    }

    /**
     * A new video path replaces the previous ShowVideoCommand, so a reattached view sees only the
     * latest video.
     */
    inner class ShowVideoCommand(val videoPath: String) : ViewCommand<ApplySensorStepView>(
        "showVideo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ApplySensorStepView) = view.showVideo(videoPath)
    }

    /**
     * This command is removed once a view has received it, so the toast is not shown again on
     * reattach.
     */
    inner class ShowToastMessageCommand(val message: String) : ViewCommand<ApplySensorStepView>(
        "showToastMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ApplySensorStepView) = view.showToastMessage(message)
    }

}
