package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class DeleteSensorConnectionUseCase @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Marks the user's sensor as not connected; the user keeps the sensor, so it can be connected
     * again later.
     */
    suspend operator fun invoke(userId: String) {
        val user = userRepository.getUserById(userId).apply {
            connected = false
        }
        userRepository.updateUser(user)
    }
}
