/*
 * Pairs an event with an optional medication, ordering pairs by the event's dateTime.
 */
package com.dalvono.model.data.entity

data class EventMedicationDomain(
    var event: EventDomain,
    var medication: MedicationDomain?
) : Comparable<EventMedicationDomain> {
    override fun compareTo(other: EventMedicationDomain): Int {
        return event.dateTime.compareTo(other.event.dateTime)
    }
}
