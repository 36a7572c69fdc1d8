/*
 * Adds a User extension that clears the paired-sensor fields on the user in place.
 */
@file:JvmName("UserKt")

package com.dalvono.model.data.entity

fun User.disconnectSensor() {
    this.sensorId = null
    this.sensorAlive = false
    this.connected = false
    this.firstConnected = null
    this.sensorFirmwareVersion = null
}
