/*
 * Pairs a user with the Bluetooth-enabled flag from one combined emission.
 */
package com.dalvono.presentation.usersettings

import com.dalvono.model.data.entity.User

data class UserBluetooth(
    val user: User,
    val isBluetoothEnabled: Boolean
)
