package com.dalvono.presentation.user.threshold

import com.dalvono.util.TemperatureType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Presenters call these commands; the Moxy view state replays them, so a recreated view gets the
 * latest call of each AddToEndSingle command, while OneExecution commands never replay.
 */
interface UserThresholdView : MvpView {

    // region Commands
    /* TipDialog Show  */
    @OneExecution
    fun showTipDialog()

    /* Init temperature view  */
    @AddToEndSingle
    fun initTemperatureView(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType)

    /* Update temperature view  */
    @AddToEndSingle
    fun updateTemperatureView(max: Float, min: Float, type: TemperatureType)

    /* Show temperature max */
    @AddToEndSingle
    fun showMaxTemperature(temperatureMax: String)

    /* Show temperature min */
    @AddToEndSingle
    fun showMinTemperature(temperatureMin: String)

    /* Show Radio Celsius  */
    @AddToEndSingle
    fun showRadioCelsius()

    /* Show Radio Fahrenheit */
    @AddToEndSingle
    fun showRadioFahrenheit()

    /* Show alert flag  */
    @AddToEndSingle
    fun showIsShowAlert(showAlert: Boolean)

    /* Show progress bar  */
    @AddToEndSingle
    fun showThermometerProgress(isVisible: Boolean)
    // endregion

}
