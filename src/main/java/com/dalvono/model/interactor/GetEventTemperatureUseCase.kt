/*
 * Finds the temperature reading nearest in time to a given moment for a user. It queries readings
 * within one minute either side of that moment, then picks the one with the smallest absolute
 * millisecond gap.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil.getCurrentZone

import javax.inject.Inject

import kotlin.math.abs

import org.joda.time.LocalDateTime

/**
 * Half-width, in minutes, of the search window around the target time.
 */
private const val DELTA_TIME = 1

class GetEventTemperatureUseCase @Inject constructor(private val repository: TemperatureDataRepository) {
    suspend operator fun invoke(userId: String, dateTime: LocalDateTime): TemperatureData? {
        val startDateTime = dateTime.minusMinutes(DELTA_TIME)
        val endDateTime = dateTime.plusMinutes(DELTA_TIME)
        val listTemperatures = repository.getTemperatureDataByUserIdAndDateTimeRange(startDateTime, endDateTime, userId)
        val expectedTime = dateTime.toDateTime().withZone(getCurrentZone()).millis

        // Null when no reading falls in the window; on a tie the first listed reading wins. For
        // example, with a target of 10:00:00, readings at 09:59:30 and 10:00:40 give gaps of 30000
        // and 40000 ms, so the first is chosen.
        return listTemperatures.minByOrNull { temperature -> abs(temperature.dateTime.toDateTime().withZone(getCurrentZone()).millis - expectedTime) }
    }
}
