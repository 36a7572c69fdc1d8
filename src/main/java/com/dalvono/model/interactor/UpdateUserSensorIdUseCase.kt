/*
 * Gives a sensor to one user. Every user already holding that sensor id is first disconnected and
 * saved. The target user is then reloaded and saved with the new sensor id and firmware version,
 * with alive set to false and a fresh connection time.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.data.entity.disconnectSensor
import com.dalvono.model.repository.UserRepository
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject

class UpdateUserSensorIdUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: String, sensorId: String?, firmwareVersion: String?) {
        //disconnect every user that currently holds this sensorId
        userRepository.getUsers().filter { it.sensorId == sensorId }.forEach {
            it.disconnectSensor()
            userRepository.updateUser(it)
        }

        //then update this user with new sensorId
        val currentUser: User = userRepository.getUserById(userId)

        currentUser.sensorId = sensorId
        currentUser.sensorFirmwareVersion = firmwareVersion
        currentUser.sensorAlive = false
        currentUser.firstConnected = DateTimeUtil.getLocalDateTime()
        userRepository.updateUser(currentUser)
    }
}
