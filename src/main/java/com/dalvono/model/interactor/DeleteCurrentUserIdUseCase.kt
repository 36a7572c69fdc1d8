package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class DeleteCurrentUserIdUseCase @Inject constructor(private val prefs: Prefs) {
    /**
     * Clears the stored current user id, as SaveCurrentUserIdUseCase does with null.
     */
    operator fun invoke() {
        prefs.currentUserId = null
    }
}
