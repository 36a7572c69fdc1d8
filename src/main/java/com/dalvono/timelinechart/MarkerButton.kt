/*
 * Pairs a chart Marker with a float value.
 */
package com.dalvono.timelinechart

import com.dalvono.timelinechart.data.Marker

data class MarkerButton(val marker: Marker, val value: Float)
