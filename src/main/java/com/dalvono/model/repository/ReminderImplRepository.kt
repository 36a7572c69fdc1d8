package com.dalvono.model.repository

import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomEntity
import com.dalvono.model.data.room.dao.ReminderDao
import com.dalvono.model.data.room.entity.Reminder as RoomReminderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ReminderImplRepository @Inject constructor(
    val reminderDao: ReminderDao
) : ReminderRepository {
    override suspend fun getReminders(): List<ReminderDomain> = reminderDao.getReminders().map(RoomReminderEntity::toDomain)

    override fun observeReminders(): Flow<List<ReminderDomain>> = reminderDao.observeReminders().map { it.map(RoomReminderEntity::toDomain) }

    /**
     * The domain reminders are mapped to an entity array and spread into one addReminder call, and
     * the DAO's List<Long> is returned unchanged.
     */
    override suspend fun saveReminders(vararg reminders: ReminderDomain): List<Long> {
        return reminderDao.addReminder(*reminders.map(ReminderDomain::toRoomEntity).toTypedArray())
    }

    override suspend fun deleteReminder(id: Long): Int {
        return reminderDao.deleteReminderById(id)
    }

    /**
     * The safe call skips mapping and yields null when the DAO finds no row for id.
     */
    override suspend fun getReminderById(id: Long): ReminderDomain? = reminderDao.getReminderById(id)?.toDomain()

    override fun observeRemindersByUserId(userId: String): Flow<List<ReminderDomain>> {
        return reminderDao.observeRemindersByUserId(userId).map { it.map(RoomReminderEntity::toDomain) }
    }
}
