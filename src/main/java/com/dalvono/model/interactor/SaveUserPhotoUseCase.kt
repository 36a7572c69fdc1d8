/*
 * Loads a user by id, copies it with the new photo string, and writes that copy back through the
 * repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class SaveUserPhotoUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend operator fun invoke(photo: String, userId: String) {
        val user = userRepository.getUserById(userId)
        userRepository.updateUser(user.copy(photo = photo))
    }
}
