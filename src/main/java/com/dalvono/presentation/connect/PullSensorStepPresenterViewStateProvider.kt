/*
 * Tells Moxy to create a PullSensorStepView$$State as the presenter's view state.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PullSensorStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PullSensorStepView$$State`()
}
