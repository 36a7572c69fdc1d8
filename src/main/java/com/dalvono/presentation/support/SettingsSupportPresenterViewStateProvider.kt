/*
 * Gives Moxy a new, command-free SettingsSupportView$$State whenever SettingsSupportPresenter
 * needs view state.
 */
package com.dalvono.presentation.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsSupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SettingsSupportView$$State`()

}
