/*
 * Marks a user as the connection user or clears that mark, either for a given user id or, through
 * safetyUpdate, for the current user.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class UpdateCurrentConnectionUserUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: String, isConnectionUser: Boolean) {
        // The user is loaded first because the repository call takes the whole user object rather
        // than its id.
        val user = userRepository.getUserById(userId)
        userRepository.updateCurrentConnectionUser(user, isConnectionUser)
    }

    /** Makes the current user the connection user when [sensorId] is their sensor. */
    suspend fun safetyUpdate(sensorId: String) {
        // Nothing happens when there is no current user or their sensorId differs, and a match
        // always passes true.
        userRepository.getCurrentUser()?.takeIf { it.sensorId == sensorId }?.let { invoke(it.id, true) }
    }
}
