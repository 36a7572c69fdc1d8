package com.dalvono.presentation.dashboard

private const val DEFAULT_TEMPERATURE_VALUE = -1f
