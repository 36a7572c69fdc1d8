/*
 * Geometry and unit helpers for the chart: distance between points, dp-to-pixel conversion and the
 * current local time.
 */
package com.dalvono.timelinechart.util

import com.dalvono.timelinechart.Point

class Util {
    companion object {
        fun distance(point1: Point, point2: Point): Float {
            // Euclidean distance: squares the x and y differences, sums them and takes the square
            // root.
            return Math.sqrt((Math.pow((point1.x - point2.x).toDouble(), 2.0).toFloat() + Math.pow((point1.y - point2.y).toDouble(), 2.0).toFloat()).toDouble()).toFloat()
        }
    }
}

/**
 * Scales by the system display density and rounds to the nearest pixel. For example, 3 dp at
 * density 1.5 gives 4.5, which rounds to 5.
 */
fun Float.dpToPx(): Int = Math.round(this * android.content.res.Resources.getSystem().displayMetrics.density)

fun Int.dpToPx(): Int = toFloat().dpToPx()

fun currentLocalTime(): org.joda.time.LocalDateTime = com.dalvono.util.DateTimeUtil.getLocalDateTime()
