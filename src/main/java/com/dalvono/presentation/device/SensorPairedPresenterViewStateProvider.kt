/*
 * Gives Moxy a new SensorPairedView$$State whenever it builds view state for
 * SensorPairedPresenter.
 */
package com.dalvono.presentation.device

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SensorPairedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SensorPairedView$$State`()
}
