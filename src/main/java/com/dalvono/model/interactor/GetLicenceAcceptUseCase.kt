/*
 * Exposes the stored licence-accepted flag from Prefs as a plain boolean.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class GetLicenceAcceptUseCase @Inject constructor(
    private val prefs: Prefs,
) {
    /**
     * This call is not suspend, so code outside a coroutine can use it.
     */
    operator fun invoke(): Boolean {
        return prefs.isLicenceAccepted()
    }
}
