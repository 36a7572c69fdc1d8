/*
 * Forwards any number of event ids to the event repository and returns its stream of medication
 * lists for those events.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.repository.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveEventMedicationByIdUseCase @Inject constructor(
    private val eventRepository: EventRepository
) {
    operator fun invoke(vararg eventIds: Long) : Flow<List<EventMedicationDomain>> =
         eventRepository.observeEventMedication(*eventIds)
}
