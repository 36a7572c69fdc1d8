/*
 * Pairs a color int with a float value for one zone.
 */
package com.dalvono.timelinechart.data

data class Zone(val color: Int, val value: Float)
