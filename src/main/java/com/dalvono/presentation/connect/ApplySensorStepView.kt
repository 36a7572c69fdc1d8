/*
 * View contract for the apply-sensor step. The video command is kept for reattached views, and the
 * toast is delivered only once.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ApplySensorStepView : MvpView {

    @AddToEndSingle
    fun showVideo(videoPath: String)

    @OneExecution
    fun showToastMessage(message: String)

}
