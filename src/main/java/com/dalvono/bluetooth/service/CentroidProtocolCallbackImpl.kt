/*
 * Receives Centroid protocol callbacks for a DalvonoTempCommunicationService, logs each one, and
 * moves any follow-up work onto the service's coroutine scope. Each measurement response first
 * publishes a sensor exception state and may raise an expiry or low-battery alert. Only usable
 * readings are then handed to OnParameterDataResponse, while trend responses go to
 * OnTrendResponse. Both helpers receive this instance back. The two public suspend methods store
 * readings through the service's repository as raw rows plus coarser hour and day rows.
 */
package com.dalvono.bluetooth.service

import com.dalvono.android.centroid.CentroidProtocolCallback
import com.dalvono.android.centroid.TemperatureMeasurement
import com.dalvono.android.centroid.TemperatureTrendData
import com.dalvono.dalvono.protocol.centroid.model.TemperatureException
import com.dalvono.dalvono.protocol.centroid.model.response.VersionResponse
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.calculateAverageTemperature
import java.util.Date
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implementation of the CentroidProtocolCallback used by [DalvonoTempCommunicationService] to
 * handle responses from the Centroid protocol.
 */
class CentroidProtocolCallbackImpl(
    val service: DalvonoTempCommunicationService,
) : CentroidProtocolCallback {

    override fun onVersionResponse(versionResponse: VersionResponse) {
        val version = versionResponse.version
        val availParams = versionResponse.availParams
        val protocolVersion = versionResponse.protocolVersion
        Timber.d("CentroidProtocolCallback Version = ${version.toInt()} Params = ${availParams.joinToString()} Protocol version = ${protocolVersion.toInt()}")
    }

    override fun onTrendTimeStampSet() {
        Timber.d("CentroidProtocolCallback : onTrendTimeStampSet")
    }

    override fun onOwnershipSet() {
        Timber.d("onOwnershipSet")
        //Whenever an Ownership is set, publish it to observers
        owned.postValue(true)
        // The follow-up runs in the service's scope, so this callback returns without waiting for
        // handleOwnershipSet.
        service.launch {
            service.handleOwnershipSet()
        }
    }

    override fun onParameterDataResponse(temperatureMeasurement: TemperatureMeasurement) {
        val time = Date(temperatureMeasurement.timeStamp).toString()
        val temp = temperatureMeasurement.temperatureMeasurementResponse.temperature
        val conf = temperatureMeasurement.temperatureMeasurementResponse.temperatureConfidence
        val exc = temperatureMeasurement.temperatureMeasurementResponse.temperatureExceptions
        Timber.d("CentroidProtocolCallback: $time, Temp: $temp Confidence: $conf Exception: ${exc.joinToString()}")
        // This runs before the filter below, so an expired board still publishes its state and
        // alert even though its reading is dropped.
        checkBoardExpiredOrLowBattery(temperatureMeasurement)
        //Only handle measurements that are valid, not expired and not in startup state
        if (!temperatureMeasurement.temperatureMeasurementResponse.temperatureExceptions.contains(
                TemperatureException.INVALID_TEMPERATURE)
            &&
            !temperatureMeasurement.temperatureMeasurementResponse.temperatureExceptions.contains(
                TemperatureException.BOARD_EXPIRED) &&
            !temperatureMeasurement.temperatureMeasurementResponse.temperatureExceptions.contains(
                TemperatureException.STARTUP_STATE)) {
            // run receives the launched coroutine's scope as its argument.
            service.launch {
                OnParameterDataResponse(this@CentroidProtocolCallbackImpl, temperatureMeasurement).run(this)
            }
        }
    }

    override fun onTrendResponse(trendData: TemperatureTrendData) {
        val dataPoints = trendData.dataPoints
        Timber.d("CentroidProtocolCallback Trend: \n${dataPoints.joinToString(transform = TrendOutput)}")
        service.launch {
            OnTrendResponse(this@CentroidProtocolCallbackImpl, dataPoints, trendData).run(this)
        }
    }

    private fun checkBoardExpiredOrLowBattery(temperatureMeasurement: TemperatureMeasurement) {
        val temperatureExceptions = temperatureMeasurement.temperatureMeasurementResponse.temperatureExceptions

        // Only the first matching branch runs. A reading flagged with both BOARD_EXPIRED and
        // LOW_BATTERY posts only "BOARD_EXPIRED", and a reading with neither posts "NONE",
        // replacing any earlier state.
        when {
            // Give Priority to check of Board Expired
            temperatureExceptions.contains(TemperatureException.BOARD_EXPIRED) -> {
                exception.postValue("BOARD_EXPIRED")
                if (service.bleDisconnectedShowExceptionFlag) {
                    // Clearing the flag shows the expiry alert once, until the service sets the
                    // flag again. The low-battery branch leaves the flag set, so its alert repeats
                    // on each such reading while the flag stays true.
                    service.bleDisconnectedShowExceptionFlag = false
                    service.showSensorBoardExpiredAlert(service.applicationContext)
                }
                service.launch {
                    service.addBoardExpiredSensorException()
                }
            }
            temperatureExceptions.contains(TemperatureException.LOW_BATTERY) -> {
                exception.postValue("LOW_BATTERY")
                if (service.bleDisconnectedShowExceptionFlag) {
                    service.showSensorLowBatteryAlert(service.applicationContext)
                }
                service.launch {
                    service.addLowBatterySensorException()
                }
            }
            else -> {
                exception.postValue("NONE")
            }
        }
    }

    suspend fun saveTemperatureMeasurementsForAllApproximationLevels(temperatures: List<TemperatureData>) {
        // Readings are grouped into buckets by count, not by time. For example, 12 readings give
        // hour chunks of 5, 5 and 2 (three rows) and day chunks of 10 and 2 (two rows), so the
        // last chunk may be short. An empty list leads to empty inserts.
        val hourData = temperatures.chunked(5).map { calculateAverageTemperature(*it.toTypedArray()) }
        val dayData = temperatures.chunked(10).map { calculateAverageTemperature(*it.toTypedArray()) }
        // Raw readings are written first, then the hour aggregates, then the day aggregates.
        service.temperatureDataRepository.insertTemperatureData(*temperatures.toTypedArray())
        service.temperatureDataRepository.insertTemperatureHourData(*hourData.toTypedArray())
        service.temperatureDataRepository.insertTemperatureDayData(*dayData.toTypedArray())
    }

    suspend fun updateSingleMeasurementForAllApproximationLevels(
        temperatureData: TemperatureData,
        userId: String
    ) {
        service.temperatureDataRepository.insertTemperatureData(temperatureData)
        val lastHour: TemperatureData? = service.temperatureDataRepository.getLastHourUpdated(userId)
        // A new hour row starts when none exists or the last one is at least 5 minutes old. If the
        // last row is at 10:03 and the time is 10:09, the cutoff is 10:04, so a new row is
        // inserted. At 10:06 the cutoff is 10:01, so the reading is merged.
        if (lastHour == null || lastHour.dateTime <= DateTimeUtil.getLocalDateTime().minusMinutes(5)) {
            service.temperatureDataRepository.insertTemperatureHourData(temperatureData)
        } else {
            // The stored row is combined with the single new reading, so the value is averaged
            // pairwise rather than over every reading since the row began.
            val average = calculateAverageTemperature(lastHour,temperatureData)
            service.temperatureDataRepository.updateLastHourTemperature(lastHour.userId, average.temperature)
        }
        val lastDay: TemperatureData? = service.temperatureDataRepository.getLastDayUpdated(userId)
        // This follows the same rule as the hour level, but with a 10-minute window.
        if (lastDay == null || lastDay.dateTime <= DateTimeUtil.getLocalDateTime().minusMinutes(10)) {
            service.temperatureDataRepository.insertTemperatureDayData(temperatureData)
        } else {
            val average = calculateAverageTemperature(lastDay,temperatureData)
            service.temperatureDataRepository.updateLastDayTemperature(lastDay.userId, average.temperature)
        }
    }
}
