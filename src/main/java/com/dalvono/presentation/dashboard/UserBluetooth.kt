/*
 * Pairs a user with whether Bluetooth is currently enabled.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.model.data.entity.User

internal data class UserBluetooth(
    val user: User,
    val isBluetoothEnabled: Boolean
)
