/*
 * Defines the view contract for the report-creation screen, covering progress, unit radio buttons,
 * toasts, the date range, measurement dates, the report button and sharing a report file.
 * One-execution commands are delivered once. Add-to-end-single commands are replayed to a view
 * that attaches later.
 */
package com.dalvono.presentation.createreport

import java.io.File

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.DateTime

interface CreateReportView : MvpView {

    @OneExecution
    fun showProgress()

    @OneExecution
    fun hideProgress()

    /**
     * These two and showRadioFahrenheit are the only calls kept for replay, so a recreated view
     * gets its last unit selection back.
     */
    @AddToEndSingle
    fun showRadioCelsius()

    @AddToEndSingle
    fun showRadioFahrenheit()

    @OneExecution
    fun showToastMessage(message: String)

    @OneExecution
    fun showDateRange(
        start: String,
        end: String,
        range: String,
        beautifulRange: String
    )

    @OneExecution
    fun shareTemperatureReport(file: File)

    @OneExecution
    fun setMeasurementsEvents(dates: List<DateTime>)

    @OneExecution
    fun changeReportButtonState(isEnabled: Boolean)
}
