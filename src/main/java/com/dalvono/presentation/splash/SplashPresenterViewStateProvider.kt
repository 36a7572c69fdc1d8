/*
 * Gives SplashPresenter a new SplashView$$State, which has nothing to queue because SplashView
 * declares no commands.
 */
package com.dalvono.presentation.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SplashView$$State`()
    }
}
