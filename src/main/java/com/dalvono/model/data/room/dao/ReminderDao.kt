/*
 * Room access to the reminders table, with suspend calls for one-off reads and writes and Flow
 * streams that re-emit whenever the table changes.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvono.model.data.room.entity.Reminder
import kotlinx.coroutines.flow.Flow

@Dao
interface ReminderDao {

    @Query("SELECT * FROM reminders ORDER BY reminderId ASC")
    suspend fun getReminders(): List<Reminder>

    /**
     * Emits the user's reminders in id order again after every write to reminders, including
     * writes to other users' rows.
     */
    @Query("SELECT * FROM reminders WHERE userId = :userId ORDER BY reminderId ASC")
    fun observeRemindersByUserId(userId: String): Flow<List<Reminder>>

    /**
     * Replaces any reminder with the same key; returns row ids in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addReminder(vararg reminder: Reminder): List<Long>

    /**
     * Null when no reminder has that id.
     */
    @Query("SELECT * FROM reminders WHERE reminderId = :reminderId")
    suspend fun getReminderById(reminderId: Long): Reminder?

    @Query("DELETE FROM reminders WHERE reminderId = :reminderId")
    suspend fun deleteReminderById(reminderId: Long): Int

    @Query("SELECT * FROM reminders")
    fun observeReminders(): Flow<List<Reminder>>
}
