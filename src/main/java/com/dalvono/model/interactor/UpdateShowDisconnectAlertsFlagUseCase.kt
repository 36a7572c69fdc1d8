/*
 * Stores the disconnect alerts choice by handing the flag to Prefs unchanged.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject

class UpdateShowDisconnectAlertsFlagUseCase @Inject constructor(
    private val prefs: Prefs
) {

    operator fun invoke(isShowDisconnectAlerts: Boolean) {
        prefs.setShowDisconnectAlerts(isShowDisconnectAlerts)
    }

}
