/*
 * Hands Moxy a view state of type ManageSensorView$$State when it asks for one.
 */
package com.dalvono.presentation.usersettings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ManageSensorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new instance, so no state object is shared between callers.
        return `ManageSensorView$$State`()
    }
}
