/*
 * Writes the current user id into preferences, and a null argument is passed through as it is.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs

import javax.inject.Inject

class SaveCurrentUserIdUseCase @Inject constructor(private val prefs: Prefs) {
    operator fun invoke(userId: String?) {
        prefs.currentUserId = userId
    }
}
