/*
 * Sets a user's deleted flag by loading the user by id, copying it with the flag changed, and
 * passing the copy to the repository's update.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class SetDeletedUserUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend operator fun invoke(userId: String, deleted: Boolean) {
        val user = userRepository.getUserById(userId)
        userRepository.updateUser(user.copy(deleted = deleted))
    }
}
