/*
 * Reads the vibrate-alerts setting from stored preferences, synchronously and outside any
 * coroutine.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs

import javax.inject.Inject

class GetVibrateAlertsFlagUseCase @Inject constructor(
    private val prefs: Prefs
) {

    operator fun invoke(): Boolean {
        return prefs.isVibrateAlerts
    }

}
