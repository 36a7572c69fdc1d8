/*
 * Maps three chart view styles to fixed intervals in seconds: the time between points and the
 * visible window, with the visible window also used to choose a style back.
 */
package com.dalvono.timelinechart

import org.joda.time.Seconds

enum class ViewStyle {
    MINUTES, HOURS, DAYS;

    fun preferredPointTimeInterval(): Seconds = when (this) {
        MINUTES -> Seconds.seconds(1 * 60)
        HOURS -> Seconds.seconds(3 * 60)
        DAYS -> Seconds.seconds(16 * 60)
    }

    fun preferredVisibleTimeInterval(): Seconds = when (this) {
        MINUTES -> Seconds.seconds(30 * 60)
        HOURS -> Seconds.seconds(6 * 60 * 60)
        DAYS -> Seconds.seconds(24 * 60 * 60)
    }

    companion object {
        /**
         * Picks the smallest style whose visible window fits. For example, 7200 s is above 1800
         * but within 21600, so HOURS; anything over 86400 also gives DAYS.
         */
        fun styleFromVisibleTimeInterval(interval: Seconds) = when {
            interval.seconds <= MINUTES.preferredVisibleTimeInterval().seconds -> MINUTES
            interval.seconds <= HOURS.preferredVisibleTimeInterval().seconds -> HOURS
            else -> DAYS
        }
    }
}
