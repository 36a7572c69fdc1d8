/*
 * Lists solid and dashed as the kinds of vertical plot line.
 */
package com.dalvono.timelinechart

enum class PlotVerticalLineType {
    SOLID,
    DASHED;
}
