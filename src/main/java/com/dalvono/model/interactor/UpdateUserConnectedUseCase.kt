/*
 * Reads the user by id, changes only connected on that object, then writes the object back through
 * updateUser.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserConnectedUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(userId: String, isConnected: Boolean) {
        val user = userRepository.getUserById(userId).apply {
            this.connected = isConnected
        }
        userRepository.updateUser(user)
    }

}
