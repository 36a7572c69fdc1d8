package com.dalvono.model.interactor

import com.dalvono.model.repository.EventRepository
import javax.inject.Inject

/**
 * Each call reaches the repository once. The returned count lets callers tell an unknown id apart
 * from a real removal.
 */
class DeleteEventUseCase @Inject constructor(private val eventRepository: EventRepository) {
    /**
     * Returns the number of removed events, 0 when no event has that id.
     */
    suspend operator fun invoke(eventId: Long): Int = eventRepository.deleteEvent(eventId)
}
