package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface EnableBluetoothStepView : MvpView {

    /**
     * Keeps only the latest call of each command, so a re-attached view gets the current state
     * once.
     */
    @AddToEndSingle
    fun enableBluetooth()

    @AddToEndSingle
    fun showNextButton(isVisible: Boolean)

    @AddToEndSingle
    fun showBluetoothButton(isVisible: Boolean)
}
