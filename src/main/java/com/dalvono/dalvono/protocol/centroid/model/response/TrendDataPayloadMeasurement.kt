/*
 * One decoded sample: five temperatures divided down from raw thousandths, with the confidence and
 * exception flags in force for it.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.dalvono.protocol.centroid.model.TemperatureException
import java.util.EnumSet

data class TrendDataPayloadMeasurement(
    val bodyTemp: Float,
    val t1: Float,
    val t2: Float,
    val t3: Float,
    val t4: Float,
    val confidence: Short,
    val exception: EnumSet<TemperatureException>
)
