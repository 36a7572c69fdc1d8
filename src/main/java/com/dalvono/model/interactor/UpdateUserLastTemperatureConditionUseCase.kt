/*
 * Records a user's last temperature condition: reads the user by id, sets temperatureCondition on
 * that object and saves it through updateUser, other fields as read.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserLastTemperatureConditionUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(userId: String, temperatureCondition: TemperatureCondition) {
        val user = userRepository.getUserById(userId).apply {
            // The this. prefix picks the property, because the parameter has the same name.
            this.temperatureCondition = temperatureCondition
        }
        userRepository.updateUser(user)
    }

}
