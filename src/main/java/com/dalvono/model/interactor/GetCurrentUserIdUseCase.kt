/*
 * Resolves the current user id, preferring the id stored in Prefs.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class GetCurrentUserIdUseCase @Inject constructor(
    private val prefs: Prefs,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): String {
        // Without a stored id, the first listed user's id is used; first() throws if the
        // repository returns no users.
        return prefs.currentUserId ?: userRepository.getUsers().first().id
    }
}
