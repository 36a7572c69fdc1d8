/*
 * Exposes the Bluetooth manager's enabled-state stream unchanged, so callers can collect on/off
 * changes.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.BluetoothManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveBluetoothUseCase @Inject constructor(
    private val bluetoothManager: BluetoothManager
) {
    operator fun invoke(): Flow<Boolean> = bluetoothManager.observeIsBluetoothEnabled()
}
