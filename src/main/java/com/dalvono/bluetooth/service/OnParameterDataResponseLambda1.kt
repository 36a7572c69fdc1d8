/*
 * Passes a temperature response and a user id to the callback's
 * updateSingleMeasurementForAllApproximationLevels method.
 */
package com.dalvono.bluetooth.service

import com.dalvono.model.data.entity.TemperatureData

suspend fun updateSingleMeasurementFromResponse(
    callback: CentroidProtocolCallbackImpl,
    temperatureData: TemperatureData,
    userId: String
) {
    callback.updateSingleMeasurementForAllApproximationLevels(temperatureData, userId)
}
