/*
 * Answers launch-time questions from stored preferences and the user repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.repository.UserRepository
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject

class LaunchInteractor @Inject constructor(
    private val prefs: Prefs,
    private val userRepository: UserRepository
) {
    fun isFirstLaunch(): Boolean {
        // The first call stores the current time, so only that call returns true and later calls
        // return false.
        return if (prefs.firstLaunchTimeStamp == null) {
            prefs.firstLaunchTimeStamp = DateTimeUtil.currentTimeMillis
            true
        } else {
            false
        }
    }

    suspend fun hasAccount(): Boolean {
        // True once at least one user exists.
        return userRepository.getUsers().isNotEmpty()
    }
}
