/*
 * Converts a stored temperature reading into the presentation Temperature. It converts to
 * Fahrenheit when asked, rounds the value, and classifies it against the user's high and moderate
 * thresholds.
 */
package com.dalvono.ui.model

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import com.dalvono.util.round

fun TemperatureData.toPresentation(
        high: Float,
        moderate: Float,
        temperatureType: TemperatureType
): Temperature {
    // The stored value is treated as Celsius and converted only for Fahrenheit, so high and
    // moderate must already be in the same unit.
    val temperatureAsFloat = (
            if (temperatureType == TemperatureType.Fahrenheit) temperature.convertCelsiusToFahrenheit()
            else temperature
    ).round()

    return Temperature(
            temperature = temperatureAsFloat,
            condition = when {
                // Branches are checked in order against rounded thresholds, and zero or below is
                // UNDEFINED. With high 38 and moderate 37, 38.5 gives DANGER, 37.4 SICK and 36.0
                // NORMAL.
                temperatureAsFloat <= 0 -> UserTemperatureCondition.UNDEFINED
                temperatureAsFloat >= high.round() -> UserTemperatureCondition.DANGER
                high.round() > temperatureAsFloat && temperatureAsFloat >= moderate.round() -> UserTemperatureCondition.SICK
                moderate.round() >= temperatureAsFloat && temperatureAsFloat != 0F -> {
                    UserTemperatureCondition.NORMAL
                }
                else -> UserTemperatureCondition.UNDEFINED
            },
            dateTime = dateTime
    )
}
