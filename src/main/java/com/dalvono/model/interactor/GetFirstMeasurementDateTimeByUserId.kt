/*
 * Finds a user's earliest measurement time and converts it into the device's current zone, then
 * drops the zone to give a local date-time.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject
import org.joda.time.LocalDateTime

class GetFirstMeasurementDateTimeByUserId @Inject constructor(
    private val temperatureDataRepository: TemperatureDataRepository
) {
    suspend operator fun invoke(userId: String): LocalDateTime? {
        // A null result from the repository passes through both safe calls, so the caller gets
        // null.
        return temperatureDataRepository.getFirstMeasurementDatetimeByUserId(userId)
            ?.withZone(DateTimeUtil.getCurrentZone())
            ?.toLocalDateTime()
    }
}
