/*
 * Declares the calls a dashboard presenter can make on its screen, and tags each one with a Moxy
 * state strategy. Methods marked AddToEndSingle describe lasting screen state: the newest call of
 * each is kept and repeated when a view attaches. Methods marked OneExecution are one-off effects,
 * such as dialogs and toasts, that are delivered once. Show and hide methods are separate calls,
 * so their order decides what stays visible.
 */
package com.dalvono.presentation.dashboard

import android.graphics.drawable.Drawable
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.ui.dashboard.model.SensorItem
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.ui.model.User
import com.dalvono.ui.views.ChartType
import com.dalvono.util.TemperatureType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * DashboardView$$State in this package overrides every method here to queue and forward it, so any
 * method added here needs a matching override and command there, with the same strategy.
 */
interface DashboardView : MvpView {

    /**
     * This is lasting state: only the newest flag is kept and repeated to a view that attaches
     * again.
     */
    @AddToEndSingle
    fun showSubtitleBluetoothStatus(isEnabled: Boolean)

    // Show current user
    @AddToEndSingle
    fun showUser(user: User)

    /**
     * Carries no data; only the fact that it was called is queued and repeated.
     */
    @AddToEndSingle
    fun updateDataRange()

    // Show connected views
    @AddToEndSingle
    fun showConnectedViews()

    // Show disconnected views
    @AddToEndSingle
    fun showDisconnectedViews()

    // Show disconnected views plus searching sensor labels
    @AddToEndSingle
    fun showDisconnectedSearchingViews()

    // Show disconnected views plus syncing label
    @AddToEndSingle
    fun showSyncingViews()

    @AddToEndSingle
    fun hideSyncingViews()

    // Show disconnected views plus exception label
    @AddToEndSingle
    fun showExceptionViews(exception: String)

    // Hide exception label
    @AddToEndSingle
    fun hideExceptionViews()

    // Show sensor body temperature
    @AddToEndSingle
    fun showSensorBodyTemperatureView(currentTemperature: Float, temperatureType: TemperatureType, temperatureCondition: UserTemperatureCondition,
                                      temperatureIncrease: Int, sensorUpdatedTime: String, currentDuration: String)

    // Update sensor last updated time
    @AddToEndSingle
    fun showSensorLastUpdated(sensorUpdatedTime: String)

    // Update sensor duration time
    @AddToEndSingle
    fun showSensorDuration(duration: String, temperatureCondition: UserTemperatureCondition)

    // Hide sensor body temperature
    @AddToEndSingle
    fun hideSensorBodyTemperatureView()

    /**
     * The four scale values arrive together, so one replayed call restores the whole scale.
     */
    @AddToEndSingle
    fun showThermometerView(temperatureMax: Float, temperatureMin: Float, temperatureHigh: Float, temperatureModerate: Float)

    @AddToEndSingle
    fun showCurrentTemperatureOnThermometerView(condition: UserTemperatureCondition, currentTemperature: Float, minValue: Float)

    @AddToEndSingle
    fun hideCurrentTemperatureOnThermometerView()

    @AddToEndSingle
    fun showBackground(drawable: Drawable?)

    @AddToEndSingle
    fun hideBackground()

    // Show sensors
    @OneExecution
    fun showSensors(sensorItems: List<SensorItem>)

    // Show disconnected views plus connect label
    @AddToEndSingle
    fun showConnectViews()

    // Hide connect label
    @AddToEndSingle
    fun hideConnectViews()

    // Run sync
    @AddToEndSingle
    fun runSync()

    // Show events
    @AddToEndSingle
    fun showEvents(events: List<EventDomain>)

    // Show selected tab
    @AddToEndSingle
    fun selectedTab(index: Int, chartType: ChartType)

    /**
     * The replayed call brings back the last data list and axis values, so the chart can be
     * rebuilt after the screen is recreated.
     */
    @AddToEndSingle
    fun initChart(chartType: ChartType, yMax: Float, yMin: Float, yHigh: Float, yModerate: Float, data: List<TemperatureData>)

    /**
     * One-off: the dialog is shown once and not reopened when the screen is recreated; temperature
     * and temperatureColorId may be null.
     */
    @OneExecution
    fun showEventDialog(eventsMedications: List<EventMedicationDomain>, temperature: TemperatureData?, temperatureColorId: Int?)

    @OneExecution
    fun showDeleteEventDialog(eventId: Long)

    @OneExecution
    fun showToastMessage(message: String)

    @AddToEndSingle
    fun hideSearchingSensorViews()

    @AddToEndSingle
    fun showSearchingSensorViews()


    /**
     * Queued like state, so a view that attaches later also gets this call when the queue is
     * replayed.
     */
    @AddToEndSingle
    fun scrollChart()

    @AddToEndSingle
    fun showAnotherSensorConnected()

    @AddToEndSingle
    fun showAnotherSensorSearching()

    @OneExecution
    fun showDisconnectFromPreviousUserDialog(previousUsername: String)

    @OneExecution
    fun showSwitchSensorTimeoutDialog(username: String)

    @OneExecution
    fun showAnotherUserConnected()
}
