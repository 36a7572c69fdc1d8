/*
 * View contract for the sensor alert switches, where each setter keeps only its latest value for
 * replay.
 */
package com.dalvono.presentation.device

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SensorAlertsView : MvpView {

    @AddToEndSingle
    fun checkDisconnectAlert(isChecked: Boolean)

    @AddToEndSingle
    fun checkSoundAlerts(isChecked: Boolean)

    @AddToEndSingle
    fun checkVibrateAlerts(isChecked: Boolean)
}
