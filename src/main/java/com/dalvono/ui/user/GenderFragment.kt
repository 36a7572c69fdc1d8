package com.dalvono.ui.user

/**
 * Step number two of the user setup flow, counted from one.
 */
private const val SECOND_USER_STEP = 2
