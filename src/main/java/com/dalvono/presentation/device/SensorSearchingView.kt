/*
 * Commands the searching screen accepts. OneExecution ones run once and are not replayed;
 * AddToEndSingle ones keep only their latest call for replay.
 */
package com.dalvono.presentation.device

import com.dalvono.ui.dashboard.model.SensorItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SensorSearchingView : MvpView {
    @OneExecution
    fun showSensors(sensorItems: List<SensorItem>)

    @OneExecution
    fun showConnectionDialog(sensorItem: SensorItem)

    @OneExecution
    fun showAnotherUserConnected(sensorItem: SensorItem)

    /**
     * Kept for replay, so a recreated view runs the permission check again.
     */
    @AddToEndSingle
    fun checkPermissions()

    @AddToEndSingle
    fun showSearchingForSensor()

    @AddToEndSingle
    fun showSensorNotFound()

    @AddToEndSingle
    fun runSync()
}
