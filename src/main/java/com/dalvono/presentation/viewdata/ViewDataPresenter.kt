package com.dalvono.presentation.viewdata

private const val DAYS_IN_ONE_WEEK = 7
private const val ONE_WEEK_HOURS = DAYS_IN_ONE_WEEK * 24
private const val TWELVE_HOURS = 12
private const val TWENTY_FOUR_HOURS = 24
/**
 * Multiplier used for chart scaling; not tied to a unit here.
 */
private const val SCALE_COEF_VALUE = 0.008
// States of view (1 week, 12 hours, 24 hours)
private const val STATE_ONE_WEEK = 0
private const val STATE_TWELVE_HOURS = 1
private const val STATE_TWENTY_FOUR_HOURS = 2
private const val DAYS_IN_TWENTY_FOUR_HOURS = 1
/**
 * Gap in milliseconds between samples beyond which data counts as missing.
 */
private const val NO_DATA_DELTA = 70000L
// Milliseconds in one hour
private const val SECONDS_IN_HOUR = 3600000L
