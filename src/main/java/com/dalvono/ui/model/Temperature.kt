/*
 * Holds one displayed temperature reading with its condition and time, and satisfies UpdateDomain
 * through the dateTime property.
 */
package com.dalvono.ui.model

import com.dalvono.model.data.entity.UpdateDomain
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import org.joda.time.LocalDateTime

data class Temperature(
        var temperature: Float,
        var condition: UserTemperatureCondition?,
        override val dateTime: LocalDateTime
) : UpdateDomain
