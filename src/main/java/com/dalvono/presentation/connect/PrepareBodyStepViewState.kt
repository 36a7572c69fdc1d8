/*
 * Forwards showVideo to attached views and keeps it as an add-to-end-single command, so a view
 * attaching later receives only the most recent video path.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PrepareBodyStepView$$State` : MvpViewState<PrepareBodyStepView>(), PrepareBodyStepView {

    override fun showVideo(videoPath: String) {
        val command = ShowVideoCommand(videoPath)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and is replayed on attach.
        if (hasNotView()) return
        for (view in views) view.showVideo(videoPath)
        viewCommands.afterApply(command)
    }

    inner class ShowVideoCommand(val videoPath: String) : ViewCommand<PrepareBodyStepView>(
        "showVideo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PrepareBodyStepView) { view.showVideo(videoPath) }
    }
}
