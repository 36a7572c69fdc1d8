/*
 * Handles one temperature measurement pushed by the sensor for the connected user. It first
 * compares the measurement with the stored readings for that user and sensor, and sends a trend
 * request to fill any gap. It then converts the measurement, launches its save in the given scope,
 * checks fever alerts against the user's previous condition, and finally marks the sensor alive
 * and stores the new condition. All repositories and helpers come from callback.service.
 */
package com.dalvono.bluetooth.service

import com.dalvono.android.centroid.GetTrendAppRequest
import com.dalvono.android.centroid.TemperatureMeasurement
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.ONE_MINUTE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration
import timber.log.Timber

internal class OnParameterDataResponse(
    private val callback: CentroidProtocolCallbackImpl,
    private val temperatureMeasurement: TemperatureMeasurement,
) {

    @Suppress("ComplexMethod")
    suspend fun run(scope: CoroutineScope) = with(callback.service) {
        val user = userRepository.getUsers().find { it.connected }
        Timber.d("CentroidProtocolCallback (onParameterDataResponse): user = $user")
        // With no connected user, nothing is requested, saved or alerted.
        if (user == null) return@with

        val sensorId = user.sensorId
        if (sensorId != null) {
            val recentTemperatures = temperatureDataRepository.getTemperatureDataBySensorAndUserId(
                userId = user.id,
                sensorId = sensorId,
            )
            if (recentTemperatures.isNotEmpty()) {
                // The first stored element is taken as the newest stored reading.
                val newestDateAbsolute = recentTemperatures.first().dateTime.toDateTime()
                    .withZone(DateTimeUtil.getCurrentZone())
                val newestDateParameter = DateTime(temperatureMeasurement.timeStamp)

                // The span runs from the stored reading to the measurement, so it is negative when
                // the measurement is older and then never triggers a request.
                val diff = Duration(
                    newestDateAbsolute.millis,
                    newestDateParameter.millis
                )

                // Request the missing trend when the stored data lags more than 90 seconds behind
                if (diff.millis > 90000L) {
                    // The requested range starts ONE_MINUTE after the newest stored reading and
                    // ends at the measurement time.
                    val getTrendAppRequest = GetTrendAppRequest(
                        newestDateAbsolute.millis + ONE_MINUTE,
                        newestDateParameter.millis
                    )
                    sendCommand(applicationContext, getTrendAppRequest)
                }
            }
        }

        val temperature = temperatureMeasurement.toDomain(
            sensorId = user.sensorId ?: "",
            userId = user.id
        )

        // This is read before the user is updated, so the alert can compare the old condition with
        // the new one.
        val oldTemperatureCondition = user.temperatureCondition
        Timber.d("Got oldTemperatureCondition = $oldTemperatureCondition")

        // The save runs in the caller's scope, and the alert check below does not wait for it.
        scope.launch {
            temperature.let {
                updateSingleMeasurementFromResponse(callback, it.copy(userId = user.id), user.id)
            }
        }

        val newTemperatureCondition = getUserTemperatureCondition(user, temperature)
        checkFeverAlert(
            context = applicationContext,
            user = user,
            oldTemperatureCondition = oldTemperatureCondition,
            newTemperature = temperature,
            newTemperatureCondition = newTemperatureCondition,
        )

        user.apply {
            sensorAlive = true
            temperatureCondition = newTemperatureCondition
            userRepository.updateUser(this)
        }
    }
}
