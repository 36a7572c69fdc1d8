/*
 * Bundles a user, their event list and whether Bluetooth is enabled.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.User

internal data class UserEventsBluetooth(
    val user: User,
    val events: List<EventDomain>,
    val isBluetoothEnabled: Boolean
)
