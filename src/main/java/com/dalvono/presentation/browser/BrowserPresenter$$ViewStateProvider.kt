/*
 * Gives Moxy a new BrowserView state object, which records and replays view commands for
 * BrowserPresenter.
 */
package com.dalvono.presentation.browser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BrowserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BrowserView$$State`()

}
