/*
 * Reminder storage contract expressed only in ReminderDomain values. Suspend functions give
 * one-shot reads and writes, while Flow functions stream updated lists, one of them filtered by
 * user id.
 */
package com.dalvono.model.repository

import com.dalvono.model.data.entity.ReminderDomain
import kotlinx.coroutines.flow.Flow

interface ReminderRepository {
    fun observeReminders(): Flow<List<ReminderDomain>>
    suspend fun getReminders(): List<ReminderDomain>
    suspend fun saveReminders(vararg reminders: ReminderDomain): List<Long>
    suspend fun deleteReminder(id: Long): Int
    suspend fun getReminderById(id: Long): ReminderDomain?
    fun observeRemindersByUserId(userId: String): Flow<List<ReminderDomain>>
}
