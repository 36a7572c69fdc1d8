/*
 * Loads the full current user, choosing the id the same way GetCurrentUserIdUseCase does.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class GetCurrentUserUseCase @Inject constructor(
    private val prefs: Prefs,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): User {
        // The stored id wins; otherwise the user list is read first, so the repository may be
        // called twice, and an empty list makes first() throw.
        return userRepository.getUserById(prefs.currentUserId ?: userRepository.getUsers().first().id)
    }
}
