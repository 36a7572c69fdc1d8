/*
 * Helpers for averaging temperature readings, reminder expiry and collapsing timestamps that share
 * a minute.
 */
package com.dalvono.util

import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.data.entity.TemperatureData
import org.joda.time.LocalDateTime

/**
 * Needs at least one reading. The ids and times are copied from the first reading, and only the
 * temperature is averaged.
 */
fun calculateAverageTemperature(vararg temperatureData: TemperatureData): TemperatureData {
    var sum = 0.0
    for (value in temperatureData) {
        sum += value.temperature
    }
    val avg = sum.toFloat() / temperatureData.size

    return TemperatureData(
        temperatureData[0].sensorId,
        temperatureData[0].userId,
        temperatureData[0].dateTime,
        avg,
        temperatureData[0].dateTime
    )
}

fun isEqualByDate(first: LocalDateTime, second: LocalDateTime): Boolean {
    return first.year == second.year &&
            first.monthOfYear == second.monthOfYear &&
            first.dayOfMonth == second.dayOfMonth &&
            first.hourOfDay == second.hourOfDay &&
            first.minuteOfHour == second.minuteOfHour
}

/**
 * Start time in millis plus duration times ONE_DAY; a null duration expires at the start time.
 */
val ReminderDomain.expireDate get() = startTime.toDateTime().millis + (duration ?: 0) * ONE_DAY

/**
 * Removes in place each element that matches its predecessor from year through minute, then
 * returns the same list. Only neighbours are compared, and each removal restarts the scan; e.g.
 * [10:00:05, 10:00:40, 10:01] becomes [10:00:05, 10:01].
 */
fun getUniqueDatesByMinutes(list: MutableList<LocalDateTime>): List<LocalDateTime> {
    while (true) {
        var isProcessDone = true

        for (index in 0..list.size - 2) {
            if (isEqualByDate(list[index], list[index + 1])) {
                list.removeAt(index + 1)
                isProcessDone = false
                break
            }
        }

        if (isProcessDone) break
    }

    return list
}
