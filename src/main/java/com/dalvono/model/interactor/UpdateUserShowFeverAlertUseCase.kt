/*
 * Turns fever alerts on or off for one user by loading the stored user, setting that flag and
 * writing the user back.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserShowFeverAlertUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: String, showFeverAlerts: Boolean) {
        val user: User = userRepository.getUserById(userId)
        user.showFeverAlerts = showFeverAlerts
        userRepository.updateUser(user)
    }
}
