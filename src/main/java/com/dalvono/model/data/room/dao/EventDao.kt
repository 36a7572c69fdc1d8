/*
 * Room data access for the events table: inserting and deleting events, reading them by user,
 * reminder, id or time range, and loading them as EventMedication results. Flow methods re-run
 * their query whenever the tables they read change; plain non-suspend methods block the caller.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dalvono.model.data.room.entity.Event
import com.dalvono.model.data.room.entity.EventMedication
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

@Dao
interface EventDao {
    /**
     * Runs in one transaction so the event rows and whatever EventMedication loads with them are
     * read together. The vararg ids expand into the IN list, and a call with no ids matches
     * nothing.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE eventId in (:eventIds)")
    fun getEventMedication(vararg eventIds: Long): List<EventMedication>

    @Query("SELECT * FROM events WHERE userId = :userId")
    fun getEventsByUserId(userId: String): List<Event>

    /**
     * REPLACE deletes any row with the same key before inserting; returns the new row ids in
     * argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addEvent(vararg event: Event): List<Long>

    /**
     * Returns the number of rows removed, 0 when the id is unknown.
     */
    @Query("DELETE FROM events where eventId = :eventId")
    suspend fun deleteEventByEventId(eventId: Long): Int

    /**
     * Returns the whole event or null; when several events share the reminder, only the first row
     * is returned.
     */
    @Query("SELECT * FROM events WHERE reminderId = :reminderId")
    fun getEventIdByReminderId(reminderId: Long): Event?

    @Query("SELECT * FROM events Where dayTime >= :startDateTime AND dayTime <=  :endDateTime AND userId = :userId ORDER BY dayTime ASC")
    fun getEventsByDate(
        userId: String,
        startDateTime: DateTime,
        endDateTime: DateTime,
    ): List<Event>

    @Transaction
    @Query("SELECT * FROM events WHERE eventId in (:eventIds)")
    fun observeEventMedicationById(eventIds: LongArray): Flow<List<EventMedication>>

    @Transaction
    @Query("SELECT * FROM events WHERE eventId = :eventId")
    fun getEventById(eventId: Long): Event?

    @Transaction
    @Query("SELECT * FROM events WHERE userId = :userId")
    fun observeEvents(userId: String): Flow<List<Event>>
}
