package com.dalvono.timelinechart

/**
 * A position on the plot, in values before translation and in pixels after it.
 */
data class Point(val x: Float, val y: Float)
