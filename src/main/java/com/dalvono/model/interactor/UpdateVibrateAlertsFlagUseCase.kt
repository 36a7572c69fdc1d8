/*
 * Saves the vibrate-alerts flag in Prefs directly, without loading or saving any user.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class UpdateVibrateAlertsFlagUseCase @Inject constructor(private val prefs: Prefs) {

    operator fun invoke(isVibrateAlerts: Boolean) = prefs.setVibrateAlerts(isVibrateAlerts)
}
