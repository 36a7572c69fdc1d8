/*
 * Contract for a chart marker: optional time and icon, title, mutable style and its own equality
 * check.
 */
package com.dalvono.timelinechart.data

import android.graphics.Bitmap
import com.dalvono.timelinechart.MarkerStyle
import org.joda.time.LocalDateTime

interface Marker {
    val dateTime: LocalDateTime?
    val icon: Bitmap?
    val title: String
    var style: MarkerStyle

    fun isEqual(to: Marker): Boolean
}
