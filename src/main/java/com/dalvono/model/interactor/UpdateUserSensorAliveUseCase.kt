/*
 * Sets whether a user's sensor is marked alive by loading the user, changing that one flag and
 * saving the user back.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserSensorAliveUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: String, sensorAlive: Boolean) {
        val user: User = userRepository.getUserById(userId)
        // Setting false here matches the initial state given when a sensor is assigned.
        user.sensorAlive = sensorAlive
        userRepository.updateUser(user)
    }
}
