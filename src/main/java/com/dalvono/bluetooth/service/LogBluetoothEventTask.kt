/*
 * Writes a BLE connection-state log event, tagged with the current user when one exists, then
 * records that state on the service.
 */
package com.dalvono.bluetooth.service

import com.dalvono.android.centroid.BluetoothLEConnection
import com.dalvono.logging.LogEvent

class LogBluetoothEventTask(
    private val service: DalvonoTempCommunicationService,
    private val state: BluetoothLEConnection.ConnectionState
) {
    suspend fun execute() {
        val currentUser = service.userRepository.getCurrentUser()
        if (currentUser != null) {
            service.logWriter.write(currentUser, LogEvent.BLEConnectionEvent(state.name))
        } else {
            service.logWriter.write(LogEvent.BLEConnectionEvent(state.name))
        }
        // This is set only after the write returns, so a write that throws leaves the previous
        // state recorded.
        service.lastLoggedConnectionState = state
    }
}
