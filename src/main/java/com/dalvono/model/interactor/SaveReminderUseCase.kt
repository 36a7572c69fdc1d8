/*
 * Logs the reminder with Timber, then saves it through the repository and returns the Long list
 * from that call.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.repository.ReminderRepository

import javax.inject.Inject

import timber.log.Timber

class SaveReminderUseCase @Inject constructor(private val reminderRepository: ReminderRepository) {

    suspend operator fun invoke(reminder: ReminderDomain) : List<Long> {
        // This line logs before the save, so the entry appears even when saving throws.
        Timber.d("SaveReminderUseCase reminder = $reminder")
        return reminderRepository.saveReminders(reminder)
    }
}
