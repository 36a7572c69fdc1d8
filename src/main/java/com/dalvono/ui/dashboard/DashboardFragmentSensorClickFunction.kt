/*
 * Row handler for the sensor-choice dialog. It reports the item it was built with to
 * presenter.onSensorClicked, then cancels that dialog.
 */
package com.dalvono.ui.dashboard

import com.dalvono.ui.dashboard.model.SensorItem
import com.mikepenz.fastadapter.ui.dialog.FastAdapterDialog

class DashboardFragmentSensorClickFunction(
    private val sensorItem: SensorItem,
    private val fragment: DashboardFragment,
    private val dialog: FastAdapterDialog<*>
) : (SensorItem) -> Unit {

    override fun invoke(it: SensorItem) {
        fragment.presenter.onSensorClicked(sensorItem)
        dialog.cancel()
    }

}
