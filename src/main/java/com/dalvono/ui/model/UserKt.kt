/*
 * Maps stored user and gender entities to presentation models. Each missing field gets a
 * caller-supplied placeholder or a default, so name, birthday, unit and thresholds are never null
 * in the result.
 */
package com.dalvono.ui.model

import com.dalvono.util.DEFAULT_TEMPERATURE_HIGH
import com.dalvono.util.DEFAULT_TEMPERATURE_MODERATE
import com.dalvono.util.DEFAULT_TEMPERATURE_TYPE
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertFahrenheitToCelsius

fun com.dalvono.model.data.entity.User.toPresentation(
        emptyUserName: String,
        birthdayFormat: String,
        emptyBirthday: String
): User {

    // Default thresholds are taken as Fahrenheit and converted only when the user's unit is
    // Celsius, keeping them in the user's unit.
    val defaultHigh = if (temperatureType == TemperatureType.Celsius) DEFAULT_TEMPERATURE_HIGH.convertFahrenheitToCelsius() else DEFAULT_TEMPERATURE_HIGH
    val defaultModerate = if (temperatureType == TemperatureType.Celsius) DEFAULT_TEMPERATURE_MODERATE.convertFahrenheitToCelsius() else DEFAULT_TEMPERATURE_MODERATE

    return User(
            name = name?.ifEmpty { emptyUserName } ?: emptyUserName,
            gender = gender.toPresentation(),
            photo = photo,
            temperatureType = temperatureType ?: DEFAULT_TEMPERATURE_TYPE,
            temperatureModerate = temperatureModerate ?: defaultModerate,
            temperatureHigh = temperatureHigh ?: defaultHigh,
            birthday = birthday?.toString(birthdayFormat) ?: emptyBirthday,
            showFeverAlerts = showFeverAlerts,
            debugMode = debugMode,
            sensorId = sensorId,
            connected = connected,
            sensorAlive = sensorAlive
    )
}

/**
 * Maps each entity gender one-to-one. Because this when has no else branch, adding an entity value
 * breaks compilation here until it is mapped.
 */
fun com.dalvono.model.data.entity.Gender.toPresentation(): Gender = when (this) {
    com.dalvono.model.data.entity.Gender.Male -> Gender.Male
    com.dalvono.model.data.entity.Gender.Female -> Gender.Female
    com.dalvono.model.data.entity.Gender.Other -> Gender.Other
    com.dalvono.model.data.entity.Gender.Undefined -> Gender.Undefined
}
