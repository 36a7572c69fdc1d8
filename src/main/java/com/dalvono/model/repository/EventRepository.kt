/*
 * Declares the event data contract. Flow-returning methods observe events and event medications,
 * suspend methods cover inserts, deletes and lookups by id, reminder or date range, and
 * getEventsByUserId is a plain blocking call. Nullable returns mark lookups that may find nothing.
 */
package com.dalvono.model.repository

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventMedicationDomain
import kotlinx.coroutines.flow.Flow
import org.joda.time.LocalDateTime

interface EventRepository {
    fun observeEvents(userId: String): Flow<List<EventDomain>>
    fun getEventsByUserId(userId: String): List<EventDomain>
    suspend fun insertEvents(vararg events: EventDomain): List<Long>
    suspend fun deleteEvent(eventId: Long): Int
    suspend fun getEventsByDateRange(
        userId: String,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): List<EventDomain>
    suspend fun getEventById(eventId: Long): EventDomain?
    suspend fun getEventIdByReminderId(reminderId: Long): Long?
    suspend fun getEventsMedications(vararg eventIds: Long): List<EventMedicationDomain>
    fun observeEventMedication(vararg eventIds: Long): Flow<List<EventMedicationDomain>>
}
