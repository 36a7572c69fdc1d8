/*
 * Module-internal grid line tying a date-time to a float position and type.
 */
package com.dalvono.timelinechart

import org.joda.time.LocalDateTime

internal data class TimeGridLine(val date: LocalDateTime, val position: Float, val lineType: TimeGridLineType)
