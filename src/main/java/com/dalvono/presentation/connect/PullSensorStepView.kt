/*
 * Defines the view contract for the pull-sensor step, which shows one video.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PullSensorStepView : MvpView {

    @AddToEndSingle
    fun showVideo(videoPath: String)
}
