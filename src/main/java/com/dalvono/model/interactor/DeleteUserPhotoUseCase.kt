/*
 * Clears a user's photo by loading the user by id, copying it with a null photo while keeping
 * every other field, and saving that copy through the repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class DeleteUserPhotoUseCase @Inject constructor(
        private val userRepository: UserRepository
) {
    suspend operator fun invoke(userId: String) {
        val user = userRepository.getUserById(userId)

        val userWithoutPhoto = user.copy(
                photo = null
        )

        userRepository.updateUser(userWithoutPhoto)
    }
}
