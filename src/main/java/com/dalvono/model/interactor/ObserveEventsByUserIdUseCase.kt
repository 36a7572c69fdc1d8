/*
 * Returns the event repository's stream of events for one user id, so callers can observe that
 * user's list as it changes.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.repository.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveEventsByUserIdUseCase @Inject constructor(
    private val eventRepository: EventRepository,
) {
    operator fun invoke(userId: String): Flow<List<EventDomain>> {
        return eventRepository.observeEvents(userId)
    }
}
