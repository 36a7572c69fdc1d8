package com.dalvono.ui.viewdata

private const val PIE_CHART_SLICE = 2f

private const val PIE_CHART_OFFSET = 5f

private const val PIE_CHART_RADIUS = 80f

private const val PIE_CHART_SHIFT = 5f

private const val PIE_CHART_DECLARATION_COEF = 0.95f

private const val EMPTY_NO_DATA = 1f

/**
 * Tab positions for the view range selector, starting at zero in the order twelve hours,
 * twenty-four hours, one week.
 */
private const val TAB_TWELVE_HOURS_INDEX = 0

private const val TAB_TWENTY_FOUR_HOURS_INDEX = 1

private const val TAB_ONE_WEEK_INDEX = 2
