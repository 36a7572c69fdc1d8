package com.dalvono.presentation.device

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `SensorAlertsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call, so each presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SensorAlertsView$$State`()
}
