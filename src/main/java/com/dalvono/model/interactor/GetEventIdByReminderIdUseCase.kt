/*
 * Maps a reminder id to an event id through the event repository; the result may be null.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.EventRepository

import javax.inject.Inject

class GetEventIdByReminderIdUseCase @Inject constructor(
    private val eventRepository: EventRepository
) {
    suspend operator fun invoke(reminderId: Long): Long? {
        return eventRepository.getEventIdByReminderId(reminderId)
    }
}
