/*
 * Forwards a user id to the reminder repository and returns its live stream of that user's
 * reminder lists, with no filtering or mapping here.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.repository.ReminderRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveRemindersByUserIdUseCase @Inject constructor(private val reminderRepository: ReminderRepository) {

    operator fun invoke(userId: String): Flow<List<ReminderDomain>> =
        reminderRepository.observeRemindersByUserId(userId)
}
