/*
 * Names the two gradient kinds, linear and radial.
 */
package com.dalvono.timelinechart

enum class GradientType {
    LINEAR,
    RADIAL
}
