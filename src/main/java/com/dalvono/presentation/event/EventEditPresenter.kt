package com.dalvono.presentation.event

/**
 * Private to this file, so only code in this file can use it.
 */
private const val NOTE_COUNT_MIN = 45
