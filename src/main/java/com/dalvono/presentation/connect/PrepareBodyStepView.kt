/*
 * Declares the single command, which plays a video from a path.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PrepareBodyStepView : MvpView {

    @AddToEndSingle
    fun showVideo(videoPath: String)
}
