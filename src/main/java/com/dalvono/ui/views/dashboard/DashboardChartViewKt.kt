/*
 * Builds four evenly spaced axis labels from tMin to tMax, each with one decimal and a 0..1
 * position.
 */
package com.dalvono.ui.views.dashboard

import com.dalvono.timelinechart.data.AxisValue

internal fun createAxisValues(tMin: Float, tMax: Float): List<AxisValue> {
    val tDiff = (tMax - tMin) / 3
    return listOf(
        tMin,
        tMin + tDiff,
        tMax - tDiff,
        tMax
    ).map {
        AxisValue(String.format("%.1f°", it), (it - tMin) / (tMax - tMin))
    }
}
