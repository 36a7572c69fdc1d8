package com.dalvono.presentation.event

/**
 * Minimum note count used by the event presenter.
 */
private const val NOTE_COUNT_MIN = 45
