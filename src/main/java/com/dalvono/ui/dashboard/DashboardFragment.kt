package com.dalvono.ui.dashboard

const val ANOTHER_USER_CONNECTED_DIALOG_TAG = "ANOTHER_USER_CONNECTED_DIALOG_TAG"

/**
 * Chart tab indexes follow in order: minute 0, hour 1, day 2.
 */
const val CHART_TAB_MINUTE_POSITION = 0

const val CHART_TAB_HOUR_POSITION = CHART_TAB_MINUTE_POSITION + 1

const val CHART_TAB_DAY_POSITION = CHART_TAB_HOUR_POSITION + 1
