package com.dalvono.presentation.users

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records commands for UsersView.
 */
class `UsersPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state on each call, so command history is never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `UsersView$$State`()
}
