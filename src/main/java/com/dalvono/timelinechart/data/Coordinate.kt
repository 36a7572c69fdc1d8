/*
 * One chart sample: a local date-time paired with its float value.
 */
package com.dalvono.timelinechart.data

import org.joda.time.LocalDateTime

data class Coordinate(val dateTime: LocalDateTime, val value: Float)
