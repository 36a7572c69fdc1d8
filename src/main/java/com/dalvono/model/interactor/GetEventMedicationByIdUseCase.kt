/*
 * Fetches medication entries for one or more event ids in a single repository call.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.repository.EventRepository

import javax.inject.Inject

class GetEventMedicationByIdUseCase @Inject constructor(
    private val eventRepository: EventRepository
) {
    suspend operator fun invoke(vararg eventIds: Long): List<EventMedicationDomain> {
        // The spread operator forwards the vararg array as is, so calling with no ids passes an
        // empty array.
        return eventRepository.getEventsMedications(*eventIds)
    }
}
