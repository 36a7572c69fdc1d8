/*
 * Presentation snapshot of a user's profile and sensor status, with temperatureHigh and
 * temperatureModerate kept in temperatureType's unit.
 */
package com.dalvono.ui.model

import com.dalvono.util.TemperatureType

data class User(
    var name: String,
    var gender: Gender = Gender.Undefined,
    val photo: String?,
    val temperatureHigh: Float,
    val temperatureModerate: Float,
    val temperatureType: TemperatureType,
    val birthday: String,
    val showFeverAlerts: Boolean,
    val debugMode: Boolean,
    val sensorId: String? = null,
    val connected: Boolean,
    val sensorAlive: Boolean
)
