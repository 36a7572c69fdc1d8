/*
 * Records in preferences whether the licence was accepted by setting the licenceAccepted property
 * to the given flag.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs

import javax.inject.Inject

class SaveLicenceAcceptUseCase @Inject constructor(private val prefs: Prefs) {
    operator fun invoke(accepted: Boolean) {
        prefs.licenceAccepted = accepted
    }
}
