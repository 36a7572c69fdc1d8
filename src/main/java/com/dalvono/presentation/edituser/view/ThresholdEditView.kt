/*
 * Declares the commands a presenter can send to the temperature-threshold editing screen, and the
 * Moxy strategy annotation on each one decides whether a re-attached view gets that command again.
 */
package com.dalvono.presentation.edituser.view

import com.dalvono.util.TemperatureType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ThresholdEditView : MvpView {

    /**
     * Runs once and is not replayed to a recreated view; the other commands keep their latest call
     * for replay.
     */
    @OneExecution
    fun showTipDialog()

    @AddToEndSingle
    fun initTemperatureView(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType)

    @AddToEndSingle
    fun updateTemperatureView(max: Float, min: Float, type: TemperatureType)

    @AddToEndSingle
    fun showMaxTemperature(temperatureMax: String)

    @AddToEndSingle
    fun showMinTemperature(temperatureMin: String)

    @AddToEndSingle
    fun showRadioCelsius()

    @AddToEndSingle
    fun showRadioFahrenheit()

    @AddToEndSingle
    fun showIsShowAlert(showAlert: Boolean)

    @AddToEndSingle
    fun showSuccessMessage(message: String)

}
