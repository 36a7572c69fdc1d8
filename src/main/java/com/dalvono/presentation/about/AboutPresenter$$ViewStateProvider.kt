/*
 * Gives Moxy a new AboutView state object, which records and replays view commands for
 * AboutPresenter.
 */
package com.dalvono.presentation.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AboutView$$State`()

}
