/*
 * Hands the sensor-preparation presenter a fresh PrepareSensorStepView$$State each time one is
 * requested.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PrepareSensorStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PrepareSensorStepView$$State`()
}
