/*
 * Gives Moxy a new RemindersView$$State each time it asks for this presenter's view state.
 */
package com.dalvono.presentation.reminders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RemindersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RemindersView$$State`()
    }
}
