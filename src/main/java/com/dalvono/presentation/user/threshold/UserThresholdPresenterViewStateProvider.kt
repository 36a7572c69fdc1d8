/*
 * Hands Moxy a new `UserThresholdView$$State` as the presenter's view state each time getViewState
 * is called.
 */
package com.dalvono.presentation.user.threshold

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserThresholdPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserThresholdView$$State`()
    }
}
