/*
 * Lists the three grid line styles, one of them dashed with text.
 */
package com.dalvono.timelinechart

enum class TimeGridLineType {
    SOLID,
    DASHED_WITH_TEXT,
    DASHED;
}
