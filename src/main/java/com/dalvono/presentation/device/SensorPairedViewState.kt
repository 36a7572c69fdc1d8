/*
 * Moxy view state for SensorPairedView; with no commands, nothing is queued or replayed.
 */
package com.dalvono.presentation.device

import moxy.viewstate.MvpViewState

class `SensorPairedView$$State` : MvpViewState<SensorPairedView>(), SensorPairedView
