/*
 * Supplies a new UserSettingsView$$State whenever the presenter's view state is requested.
 */
package com.dalvono.presentation.usersettings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `UserSettingsView$$State`()
}
