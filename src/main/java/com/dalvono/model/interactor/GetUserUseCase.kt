/*
 * Loads one user by id from the user repository and returns it unchanged.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(userId: String): User {
        return userRepository.getUserById(userId)
    }

}
