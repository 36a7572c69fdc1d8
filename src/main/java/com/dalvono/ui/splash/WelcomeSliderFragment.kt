package com.dalvono.ui.splash

/**
 * Offset of one applied to a size; its use lies outside this file.
 */
private const val SIZE_OFFSET = 1
