/*
 * Holds the Bluetooth-enabled flag in a state flow seeded by the constructor, and
 * setBluetoothEnabled pushes each new value to its observers.
 */
package com.dalvono.model.repository

import kotlinx.coroutines.flow.MutableStateFlow

class BluetoothManager(initState: Boolean) {
    private var isBluetoothEnabled = MutableStateFlow(initState)

    fun observeIsBluetoothEnabled() = isBluetoothEnabled

    fun setBluetoothEnabled(isEnabled: Boolean) {
        this.isBluetoothEnabled.value = isEnabled
    }
}
