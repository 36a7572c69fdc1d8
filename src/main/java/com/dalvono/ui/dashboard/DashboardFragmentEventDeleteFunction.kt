/*
 * Callback given to the event dialog; it forwards the event id of a delete tap to
 * presenter.onEventDeleteClicked.
 */
package com.dalvono.ui.dashboard

import com.dalvono.presentation.dashboard.DashboardPresenter

class DashboardFragmentEventDeleteFunction(private val presenter: DashboardPresenter) :
    (Long) -> Unit {
    override fun invoke(eventId: Long) {
        presenter.onEventDeleteClicked(eventId)
    }
}
