/*
 * Reads the user by id, replaces its gender in place and hands the whole object to updateUser.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.Gender
import com.dalvono.model.repository.UserRepository
import javax.inject.Inject

class UpdateUserGenderUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(userId: String, gender: Gender) {
        val user = userRepository.getUserById(userId).apply {
            // Without this. the name would mean the parameter, not the user's property.
            this.gender = gender
        }
        userRepository.updateUser(user)
    }

}
