/*
 * Describes a user profile: fever thresholds, temperature unit preference, alert and debug flags,
 * and the state of a paired sensor.
 */
package com.dalvono.model.data.entity

import com.dalvono.util.TemperatureType
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Only id is required; temperatureType defaults to Fahrenheit, and sessions starts as a mutable
 * set although the property is typed as a read-only Set.
 */
data class User(
    val id: String,
    var name: String? = null,
    var gender: Gender = Gender.Undefined,
    val photo: String? = null,
    var birthday: LocalDate? = null,
    var temperatureModerate: Float? = null,
    var temperatureHigh: Float? = null,
    var temperatureType: TemperatureType? = TemperatureType.Fahrenheit,
    var showFeverAlerts: Boolean = false,
    var sensorId: String? = null,
    var sensorFirmwareVersion: String? = null,
    var sensorAlive: Boolean = false,
    var debugMode: Boolean = false,
    var connected: Boolean = false,
    var firstConnected: LocalDateTime? = null,
    var sessions: Set<String> = mutableSetOf<String>(),
    var deleted: Boolean = false,
    var temperatureCondition: TemperatureCondition? = null,
    var isConnectionUser: Boolean = false,
    var isAutoAdd: Boolean = false
)
