/*
 * Pairs a float value with the Android Shader used as its gradient.
 */
package com.dalvono.timelinechart.data

import android.graphics.Shader

data class ZoneShader(val value: Float, val gradient: Shader)
