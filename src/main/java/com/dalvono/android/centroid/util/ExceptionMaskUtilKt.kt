/*
 * Assigns each supported temperature exception its own bit in a 16-bit mask, which
 * ExceptionMaskUtil reads in both directions.
 */
@file:JvmName("ExceptionMaskUtilKt")

package com.dalvono.android.centroid.util

import com.dalvono.dalvono.protocol.centroid.model.TemperatureException

import java.util.EnumMap

/**
 * Built as an EnumMap and copied by toMap into a read-only map; exceptions left out here are never
 * encoded or decoded. Each value sets a single distinct bit, so values can be ORed without
 * overlap.
 */
val SUPPORTED_PARAMETER_EXCEPTION_MASK_MAP: Map<TemperatureException, Short> =
    EnumMap<TemperatureException, Short>(
        TemperatureException::class.java
    ).apply {
        put(TemperatureException.LOW_TEMP_CONFIDENCE, 0x01.toShort())
        put(TemperatureException.INVALID_TEMPERATURE, 0x04.toShort())
        put(TemperatureException.STARTUP_STATE, 0x10.toShort())
        put(TemperatureException.OUT_OF_RANGE, 0x80.toShort())
        put(TemperatureException.SPOT_CHECK, 0x0100.toShort())
        put(TemperatureException.PROBE_OFF, 0x0400.toShort())
        put(TemperatureException.LOW_BATTERY, 0x0800.toShort())
        put(TemperatureException.BOARD_EXPIRED, 0x1000.toShort())
    }.toMap()
