/*
 * Spreads the vararg events into a single repository insert call and returns the Long list that
 * call produces.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.repository.EventRepository

import javax.inject.Inject

class SaveEventUseCase @Inject constructor(private val eventRepository: EventRepository) {
    suspend operator fun invoke(vararg event: EventDomain): List<Long> = eventRepository.insertEvents(*event)
}
