/*
 * Destroy callback of the event dialog; it calls deselectEvents on the chart view.
 */
package com.dalvono.ui.dashboard

import com.dalvono.ui.views.dashboard.DashboardChartView

class DashboardFragmentEventDeselectFunction(private val view: DashboardChartView) :
    () -> Unit {
    override fun invoke() {
        view.deselectEvents()
    }
}
