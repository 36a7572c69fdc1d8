/*
 * Supplies a new EventsView$$State whenever Moxy asks for this presenter's view state.
 */
package com.dalvono.presentation.events

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `EventsView$$State`()
}
