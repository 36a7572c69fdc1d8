/*
 * Finds a user by id, and if none is found, creates a user flagged as auto-added and then reads it
 * back.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class GetOrCreateUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(userId: String): User {
        // A null result from findUserBy is the only case that leads to creating a user.
        var user = userRepository.findUserBy(userId)
        if (user == null) {
            userRepository.createUser(
                User(
                    userId,
                    isAutoAdd = true,
                )
            )
            // getUserById returns a non-null User, so the declared return type stays non-nullable
            // after the lookup.
            user = userRepository.getUserById(userId)
        }
        return user
    }
}
