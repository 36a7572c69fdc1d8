/*
 * Gives Moxy the view state object for this presenter's view.
 */
package com.dalvono.presentation.device

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SensorSearchingPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call builds a new state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SensorSearchingView$$State`()
}
