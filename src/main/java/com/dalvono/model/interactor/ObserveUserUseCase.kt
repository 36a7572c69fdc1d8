/*
 * Delegates to the user repository for a stream of one user, whose null elements callers must
 * handle.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveUserUseCase @Inject constructor(private val repository: UserRepository) {

    operator fun invoke(userId: String): Flow<User?> = repository.observeUser(userId)
}
