/*
 * Records every DashboardView call as a command and forwards it to the attached views, so the
 * screen can be restored after it detaches or is recreated. Each override wraps its arguments in
 * the matching inner ViewCommand and passes it to viewCommands.beforeApply. If no view is attached
 * it returns early; otherwise it calls the same method on every view in views and then calls
 * afterApply. Queued commands are repeated on a newly attached view through their apply methods,
 * in queue order. AddToEndSingleStrategy commands keep only their newest instance of each kind at
 * the end of the queue, while OneExecutionStateStrategy commands leave the queue once delivered.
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
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Serves the presenter as its DashboardView while holding the command queue for the real views.
 * Each method pairs with one inner command class, and the strategy class given to that command
 * must match the annotation on the interface method, or replay would differ from what the
 * interface declares.
 */
open class `DashboardView$$State` : MvpViewState<DashboardView>(), DashboardView {

    /**
     * Every override below follows the same steps as this one: wrap the call, queue it, deliver it
     * if a view is attached, then notify the strategy.
     */
    override fun showSubtitleBluetoothStatus(isEnabled: Boolean) {
        // The command stores isEnabled so the same call can be repeated later through its apply
        // method.
        val showSubtitleBluetoothStatusCommand =
            ShowSubtitleBluetoothStatusCommand(
                isEnabled
            )
        // This must run before delivery so that the queue is updated even when no view is
        // attached; AddToEndSingleStrategy drops any older command of this kind, so calls with
        // true and then false leave only the false command to replay.
        viewCommands.beforeApply(showSubtitleBluetoothStatusCommand)

        // Returning here skips delivery but not queuing: the command already sits in viewCommands
        // and reaches the view when one attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not just the first one.
        views.forEach {
            it.showSubtitleBluetoothStatus(isEnabled)
        }

        // Called only after delivery; with AddToEndSingleStrategy the command stays queued, while
        // OneExecutionStateStrategy removes it at this step.
        viewCommands.afterApply(showSubtitleBluetoothStatusCommand)
    }

    /**
     * The command holds the same User object that was passed in, and replay hands that object to
     * the view.
     */
    override fun showUser(user: User) {
        val showUserCommand = ShowUserCommand(user)
        viewCommands.beforeApply(showUserCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUser(user)
        }

        viewCommands.afterApply(showUserCommand)
    }

    /**
     * One-off notice: with no view attached it waits in the queue, and once delivered afterApply
     * removes it, so a recreated screen does not show it again.
     */
    override fun showAnotherUserConnected() {
        val showAnotherUserConnectedCommand =
            ShowAnotherUserConnectedCommand()
        viewCommands.beforeApply(showAnotherUserConnectedCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAnotherUserConnected()
        }

        viewCommands.afterApply(showAnotherUserConnectedCommand)
    }

    /**
     * The connected and disconnected layouts are separate commands, and both can be queued. Each
     * new call moves its kind to the end, so connected, disconnected, connected leaves
     * disconnected then connected, and replay ends on the connected layout.
     */
    override fun showConnectedViews() {
        val showConnectedViewsCommand = ShowConnectedViewsCommand()
        viewCommands.beforeApply(showConnectedViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showConnectedViews()
        }

        viewCommands.afterApply(showConnectedViewsCommand)
    }

    /**
     * Calling this after showConnectedViews puts it later in the queue, so a view that attaches
     * again ends in the disconnected layout.
     */
    override fun showDisconnectedViews() {
        val showDisconnectedViewsCommand =
            ShowDisconnectedViewsCommand()
        viewCommands.beforeApply(showDisconnectedViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDisconnectedViews()
        }

        viewCommands.afterApply(showDisconnectedViewsCommand)
    }

    /**
     * Only the latest exception text is kept; after two calls with different messages, only the
     * second is replayed.
     */
    override fun showExceptionViews(exception: String) {
        val showExceptionViewsCommand =
            ShowExceptionViewsCommand(
                exception
            )
        viewCommands.beforeApply(showExceptionViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showExceptionViews(exception)
        }

        viewCommands.afterApply(showExceptionViewsCommand)
    }

