/*
 * Raw integer readings for one sample, body temperature and four others, before scaling.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

data class TemperatureFrame(val bodyTemp: Int, val t1: Int, val t2: Int, val t3: Int, val t4: Int) : TrendDataPayloadFrame()
