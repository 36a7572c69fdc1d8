/*
 * Asks the user repository for the current connection user, which may be null; the User type here
 * is the room entity.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.room.entity.User
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class GetCurrentConnectionUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): User? {
        return userRepository.getCurrentConnectionUser()
    }
}
