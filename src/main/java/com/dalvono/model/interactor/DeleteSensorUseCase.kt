package com.dalvono.model.interactor

import com.dalvono.model.data.entity.disconnectSensor
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class DeleteSensorUseCase @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Takes the sensor away from the user: id, firmware, alive, connected and first-connect time
     * are cleared.
     */
    suspend operator fun invoke(userId: String) {
        // Read-modify-write: the loaded user is changed in memory and then the whole record is
        // written back.
        val user = userRepository.getUserById(userId)
        user.disconnectSensor()
        userRepository.updateUser(user)
    }
}
