/*
 * Moxy view contract for the pairing screen; it adds no commands.
 */
package com.dalvono.presentation.device

import moxy.MvpView

interface SensorPairView : MvpView
