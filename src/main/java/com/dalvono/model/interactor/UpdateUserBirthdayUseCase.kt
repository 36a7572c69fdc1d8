/*
 * Reads the user by id, sets its birthday and passes that object to updateUser.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.UserRepository
import javax.inject.Inject
import org.joda.time.LocalDate

class UpdateUserBirthdayUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(userId: String, birthday: LocalDate) {
        val user = userRepository.getUserById(userId).apply {
            // The this. prefix picks the property, because the parameter has the same name.
            this.birthday = birthday
        }
        userRepository.updateUser(user)
    }

}
