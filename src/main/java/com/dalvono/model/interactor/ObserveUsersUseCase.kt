/*
 * Returns the user repository's flow of all users as lists, adding no filtering, sorting or
 * mapping of its own.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveUsersUseCase @Inject constructor(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<List<User>> = userRepository.observeUsers()
}
