/*
 * Describes a vertical line by its float point and line type.
 */
package com.dalvono.timelinechart

data class PlotVerticalLine(val point: Float, val lineType: PlotVerticalLineType)
