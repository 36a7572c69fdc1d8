/*
 * Exposes the stored sound-alerts flag from Prefs as a plain boolean.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class GetSoundAlertsFlagUseCase @Inject constructor(
    private val prefs: Prefs,
) {
    /**
     * This call is not suspend, so code outside a coroutine can use it.
     */
    operator fun invoke(): Boolean {
        return prefs.isSoundAlerts()
    }
}
