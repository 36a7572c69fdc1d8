/*
 * Gives EulaPresenter a new EulaView$$State in which its view commands are queued and replayed.
 */
package com.dalvono.presentation.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EulaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EulaView$$State`()
    }
}
