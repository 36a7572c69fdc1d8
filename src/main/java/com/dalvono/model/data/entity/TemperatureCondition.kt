/*
 * Three temperature levels; their ordinals are HIGH 0, MODERATE 1 and NORMAL 2, so reordering them
 * changes those values.
 */
package com.dalvono.model.data.entity

enum class TemperatureCondition {
    HIGH,
    MODERATE,
    NORMAL
}
