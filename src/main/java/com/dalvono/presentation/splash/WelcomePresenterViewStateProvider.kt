/*
 * Gives WelcomePresenter a new WelcomeView$$State that queues and replays its showViewPager
 * command.
 */
package com.dalvono.presentation.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WelcomePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WelcomeView$$State`()
    }
}
