/*
 * Unit that selects the minimum cursor gap in the threshold view.
 */
package com.dalvono.util

enum class TemperatureType {
    Celsius, Fahrenheit
}
