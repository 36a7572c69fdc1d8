/*
 * Hands the sound alerts flag unchanged to Prefs; it is not suspend, so callers need no coroutine.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class UpdateSoundAlertsFlagUseCase @Inject constructor(
    private val prefs: Prefs
) {

    operator fun invoke(isSoundAlerts: Boolean) {
        prefs.setSoundAlerts(isSoundAlerts)
    }

}
