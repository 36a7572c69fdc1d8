/*
 * Lists three time granularities: minute, hour and day.
 */
package com.dalvono.ui.views

enum class ChartType {
    MINUTE,
    HOUR,
    DAY
}
