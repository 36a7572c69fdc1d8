/*
 * Reads the current reminder id from Prefs without suspending; the result may be null.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs

import javax.inject.Inject

class GetCurrentReminderIdUseCase @Inject constructor(
    private val prefs: Prefs
) {
    operator fun invoke(): Long? {
        return prefs.currentReminderId
    }
}
