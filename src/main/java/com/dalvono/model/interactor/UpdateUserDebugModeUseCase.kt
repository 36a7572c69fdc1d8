package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserDebugModeUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    /**
     * The isDebugMode value becomes the user's debugMode; every other user field is saved unchanged.
     */
    suspend operator fun invoke(userId: String, isDebugMode: Boolean) {
        val user = userRepository.getUserById(userId).apply {
            debugMode = isDebugMode
        }
        userRepository.updateUser(user)
    }

}
