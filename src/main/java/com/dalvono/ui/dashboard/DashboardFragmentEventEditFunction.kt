/*
 * Forwards the event id of an edit tap from the event dialog to presenter.onEventEditClicked.
 */
package com.dalvono.ui.dashboard

import com.dalvono.presentation.dashboard.DashboardPresenter

class DashboardFragmentEventEditFunction(private val presenter: DashboardPresenter) :
    (Long) -> Unit {
    override fun invoke(eventId: Long) {
        presenter.onEventEditClicked(eventId)
    }
}
