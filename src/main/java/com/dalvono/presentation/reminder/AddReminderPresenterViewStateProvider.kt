/*
 * Gives Moxy a new AddReminderView state object each time AddReminderPresenter needs one.
 */
package com.dalvono.presentation.reminder

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddReminderPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddReminderView$$State`()
}
