package com.dalvono.model.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.util.TemperatureType
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * User Room Entity Class.
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey val id: String,
    val name: String? = null,
    val age: Long? = null,
    var gender: String,
    val photo: String? = null,
    val birthday: LocalDate? = null,
    val updated: DateTime? = null,
    val temperatureHigh: Float? = null,
    val temperatureModerate: Float? = null,
    var temperatureType: TemperatureType?,
    var showFeverAlerts: Boolean = false,
    var sensorId: String? = null,
    var sensorFirmwareVersion: String? = null,
    var sensorAlive: Boolean = false,
    val debugMode: Boolean = false,
    var connected: Boolean = false,
    val firstConnected: DateTime? = null,
    val sessions: Set<String>,
    var deleted: Boolean = false,
    var temperatureCondition: TemperatureCondition? = null,
    var isConnectionUser: Boolean = false
)
