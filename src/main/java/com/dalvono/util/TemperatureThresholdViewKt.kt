/*
 * Shared progress scale bounds and a view's top on the screen.
 */
package com.dalvono.util

import android.view.View

const val TEMPERATURE_PROGRESS_MAX = 1000
const val TEMPERATURE_PROGRESS_MIN = 0

/**
 * Screen coordinates, matching MotionEvent.rawY in the touch math.
 */
fun View.getRawY(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1]
}
