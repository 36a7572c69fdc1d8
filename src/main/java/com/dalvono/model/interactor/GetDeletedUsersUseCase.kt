/*
 * Returns the users that the user repository reports as deleted, as domain User entities.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class GetDeletedUsersUseCase @Inject constructor(
        private val userRepository: UserRepository
) {
    suspend operator fun invoke(): List<User> {
        return userRepository.getDeletedUsers()
    }
}
