/*
 * Gives Moxy a fresh SupportView$$State to queue and replay commands for SupportPresenter.
 */
package com.dalvono.presentation.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SupportView$$State`()

}