    /**
     * Paired with showExceptionViews; whichever of the two is later in the queue decides what a
     * replayed view ends with.
     */
    override fun hideExceptionViews() {
        val hideExceptionViewsCommand =
            HideExceptionViewsCommand()
        viewCommands.beforeApply(hideExceptionViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideExceptionViews()
        }

        viewCommands.afterApply(hideExceptionViewsCommand)
    }

    /**
     * All six values are captured in one command, so replay restores them together, and a newer
     * call replaces the whole set rather than single fields.
     */
    override fun showSensorBodyTemperatureView(
        currentTemperature: Float, temperatureType: TemperatureType, temperatureCondition: UserTemperatureCondition,
        temperatureIncrease: Int, sensorUpdatedTime: String, currentDuration: String
    ) {
        val showSensorBodyTemperatureViewCommand =
            ShowSensorBodyTemperatureViewCommand(
                currentTemperature, temperatureType,
                temperatureCondition, temperatureIncrease, sensorUpdatedTime, currentDuration
            )
        viewCommands.beforeApply(showSensorBodyTemperatureViewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSensorBodyTemperatureView(
                currentTemperature,
                temperatureType,
                temperatureCondition,
                temperatureIncrease,
                sensorUpdatedTime,
                currentDuration
            )
        }

        viewCommands.afterApply(showSensorBodyTemperatureViewCommand)
    }

    /**
     * This is a separate command from the body-temperature one, so a later time update is replayed
     * after it instead of replacing it.
     */
    override fun showSensorLastUpdated(sensorUpdatedTime: String) {
        val showSensorLastUpdatedCommand =
            ShowSensorLastUpdatedCommand(sensorUpdatedTime)
        viewCommands.beforeApply(showSensorLastUpdatedCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSensorLastUpdated(sensorUpdatedTime)
        }

        viewCommands.afterApply(showSensorLastUpdatedCommand)
    }

    /**
     * Duration and condition are stored as a pair and replaced together on the next call.
     */
    override fun showSensorDuration(
        duration: String,
        temperatureCondition: UserTemperatureCondition
    ) {
        val showSensorDurationCommand =
            ShowSensorDurationCommand(duration, temperatureCondition)
        viewCommands.beforeApply(showSensorDurationCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSensorDuration(duration, temperatureCondition)
        }

        viewCommands.afterApply(showSensorDurationCommand)
    }

    /**
     * Syncing state is queued even when no view is attached, so a screen that attaches during a
     * sync still receives it.
     */
    override fun showSyncingViews() {
        val showSyncingViewsCommand = ShowSyncingViewsCommand()
        viewCommands.beforeApply(showSyncingViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSyncingViews()
        }

        viewCommands.afterApply(showSyncingViewsCommand)
    }

    /**
     * Separate from showDisconnectedViews, so both may be queued and are replayed in the order
     * they were last called.
     */
    override fun showDisconnectedSearchingViews() {
        val showDisconnectedWithSearchingCommand =
            ShowDisconnectedSearchingViewsCommand()
        viewCommands.beforeApply(showDisconnectedWithSearchingCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDisconnectedSearchingViews()
        }

        viewCommands.afterApply(showDisconnectedWithSearchingCommand)
    }

    /**
     * If this follows showSyncingViews, replay shows the syncing state and then hides it, so the
     * hidden state is what remains.
     */
    override fun hideSyncingViews() {
        val hideSyncingViewsCommand = HideSyncingViewsCommand()
        viewCommands.beforeApply(hideSyncingViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideSyncingViews()
        }

        viewCommands.afterApply(hideSyncingViewsCommand)
    }

    /**
     * Max, min, high and moderate travel in one command; a later call replaces all four.
     */
    override fun showThermometerView(
        temperatureMax: Float, temperatureMin: Float,
        temperatureHigh: Float, temperatureModerate: Float
    ) {
        val showThermometerViewCommand = ShowThermometerViewCommand(
            temperatureMax, temperatureMin, temperatureHigh,
            temperatureModerate
        )
        viewCommands.beforeApply(showThermometerViewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showThermometerView(temperatureMax, temperatureMin, temperatureHigh, temperatureModerate)
        }

        viewCommands.afterApply(showThermometerViewCommand)
    }

