/*
 * Moxy view state for SensorPairView; with no commands, nothing is queued or replayed.
 */
package com.dalvono.presentation.device

import moxy.viewstate.MvpViewState

class `SensorPairView$$State` : MvpViewState<SensorPairView>(), SensorPairView
