/*
 * Processes a batch of trend measurements for the current user. It converts them and saves them
 * through the callback for all approximation levels. It then derives the user's condition from the
 * latest stored measurement and runs the fever alert check against the condition read before the
 * save.
 */
package com.dalvono.bluetooth.service

import com.dalvono.android.centroid.TemperatureTrendData
import com.dalvono.android.centroid.TemperatureMeasurement
import com.dalvono.model.data.mappers.toDomain
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class OnTrendResponse(
    private val callback: CentroidProtocolCallbackImpl,
    private val trend: List<TemperatureMeasurement>,
    private val trendData: TemperatureTrendData,
) {
    suspend fun run(scope: CoroutineScope) = with(callback.service) {
        // With no current user, the trend is dropped unsaved.
        val user = userRepository.getCurrentUser() ?: return@with
        val sensorId = user.sensorId

        val temperatureMeasurements = trend.map {
            it.toDomain(
                sensorId = sensorId ?: "",
                userId = user.id,
            )
        }

        // This is read before saving, so the alert sees the condition from before this trend.
        val oldTemperatureCondition = getUserUseCase(user.id).temperatureCondition
        Timber.d("Got oldTemperatureCondition = $oldTemperatureCondition")

        callback.saveTemperatureMeasurementsForAllApproximationLevels(temperatureMeasurements)

        // The condition comes from the latest stored reading, which need not be the last element
        // of this trend.
        val lastUpdatedTemperatureMeasurement = getLastUpdatedUseCase(
            user.id,
            sensorId ?: ""
        )
        val newTemperatureCondition =
            getUserTemperatureCondition(user, lastUpdatedTemperatureMeasurement)

        checkFeverAlert(
            context = applicationContext,
            user = user,
            oldTemperatureCondition = oldTemperatureCondition,
            newTemperature = lastUpdatedTemperatureMeasurement,
            newTemperatureCondition = newTemperatureCondition
        )
        temperatureMeasurements.sortedBy { it.dateTime }

        userRepository.updateUser(user)
    }
}
