package com.dalvono.model.repository

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomEntity
import com.dalvono.model.data.room.dao.EventDao
import com.dalvono.util.toUTC
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.joda.time.LocalDateTime

class EventImplRepository @Inject constructor(private val eventDao: EventDao) : EventRepository {

    override fun observeEvents(userId: String): Flow<List<EventDomain>> {
        return eventDao.observeEvents(userId).map { events ->
            events.map { it.toDomain() }
        }
    }

    override fun getEventsByUserId(userId: String): List<EventDomain> {
        return eventDao.getEventsByUserId(userId).map { it.toDomain() }
    }

    /**
     * Converts every domain event to a Room entity and spreads the resulting array into the DAO
     * insert, returning the DAO's list of Long results unchanged.
     */
    override suspend fun insertEvents(vararg events: EventDomain): List<Long> {
        return eventDao.addEvent(*events.map { it.toRoomEntity() }.toTypedArray())
    }

    override suspend fun deleteEvent(eventId: Long): Int {
        return eventDao.deleteEventByEventId(eventId)
    }

    override suspend fun getEventsByDateRange(
        userId: String,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): List<EventDomain> {
        // Both bounds go through toUTC before the query, so the DAO never sees the caller's local
        // times.
        val startMinuteUTC = startDateTime.toUTC()
        val endMinuteUTC = endDateTime.toUTC()
        return eventDao.getEventsByDate(userId, startMinuteUTC, endMinuteUTC).map { it.toDomain() }
    }

    override suspend fun getEventById(eventId: Long): EventDomain? {
        // A missing event gives null.
        return eventDao.getEventById(eventId)?.toDomain()
    }

    /**
     * Returns only the id of the found entity, or null when the DAO finds none.
     */
    override suspend fun getEventIdByReminderId(reminderId: Long): Long? {
        return eventDao.getEventIdByReminderId(reminderId)?.id
    }

    override suspend fun getEventsMedications(vararg eventIds: Long): List<EventMedicationDomain> {
        return eventDao.getEventMedication(*eventIds).map { it.toDomain() }
    }

    /**
     * Hands the vararg array to the DAO as one argument rather than spreading it as
     * getEventsMedications does.
     */
    override fun observeEventMedication(vararg eventIds: Long): Flow<List<EventMedicationDomain>> {
        return eventDao.observeEventMedicationById(eventIds).map { medications -> medications.map { it.toDomain() } }
    }
}
