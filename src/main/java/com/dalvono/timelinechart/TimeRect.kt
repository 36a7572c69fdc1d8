/*
 * Module-internal pairing of a time string, an Android Rect and an alpha.
 */
package com.dalvono.timelinechart

import android.graphics.Rect

internal data class TimeRect(val time: String, val rect: Rect, val alpha: Float)
