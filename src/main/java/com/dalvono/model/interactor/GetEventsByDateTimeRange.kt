/*
 * Loads a user's events within a start and end date-time range from the event repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.repository.EventRepository

import javax.inject.Inject

import org.joda.time.LocalDateTime

class GetEventsByDateTimeRange @Inject constructor(private val repository: EventRepository) {
    suspend operator fun invoke(userId: String, startDateTime: LocalDateTime, endDateTime: LocalDateTime):
            List<EventDomain> {
        // The user id comes first here, then start and end, which differs from the temperature
        // range use case.
        return repository.getEventsByDateRange(userId, startDateTime, endDateTime)
    }
}
