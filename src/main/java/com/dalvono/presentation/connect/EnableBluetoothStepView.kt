package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface EnableBluetoothStepView : MvpView {

    /**
     * Runs the enable request once, so a re-attached view does not get it again.
     */
    @OneExecution
    fun enableBluetooth()

    @AddToEndSingle
    fun showNextButton(isVisible: Boolean)

    @AddToEndSingle
    fun showBluetoothButton(isVisible: Boolean)
}
