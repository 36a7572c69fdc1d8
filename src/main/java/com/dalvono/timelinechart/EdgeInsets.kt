/*
 * Immutable group of four integer insets, compared by value.
 */
package com.dalvono.timelinechart

data class EdgeInsets(val l: Int, val t: Int, val r: Int, val b: Int)
