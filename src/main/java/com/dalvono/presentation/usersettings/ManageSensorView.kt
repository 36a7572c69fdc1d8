/*
 * View contract for sensor management: the sensor error, its hiding and the sensor details replay
 * as latest values, while the toast and delete dialog appear once.
 */
package com.dalvono.presentation.usersettings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ManageSensorView : MvpView {

    @AddToEndSingle
    fun showSensorError(exception: String?)

    @AddToEndSingle
    fun hideSensorError()

    @AddToEndSingle
    fun showSensorData(
        sensorId: String?,
        firmwareVersion: String?,
        status: String?,
        lastSynced: String?,
        firstConnected: String?
    )

    @OneExecution
    fun showToastMessage(message: String?)

    @OneExecution
    fun showDeleteDialog()
}
