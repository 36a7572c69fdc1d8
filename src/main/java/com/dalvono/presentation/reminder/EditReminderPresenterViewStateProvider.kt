/*
 * Gives Moxy a new EditReminderView$$State that holds and replays commands for this screen's view.
 */
package com.dalvono.presentation.reminder

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditReminderPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = `EditReminderView$$State`()
}
