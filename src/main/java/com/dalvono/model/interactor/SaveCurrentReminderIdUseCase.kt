/*
 * Stores the given reminder id in preferences, and a null argument is written to that property as
 * null.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs

import javax.inject.Inject

class SaveCurrentReminderIdUseCase @Inject constructor(private val prefs: Prefs) {
    operator fun invoke(id: Long?) {
        prefs.currentReminderId = id
    }
}
