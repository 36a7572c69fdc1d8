/*
 * Loads one reminder by its numeric id from the reminder repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.repository.ReminderRepository
import javax.inject.Inject

class GetReminderByIdUseCase @Inject constructor(
    private val reminderRepository: ReminderRepository
) {
    /**
     * The nullable result lets a caller handle an id that has no stored reminder.
     */
    suspend operator fun invoke(reminderId: Long): ReminderDomain? {
        return reminderRepository.getReminderById(reminderId)
    }
}
