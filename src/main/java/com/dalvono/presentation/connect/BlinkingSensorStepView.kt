/*
 * Lists what the presenter can ask the screen to do. The annotations set replay: the video is kept
 * for reattached views, while the toast runs once.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface BlinkingSensorStepView : MvpView {

    @AddToEndSingle
    fun showVideo(videoPath: String)

    @OneExecution
    fun showToastMessage(message: String)
}
