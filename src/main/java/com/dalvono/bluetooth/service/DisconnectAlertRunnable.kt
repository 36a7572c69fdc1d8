/*
 * Clears the file-level disconnect-alert lockout and the service's stored lockout runnable, both
 * inside a coroutine on the service's scope.
 */
package com.dalvono.bluetooth.service

import kotlinx.coroutines.launch

class DisconnectAlertRunnable(private val service: DalvonoTempCommunicationService) : Runnable {
    override fun run() {
        service.launch {
            disconnectMessageIsLockedOut = false
            service.disconnectMessageLockoutRunnable = null
        }
    }
}
