package com.dalvono.ui.browser

/**
 * Progress values run from MIN_PROGRESS to MAX_PROGRESS inclusive, 0 to 100.
 */
private const val MIN_PROGRESS = 0

private const val MAX_PROGRESS = 100