    /**
     * minValue is stored with the reading, so replay passes the minimum given at this call, even
     * if showThermometerView was called since with a different min.
     */
    override fun showCurrentTemperatureOnThermometerView(
        condition: UserTemperatureCondition,
        currentTemperature: Float,
        minValue: Float
    ) {
        val showCurrentTemperatureOnThermometerViewCommand = ShowCurrentTemperatureOnThermometerViewCommand(
            condition,
            currentTemperature,
            minValue
        )
        viewCommands.beforeApply(showCurrentTemperatureOnThermometerViewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCurrentTemperatureOnThermometerView(condition, currentTemperature, minValue)
        }

        viewCommands.afterApply(showCurrentTemperatureOnThermometerViewCommand)
    }

    /**
     * A null drawable is queued and forwarded like any other value.
     */
    override fun showBackground(drawable: Drawable?) {
        val showBackgroundCommand =
            ShowBackgroundCommand(
                drawable
            )
        viewCommands.beforeApply(showBackgroundCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBackground(drawable)
        }

        viewCommands.afterApply(showBackgroundCommand)
    }

    /**
     * Kept as its own command, so show and hide background are replayed in the order they were
     * last called.
     */
    override fun hideBackground() {
        val hideBackgroundCommand =
            HideBackgroundCommand()
        viewCommands.beforeApply(hideBackgroundCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideBackground()
        }

        viewCommands.afterApply(hideBackgroundCommand)
    }

    /**
     * Unlike showEvents, this list is one-off: a view that attaches after delivery gets the
     * sensors only if showSensors is called again.
     */
    override fun showSensors(sensorItems: List<SensorItem>) {
        val showSensorsCommand =
            ShowSensorsCommand(
                sensorItems
            )
        viewCommands.beforeApply(showSensorsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSensors(sensorItems)
        }

        viewCommands.afterApply(showSensorsCommand)
    }

    /**
     * Pairs with showCurrentTemperatureOnThermometerView; the later of the two is replayed last.
     */
    override fun hideCurrentTemperatureOnThermometerView() {
        val hideCurrentTemperatureOnThermometerViewCommand =
            HideCurrentTemperatureOnThermometerViewCommand()
        viewCommands.beforeApply(hideCurrentTemperatureOnThermometerViewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideCurrentTemperatureOnThermometerView()
        }

        viewCommands.afterApply(hideCurrentTemperatureOnThermometerViewCommand)
    }

    /**
     * The connect prompt is queued for replay in the same way as the other layout states.
     */
    override fun showConnectViews() {
        val showConnectViewsCommand = ShowConnectViewsCommand()
        viewCommands.beforeApply(showConnectViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showConnectViews()
        }

        viewCommands.afterApply(showConnectViewsCommand)
    }

    /**
     * Queued and replayed after any earlier showSensorBodyTemperatureView, so the last of the two
     * calls decides the replayed state.
     */
    override fun hideSensorBodyTemperatureView() {
        val hideSensorBodyTemperatureView =
            HideSensorBodyTemperatureViewCommand()
        viewCommands.beforeApply(hideSensorBodyTemperatureView)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideSensorBodyTemperatureView()
        }

