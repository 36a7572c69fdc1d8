package com.dalvono.presentation.dashboard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for [DashboardPresenter].
 */
class `DashboardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        // Each call returns a new state object, so every presenter gets its own replay of view
        // commands.
        return `DashboardView$$State`()
    }
}
