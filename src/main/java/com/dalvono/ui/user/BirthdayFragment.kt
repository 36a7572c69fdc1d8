package com.dalvono.ui.user

/**
 * Step number three of the user setup flow, counted from one.
 */
private const val THIRD_USER_STEP = 3
