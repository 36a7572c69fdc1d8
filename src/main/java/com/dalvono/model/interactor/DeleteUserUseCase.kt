/*
 * Deletes a user by passing the id straight to the user repository and returning whatever it
 * returns.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(
        private val userRepository: UserRepository
) {
    suspend operator fun invoke(userId: String) {
        return userRepository.deleteUser(userId)
    }
}
