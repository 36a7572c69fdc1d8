/*
 * Gives the presenter its view state by returning a new BlinkingSensorStepView$$State on each
 * call.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BlinkingSensorStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BlinkingSensorStepView$$State`()
    }
}
