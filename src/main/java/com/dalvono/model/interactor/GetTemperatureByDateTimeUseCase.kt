package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject
import org.joda.time.LocalDateTime

class GetTemperatureByDateTimeUseCase @Inject constructor(
    private val repository: TemperatureDataRepository,
) {
    suspend operator fun invoke(userId: String, hourPeriod: Int): List<TemperatureData> {
        // endDateTime is the current local time from DateTimeUtil.
        val endDateTime = DateTimeUtil.getLocalDateTime()
        // startDateTime lies hourPeriod earlier, so 24 reaches back one day from now.
        val startDateTime = endDateTime.minusHours(hourPeriod)
        return repository.getTemperatureDataByUserIdAndDateTimeRange(startDateTime, endDateTime, userId)
    }
}
