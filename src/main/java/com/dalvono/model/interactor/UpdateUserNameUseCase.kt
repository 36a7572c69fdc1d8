/*
 * Changes a user's name by loading the stored user by id, setting its name, and saving it back.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserNameUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: String, userName: String) {
        // The user is loaded before the change, so fields other than the name go back as they were
        // read.
        val user: User = userRepository.getUserById(userId)
        user.name = userName
        userRepository.updateUser(user)
    }
}
