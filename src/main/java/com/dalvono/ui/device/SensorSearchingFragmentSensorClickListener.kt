package com.dalvono.ui.device

import com.dalvono.ui.dashboard.model.SensorItem

class SensorSearchingFragmentSensorClickListener(
    private val sensorItem: SensorItem,
    private val fragment: SensorSearchingFragment
) : (SensorItem) -> Unit {

    override fun invoke(item: SensorItem) {
        // The item captured in the constructor is forwarded, not the invoke argument.
        fragment.presenter.onSensorClicked(sensorItem)
    }

}
