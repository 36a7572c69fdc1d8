package com.dalvono.ui.dashboard.model

/**
 * Order may matter if ordinals are compared or stored; append new values at the end.
 */
enum class UserTemperatureCondition {
    NORMAL,
    NORMALIZED,
    SICK,
    LONG_SICK,
    DANGER,
    LONG_DANGER,
    UNDEFINED,
}
