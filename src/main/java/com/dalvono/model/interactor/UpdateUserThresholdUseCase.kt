/*
 * Changes a user's moderate and high temperature thresholds and the temperature type together, by
 * loading the stored user, setting the three fields and saving it.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository
import com.dalvono.util.TemperatureType
import javax.inject.Inject

class UpdateUserThresholdUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: String, temperatureModerate: Float, temperatureHigh: Float,
                                temperatureType: TemperatureType) {
        val user: User = userRepository.getUserById(userId)
        user.temperatureModerate = temperatureModerate
        user.temperatureHigh = temperatureHigh
        user.temperatureType = temperatureType
        // One save writes all three fields, so the thresholds and the type are stored together.
        userRepository.updateUser(user)
    }
}
