/*
 * Exposes the stored flag from Prefs that turns disconnect alerts on or off.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class GetShowDisconnectAlertsFlagUseCase @Inject constructor(
    private val prefs: Prefs,
) {
    /**
     * This call is not suspend, so code outside a coroutine can use it.
     */
    operator fun invoke(): Boolean {
        return prefs.isShowDisconnectAlerts()
    }
}
