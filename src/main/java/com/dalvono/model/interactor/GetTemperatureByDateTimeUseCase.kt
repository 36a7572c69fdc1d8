package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject
import org.joda.time.LocalDateTime

class GetTemperatureByDateTimeUseCase @Inject constructor(
    private val repository: TemperatureDataRepository,
) {
    suspend operator fun invoke(userId: String, timeRangeInHours: Int): List<TemperatureData> {
        // startDateTime is the current local time from DateTimeUtil.
        val startDateTime = DateTimeUtil.localDateTime
        // endDateTime lies timeRangeInHours earlier, so 24 reaches back one day from now.
        val endDateTime = startDateTime.minusHours(timeRangeInHours)
        return repository.getTemperatureDataByUserIdAndDateTimeRange(startDateTime, endDateTime, userId)
    }
}
