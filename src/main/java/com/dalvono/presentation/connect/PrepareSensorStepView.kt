/*
 * Defines the view contract for the sensor preparation step, which shows one video.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PrepareSensorStepView : MvpView {

    @AddToEndSingle
    fun showVideo(videoPath: String)
}