        viewCommands.afterApply(hideSensorBodyTemperatureView)
    }

    /**
     * Paired with showConnectViews; the call made last is the one a newly attached view sees at
     * the end of replay.
     */
    override fun hideConnectViews() {
        val hideConnectViewsCommand = HideConnectViewsCommand()
        viewCommands.beforeApply(hideConnectViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideConnectViews()
        }

        viewCommands.afterApply(hideConnectViewsCommand)
    }

    /**
     * Stored with AddToEndSingleStrategy, so besides the views attached now, a view that attaches
     * later also receives runSync during replay.
     */
    override fun runSync() {
        val runSyncCommand = RunSyncCommand()
        viewCommands.beforeApply(runSyncCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.runSync()
        }

        viewCommands.afterApply(runSyncCommand)
    }

    /**
     * The event list passed here stays in the queue and is handed again to each view that
     * attaches.
     */
    override fun showEvents(events: List<EventDomain>) {
        val showEventsCommand =
            ShowEventsCommand(events)
        viewCommands.beforeApply(showEventsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEvents(events)
        }

        viewCommands.afterApply(showEventsCommand)
    }

    /**
     * index and chartType are stored together; only the last selection is replayed.
     */
    override fun selectedTab(index: Int, chartType: ChartType) {
        val selectedTabCommand = SelectedTabCommand(index, chartType)
        viewCommands.beforeApply(selectedTabCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.selectedTab(index, chartType)
        }

        viewCommands.afterApply(selectedTabCommand)
    }

    /**
     * Axis bounds, thresholds and data are captured in one command, so replay redraws the chart
     * from the last call's values.
     */
    override fun initChart(chartType: ChartType, yMax: Float, yMin: Float, yHigh: Float, yModerate: Float, data: List<TemperatureData>) {
        val initChartCommand =
            InitChartCommand(chartType, yMax, yMin, yHigh, yModerate, data)
        viewCommands.beforeApply(initChartCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initChart(chartType, yMax, yMin, yHigh, yModerate, data)
        }

        viewCommands.afterApply(initChartCommand)
    }

    /**
     * One-off dialog: the nullable temperature and color id are forwarded unchanged, and the
     * dialog is not shown again after recreation.
     */
    override fun showEventDialog(eventsMedications: List<EventMedicationDomain>, temperature: TemperatureData?, temperatureColorId: Int?) {
        val showEventDialogCommand =
            ShowEventDialogCommand(
                eventsMedications,
                temperature,
                temperatureColorId
            )
        viewCommands.beforeApply(showEventDialogCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEventDialog(eventsMedications, temperature, temperatureColorId)
        }

        viewCommands.afterApply(showEventDialogCommand)
    }

    /**
     * eventId is passed through unchanged; being one-off, this dialog is not reopened on replay.
     */
    override fun showDeleteEventDialog(eventId: Long) {
        val showDeleteEventDialogCommand =
            ShowDeleteEventDialogCommand(eventId)
        viewCommands.beforeApply(showDeleteEventDialogCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDeleteEventDialog(eventId)
        }

        viewCommands.afterApply(showDeleteEventDialogCommand)
    }

    /**
     * Delivered once per call; if no view is attached, the message waits in the queue for the
     * first view that attaches.
     */
    override fun showToastMessage(message: String) {
        val showToastMessageCommand =
            ShowToastMessageCommand(
                message
            )
        viewCommands.beforeApply(showToastMessageCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToastMessage(message)
        }

        viewCommands.afterApply(showToastMessageCommand)
    }

    /**
     * Replayed after recreation, so a newly attached view also receives scrollChart.
     */
    override fun scrollChart() {
        val scrollChartCommand = ScrollChartCommand()
        viewCommands.beforeApply(scrollChartCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.scrollChart()
        }

        viewCommands.afterApply(scrollChartCommand)
    }

    /**
     * Only the latest command of this kind is kept, and it is replayed on attach.
     */
    override fun showAnotherSensorConnected() {
        val showAnotherSensorConnectedCommand = ShowAnotherSensorConnectedCommand()
        viewCommands.beforeApply(showAnotherSensorConnectedCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAnotherSensorConnected()
        }

        viewCommands.afterApply(showAnotherSensorConnectedCommand)
    }

    /**
     * The previous username is stored in the command, and the dialog is delivered once only.
     */
    override fun showDisconnectFromPreviousUserDialog(previousUsername: String) {
        val showDisconnectFromPreviousUserDialogCommand =
            ShowDisconnectFromPreviousUserDialogCommand(previousUsername)
        viewCommands.beforeApply(showDisconnectFromPreviousUserDialogCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDisconnectFromPreviousUserDialog(previousUsername)
        }

        viewCommands.afterApply(showDisconnectFromPreviousUserDialogCommand)
    }

    /**
     * Same one-off delivery as the previous-user dialog; the username is held only until a view
     * receives it.
     */
    override fun showSwitchSensorTimeoutDialog(username: String) {
        val showSwitchSensorTimeoutDialogCommand =
            ShowSwitchSensorTimeoutDialogCommand(username)
        viewCommands.beforeApply(showSwitchSensorTimeoutDialogCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSwitchSensorTimeoutDialog(username)
        }

        viewCommands.afterApply(showSwitchSensorTimeoutDialogCommand)
    }

    /**
     * Show and hide searching are separate kinds, so the later call decides the replayed state:
     * show then hide replays as hidden.
     */
    override fun showSearchingSensorViews() {
        val showSearchingSensorViewsCommand =
            ShowSearchingSensorViewsCommand()
        viewCommands.beforeApply(showSearchingSensorViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSearchingSensorViews()
        }

        viewCommands.afterApply(showSearchingSensorViewsCommand)
    }

    override fun hideSearchingSensorViews() {
        val hideSearchingSensorViewsCommand =
            HideSearchingSensorViewsCommand()
        viewCommands.beforeApply(hideSearchingSensorViewsCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideSearchingSensorViews()
        }

        viewCommands.afterApply(hideSearchingSensorViewsCommand)
    }

    /**
     * Kept for replay, so the searching notice reappears on a view that attaches later unless a
     * later command covers it.
     */
    override fun showAnotherSensorSearching() {
        val showAnotherSensorSearchingCommand =
            ShowAnotherSensorSearchingCommand()
        viewCommands.beforeApply(showAnotherSensorSearchingCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAnotherSensorSearching()
        }

        viewCommands.afterApply(showAnotherSensorSearchingCommand)
    }

    /**
     * No arguments are stored; the queued command only repeats the call.
     */
    override fun updateDataRange() {
        val updateDataRangeCommand =
            UpdateDataRangeCommand()
        viewCommands.beforeApply(updateDataRangeCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateDataRange()
        }

        viewCommands.afterApply(updateDataRangeCommand)
    }

    /**
     * Each inner command keeps the arguments of one call and repeats it on a given view through
     * apply. The first constructor argument is a tag string, and the second names the strategy
     * that governs the command in the queue.
     */
    inner class ShowUserCommand(val user: User) :
        ViewCommand<DashboardView>(
            "showUser",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showUser(user)
        }
    }

    /**
     * OneExecutionStateStrategy here matches the OneExecution annotation on the interface method.
     */
    inner class ShowAnotherUserConnectedCommand :
        ViewCommand<DashboardView>(
            "showAnotherUserConnected",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showAnotherUserConnected()
        }
    }

    /**
     * Because it is inner, each command also holds a reference to this view state object.
     */
    inner class ShowSubtitleBluetoothStatusCommand(val isEnabled: Boolean) :
        ViewCommand<DashboardView>(
            "showSubtitleBluetoothStatus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showSubtitleBluetoothStatus(isEnabled)
        }
    }

    /**
     * It has no fields, so every instance is interchangeable and only its position in the queue
     * matters.
     */
    inner class ShowConnectedViewsCommand :
        ViewCommand<DashboardView>("showConnectedViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showConnectedViews()
        }
    }

    inner class ShowDisconnectedViewsCommand :
        ViewCommand<DashboardView>("showDisconnectedViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showDisconnectedViews()
        }
    }

    /**
     * Holds the exception text that is shown again on replay.
     */
    inner class ShowExceptionViewsCommand(val exception: String) :
        ViewCommand<DashboardView>("showExceptionViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showExceptionViews(exception)
        }
    }

    inner class HideExceptionViewsCommand :
        ViewCommand<DashboardView>("hideExceptionViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.hideExceptionViews()
        }
    }

    /**
     * Field order must match the interface parameters, because apply passes them by position.
     */
    inner class ShowSensorBodyTemperatureViewCommand(
        val currentTemperature: Float, val temperatureType: TemperatureType,
        val temperatureCondition: UserTemperatureCondition, val temperatureIncrease: Int,
        val sensorUpdatedTime: String, val currentDuration: String
    ) : ViewCommand<DashboardView>(
        "showSensorBodyTemperatureView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DashboardView) {
            view.showSensorBodyTemperatureView(
                currentTemperature,
                temperatureType,
                temperatureCondition,
                temperatureIncrease,
                sensorUpdatedTime,
                currentDuration
            )
        }
    }

    inner class ShowSensorLastUpdatedCommand(val sensorUpdatedTime: String) :
        ViewCommand<DashboardView>(
            "showSensorLastUpdated",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showSensorLastUpdated(sensorUpdatedTime)
        }
    }

    /**
     * The condition is kept beside the duration so that both reach the view in one call.
     */
    inner class ShowSensorDurationCommand(
        val duration: String,
        val temperatureCondition: UserTemperatureCondition
    ) : ViewCommand<DashboardView>(
        "showSensorDuration",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DashboardView) {
            view.showSensorDuration(duration, temperatureCondition)
        }
    }

    inner class ShowSyncingViewsCommand :
        ViewCommand<DashboardView>("showSyncingViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showSyncingViews()
        }
    }

    inner class ShowDisconnectedSearchingViewsCommand :
        ViewCommand<DashboardView>(
            "showDisconnectedSearchingViews",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showDisconnectedSearchingViews()
        }
    }

    inner class HideSyncingViewsCommand :
        ViewCommand<DashboardView>("hideSyncingViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.hideSyncingViews()
        }
    }

    /**
     * apply passes the four values in the same order the override received them.
     */
    inner class ShowThermometerViewCommand(
        val temperatureMax: Float, val temperatureMin: Float,
        val temperatureHigh: Float, val temperatureModerate: Float
    ) :
        ViewCommand<DashboardView>("showThermometerView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showThermometerView(
                temperatureMax, temperatureMin, temperatureHigh, temperatureModerate
            )
        }
    }

    /**
     * Stores the reading together with the minimum used alongside it.
     */
    inner class ShowCurrentTemperatureOnThermometerViewCommand(
        val condition: UserTemperatureCondition, val currentTemperature: Float, val minValue: Float
    ) :
        ViewCommand<DashboardView>("showCurrentTemperatureOnThermometerView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showCurrentTemperatureOnThermometerView(condition, currentTemperature, minValue)
        }
    }

    inner class HideCurrentTemperatureOnThermometerViewCommand :
        ViewCommand<DashboardView>("hideCurrentTemperatureOnThermometerView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.hideCurrentTemperatureOnThermometerView()
        }
    }

    /**
     * drawable stays nullable here so that a null background can be replayed.
     */
    inner class ShowBackgroundCommand(val drawable: Drawable?) :
        ViewCommand<DashboardView>("showBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showBackground(drawable)
        }
    }

    inner class HideBackgroundCommand :
        ViewCommand<DashboardView>("hideBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.hideBackground()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, matching the OneExecution annotation on showSensors.
     */
    inner class ShowSensorsCommand(val sensorItems: List<SensorItem>) :
        ViewCommand<DashboardView>("showSensors", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showSensors(sensorItems)
        }
    }

    inner class HideSensorBodyTemperatureViewCommand :
        ViewCommand<DashboardView>(
            "hideSensorBodyTemperatureView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.hideSensorBodyTemperatureView()
        }
    }

    inner class ShowConnectViewsCommand :
        ViewCommand<DashboardView>("showConnectViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showConnectViews()
        }
    }

    inner class HideConnectViewsCommand :
        ViewCommand<DashboardView>("hideConnectViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.hideConnectViews()
        }
    }

    /**
     * An argument-free command with AddToEndSingleStrategy, so at most one instance of it stays
     * queued.
     */
    inner class RunSyncCommand :
        ViewCommand<DashboardView>("runSync", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.runSync()
        }
    }

    /**
     * The events list is held by the command for as long as it stays queued.
     */
    inner class ShowEventsCommand(val events: List<EventDomain>) :
        ViewCommand<DashboardView>("showEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showEvents(events)
        }
    }

    /**
     * One selection is held at a time; a new call replaces both the index and the chart type.
     */
    inner class SelectedTabCommand(val index: Int, val chartType: ChartType) :
        ViewCommand<DashboardView>("selectedTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.selectedTab(index, chartType)
        }
    }

    /**
     * data is held by reference for as long as the command stays queued.
     */
    inner class InitChartCommand(
        val chartType: ChartType, val yMax: Float, val yMin: Float, val yHigh: Float, val yModerate: Float, val data: List<TemperatureData>
    ) :
        ViewCommand<DashboardView>("initChart", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.initChart(chartType, yMax, yMin, yHigh, yModerate, data)
        }
    }

    /**
     * Null temperature fields are stored as null and passed on unchanged.
     */
    inner class ShowEventDialogCommand(
        val eventsMedications: List<EventMedicationDomain>, val temperature: TemperatureData?, val temperatureColorId: Int?
    ) :
        ViewCommand<DashboardView>("showEventDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showEventDialog(eventsMedications, temperature, temperatureColorId)
        }
    }

    /**
     * Only the id is kept, and it leaves the queue once a view has received it.
     */
    inner class ShowDeleteEventDialogCommand(val eventId: Long) :
        ViewCommand<DashboardView>("showDeleteEventDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showDeleteEventDialog(eventId)
        }
    }

    /**
     * The message stays in the queue only until a view has received it.
     */
    inner class ShowToastMessageCommand(val message: String) :
        ViewCommand<DashboardView>("showToastMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.showToastMessage(message)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so repeated scroll calls collapse into one queued command.
     */
    inner class ScrollChartCommand : ViewCommand<DashboardView>("scrollChart", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) {
            view.scrollChart()
        }
    }

    /**
     * Argument-free and kept for replay, like the other sensor-state notices.
     */
    inner class ShowAnotherSensorConnectedCommand :
        ViewCommand<DashboardView>(
            "showAnotherSensorConnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showAnotherSensorConnected()
        }
    }

    /**
     * With the one-off strategy, the stored name leaves the queue after delivery.
     */
    inner class ShowDisconnectFromPreviousUserDialogCommand(val previousUsername: String) :
        ViewCommand<DashboardView>(
            "showDisconnectFromPreviousUserDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showDisconnectFromPreviousUserDialog(previousUsername)
        }
    }

    /**
     * Holds the username until the one-off dialog has been delivered.
     */
    inner class ShowSwitchSensorTimeoutDialogCommand(val username: String) :
        ViewCommand<DashboardView>(
            "showSwitchSensorTimeoutDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showSwitchSensorTimeoutDialog(username)
        }
    }

    /**
     * Queued as lasting state alongside its hide counterpart below.
     */
    inner class ShowSearchingSensorViewsCommand :
        ViewCommand<DashboardView>(
            "showSearchingSensorViews",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showSearchingSensorViews()
        }
    }

    /**
     * A separate kind from the show command, so each keeps its own latest position in the queue.
     */
    inner class HideSearchingSensorViewsCommand :
        ViewCommand<DashboardView>(
            "hideSearchingSensorViews",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.hideSearchingSensorViews()
        }
    }

    /**
     * Argument-free and kept for replay to any view that attaches later.
     */
    inner class ShowAnotherSensorSearchingCommand :
        ViewCommand<DashboardView>(
            "showAnotherSensorSearching",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.showAnotherSensorSearching()
        }
    }

    /**
     * Like the other commands, its strategy must stay in step with the annotation on the interface
     * method.
     */
    inner class UpdateDataRangeCommand :
        ViewCommand<DashboardView>(
            "updateDataRange",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DashboardView) {
            view.updateDataRange()
        }
    }
}
