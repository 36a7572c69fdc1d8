/*
 * Formats one raw measurement as a debug line: the timestamp as a Date, then temperature,
 * confidence and comma-joined exceptions, ending in a newline so lines can be concatenated.
 */
package com.dalvono.bluetooth.service

import com.dalvono.android.centroid.TemperatureMeasurement
import java.util.Date

internal object TrendOutput : (TemperatureMeasurement) -> CharSequence {
    override fun invoke(it: TemperatureMeasurement): CharSequence {
        val date = Date(it.timeStamp)
        with(it.temperatureMeasurementResponse) {
            return date.toString() + ":  Temperature = " + this.temperature +
                    " Confidence = " + this.temperatureConfidence +
                    " Exception = " + this.temperatureExceptions
                .joinToString() + " \n"
        }
    }
}
