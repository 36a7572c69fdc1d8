/*
 * Gives the current date and time in the zone of a shared Calendar, and updateTimezone resyncs
 * that Calendar to the system default. Each getter turns the calendar's zone into a Joda zone and
 * records it in lastTimeZone.
 */
package com.dalvono.util

import java.util.Calendar
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

object DateTimeUtil {

    /**
     * The Calendar takes the default zone when the object is created. A later system zone change
     * applies only after updateTimezone.
     */
    val calendar: Calendar = Calendar.getInstance()

    var lastTimeZone: DateTimeZone

    init {
        lastTimeZone = getCurrentZone()
    }

    fun updateTimezone() {
        calendar.timeZone = TimeZone.getDefault()
    }

    fun getCurrentZone(): DateTimeZone {
        val calendarTimeZone = calendar.timeZone
        val zone = DateTimeZone.forID(calendarTimeZone.id)
        lastTimeZone = zone
        return zone
    }

    fun getLocalDateTime(): LocalDateTime {
        return DateTime.now().withZone(getCurrentZone()).toLocalDateTime()
    }

    fun getDateTime(): DateTime {
        return DateTime.now().withZone(getCurrentZone())
    }

    fun getLocalDate(): LocalDate {
        return DateTime.now().withZone(getCurrentZone()).toLocalDate()
    }

    fun getLocalTime(): LocalTime {
        return DateTime.now().withZone(getCurrentZone()).toLocalTime()
    }

    val currentTimeMillis: Long
        get() = getLocalDateTime().toDateTime().millis
}
