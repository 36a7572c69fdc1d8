/*
 * Event type names; BLECommStatus's name is the BLEConnectionEvent type.
 */
package com.dalvono.logging

enum class LogEventType {
    AppEvent,
    BLECommStatus
}
