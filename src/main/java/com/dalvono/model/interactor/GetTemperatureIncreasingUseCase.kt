package com.dalvono.model.interactor

import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil

import javax.inject.Inject

private const val DELTA_OLD_TEMPERATURE = 30
private const val RANGE_MINUTES = 5

class GetTemperatureIncreasingUseCase @Inject constructor(
    private val repository: TemperatureDataRepository
) {

    // compares the older average temperature with the recent one:
    // 1 if the older one is higher, 0 if they are equal, -1 if the older one is lower
    suspend operator fun invoke(userId: String, sensorId: String): Int{
        val nowDateTime = DateTimeUtil.getLocalDateTime()
        val minDateTime = nowDateTime.minusMinutes(RANGE_MINUTES)
        val recentTemperatureData =
            repository.getTemperatureDataByDateTimeRange(minDateTime, nowDateTime, userId, sensorId)

        // Older window runs 35 to 30 minutes ago, compared against the last 5 minutes.
        val oldestNowDataTime = nowDateTime.minusMinutes(DELTA_OLD_TEMPERATURE)
        val oldestMinDateTime = nowDateTime.minusMinutes(DELTA_OLD_TEMPERATURE + RANGE_MINUTES)
        val oldTemperatureData =
            repository.getTemperatureDataByDateTimeRange(oldestMinDateTime, oldestNowDataTime, userId, sensorId)

        // With no readings in a window, the average is NaN, and the trend counts as unchanged.
        val value = recentTemperatureData.map { it.temperature }.average()
        val oldValue = oldTemperatureData.map { it.temperature }.average()
        // Old average minus recent gives 1 when cooling, -1 when warming, 0 when equal.
        return if (value.isNaN() || oldValue.isNaN()) 0 else oldValue.compareTo(value)
    }
}
