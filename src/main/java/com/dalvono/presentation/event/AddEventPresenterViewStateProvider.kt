package com.dalvono.presentation.event

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the generated view state class for AddEventView.
 */
open class `AddEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a fresh state, so presenters never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AddEventView$$State`()
}
