/*
 * View state for PairSensorView, which has no commands to record or replay.
 */
package com.dalvono.presentation.connect

import moxy.viewstate.MvpViewState

class `PairSensorView$$State` : MvpViewState<PairSensorView>(), PairSensorView
