/*
 * Holds an axis label's text with its numeric value; text defaults empty.
 */
package com.dalvono.timelinechart.data

data class AxisValue(val text: String = "", val value: Float)
