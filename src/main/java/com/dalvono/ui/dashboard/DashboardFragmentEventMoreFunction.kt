/*
 * Passes the id list from the event dialog's more row to presenter.onMoreClicked.
 */
package com.dalvono.ui.dashboard

import com.dalvono.presentation.dashboard.DashboardPresenter

class DashboardFragmentEventMoreFunction(private val presenter: DashboardPresenter) :
    (List<Long>) -> Unit {
    override fun invoke(idList: List<Long>) {
        presenter.onMoreClicked(idList)
    }
}
