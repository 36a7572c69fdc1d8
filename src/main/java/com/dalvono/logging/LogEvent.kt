/*
 * Log events carry a type name and notes; BLE connection events fix their type to BLECommStatus.
 */
package com.dalvono.logging

sealed class LogEvent(val type: String, val notes: String) {

    internal class AppEvent(type: String, notes: String) :
        LogEvent(type = type, notes = notes)

    internal class BLEConnectionEvent(notes: String) :
        LogEvent(type = LogEventType.BLECommStatus.name, notes = notes)
}
