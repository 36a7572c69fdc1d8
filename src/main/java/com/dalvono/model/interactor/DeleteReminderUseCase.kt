package com.dalvono.model.interactor

import com.dalvono.model.repository.ReminderRepository
import javax.inject.Inject

/**
 * Must run inside a coroutine because the repository call suspends.
 */
class DeleteReminderUseCase @Inject constructor(private val reminderRepository: ReminderRepository) {
    /**
     * Returns the number of removed reminders, 0 when no reminder has that id.
     */
    suspend operator fun invoke(reminderId: Long): Int = reminderRepository.deleteReminder(reminderId)
}
