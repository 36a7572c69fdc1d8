/*
 * Wraps one or more events as a timeline chart Marker, deriving its label and position from the
 * event list.
 */
package com.dalvono.model.data.entity

import android.graphics.Bitmap
import com.dalvono.timelinechart.MarkerStyle
import com.dalvono.timelinechart.data.Marker
import org.joda.time.LocalDateTime
import org.joda.time.Seconds

data class EventMarker(val events: List<EventDomain>, override var style: MarkerStyle, override val icon: Bitmap?) :
    Marker {
    /**
     * Three events give "3"; a single event or an empty list gives an empty label.
     */
    override val title: String
        get() = if (events.size > 1) events.size.toString() else ""

    /**
     * Only another EventMarker with an equal, same-ordered event list matches; style and icon are
     * ignored.
     */
    override fun isEqual(to: Marker): Boolean {
        return if (to is EventMarker) {
            events == to.events
        } else {
            false
        }
    }

    // A grouped marker sits halfway between its first and last event.
    override val dateTime: LocalDateTime?
        get() {
            return if (events.size == 1) {
                events.first().dateTime
            } else {
                // Only the first and last entries count, and an empty list yields null.
                val first = events.firstOrNull()?.dateTime
                val last = events.lastOrNull()?.dateTime
                if (first != null && last != null) {
                    // Events at 10:00:00 and 10:10:00 give 600 seconds, halved to 300, so
                    // 10:05:00.
                    first.plus(Seconds.secondsBetween(first, last).dividedBy(2))
                } else {
                    null
                }
            }
        }
}
