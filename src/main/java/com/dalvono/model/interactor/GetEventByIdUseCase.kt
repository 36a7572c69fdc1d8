package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.repository.EventRepository

import javax.inject.Inject

/**
 * Loads a single event by its id; null when no event has that id.
 */
class GetEventByIdUseCase @Inject constructor(
    private val eventRepository: EventRepository
) {
    suspend operator fun invoke(eventId: Long): EventDomain? {
        return eventRepository.getEventById(eventId)
    }
}
