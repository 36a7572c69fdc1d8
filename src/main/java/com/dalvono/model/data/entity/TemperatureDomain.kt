/*
 * Read-only temperature reading with Joda DateTime, which carries a time zone, unlike
 * TemperatureData's LocalDateTime fields.
 */
package com.dalvono.model.data.entity

import org.joda.time.DateTime

data class TemperatureDomain(
    val dateTime: DateTime,
    val temperature: Float,
    val createdAt: DateTime
)
