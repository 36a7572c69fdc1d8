/*
 * Returns all events the event repository holds for one user id, passed straight through.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.repository.EventRepository

import javax.inject.Inject

class GetEventsByUserIdUseCase @Inject constructor(private val repository: EventRepository) {
    suspend operator fun invoke(userId: String): List<EventDomain> =
            repository.getEventsByUserId(userId)
}
