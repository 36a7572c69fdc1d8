package com.dalvono.presentation.usersettings

/**
 * Holds a fixed error text that is not referenced anywhere in this file.
 */
private const val DUMMY_SENSOR_ERROR = "Broken sensor"
