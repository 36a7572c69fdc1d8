/*
 * Buffers calls on the threshold screen's view interface so they reach the attached views now and
 * replay to views attached later. Each override wraps its arguments in a command, queues it with
 * viewCommands.beforeApply, forwards the call to every attached view, then lets afterApply trim
 * the queue by the command's strategy. With no view attached the method returns after queuing, and
 * the command is later replayed through its apply method. One-execution commands leave the queue
 * after running once, while add-to-end-single commands replace earlier ones of the same class.
 */
package com.dalvono.presentation.user.threshold

import com.dalvono.util.TemperatureType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by this exact class name
class `UserThresholdView$$State` : MvpViewState<UserThresholdView>(), UserThresholdView {

    /* TipDialog Show  */
    override fun showTipDialog() {
        val command = ShowTipDialogCommand()
        // Queuing comes before the view check so the dialog request is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        // With no view attached the method exits here and skips afterApply, so the command stays
        // queued until a view attaches and it is replayed.
        if (hasNotView()) return
        views.forEach { it.showTipDialog() }

        // Under the one-execution strategy this removes the command again, so the tip dialog is
        // not shown a second time when a view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * The name and strategy class passed here decide how Moxy queues this command, and apply is
     * what runs when it is replayed.
     */
    inner class ShowTipDialogCommand : ViewCommand<UserThresholdView>("showTipDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showTipDialog()
        }
    }

    /**
     * Only the newest init call survives in the queue, because add-to-end-single drops an earlier
     * InitTemperatureViewCommand before appending this one. For example, calling with max 40 and
     * then 45 replays only 45 to a new view.
     */
    override fun initTemperatureView(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType) {
        val command = InitTemperatureViewCommand(max, min, high, moderate, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.initTemperatureView(max, min, high, moderate, type) }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the arguments as fields so the call can be rebuilt exactly when the queued command is
     * applied.
     */
    inner class InitTemperatureViewCommand(
            val max: Float,
            val min: Float,
            val high: Float,
            val moderate: Float,
            val type: TemperatureType

    ) : ViewCommand<UserThresholdView>("initTemperatureView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.initTemperatureView(max, min, high, moderate, type)
        }
    }

    /* Update temperature view  */
    override fun updateTemperatureView(max: Float, min: Float, type: TemperatureType) {
        // The strategy matches by command class, so an update never replaces the stored init
        // command. Both are replayed, ordered by when each was last called.
        val command = UpdateTemperatureViewCommand(max, min, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.updateTemperatureView(max, min, type) }

        viewCommands.afterApply(command)
    }

    inner class UpdateTemperatureViewCommand(
            val max: Float,
            val min: Float,
            val type: TemperatureType
    ) : ViewCommand<UserThresholdView>("updateTemperatureView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.updateTemperatureView(max, min, type)
        }
    }

    /* Show temperature max */
    override fun showMaxTemperature(temperatureMax: String) {
        // The text is stored as given, so a view attached later sees the last string passed in.
        val command = ShowMaxTemperatureCommand(temperatureMax)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMaxTemperature(temperatureMax) }

        viewCommands.afterApply(command)
    }

    inner class ShowMaxTemperatureCommand(
            val temperatureMax: String
    ) : ViewCommand<UserThresholdView>("showMaxTemperature", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showMaxTemperature(temperatureMax)
        }
    }

    /* Show temperature min */
    override fun showMinTemperature(temperatureMin: String) {
        val command = ShowMinTemperatureCommand(temperatureMin)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMinTemperature(temperatureMin) }

        viewCommands.afterApply(command)
    }

    inner class ShowMinTemperatureCommand(
            val temperatureMin: String
    ) : ViewCommand<UserThresholdView>("showMinTemperature", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showMinTemperature(temperatureMin)
        }
    }

    /* Show Radio Celsius  */
    override fun showRadioCelsius() {
        // Celsius and Fahrenheit are separate command classes, so neither removes the other from
        // the queue. After both are called, a new view receives both, in the order they were last
        // called.
        val command = ShowRadioCelsiusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showRadioCelsius() }

        viewCommands.afterApply(command)
    }

    inner class ShowRadioCelsiusCommand : ViewCommand<UserThresholdView>("showRadioCelsius", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showRadioCelsius()
        }
    }

    /* Show Radio Fahrenheit */
    override fun showRadioFahrenheit() {
        val command = ShowRadioFahrenheitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showRadioFahrenheit() }

        viewCommands.afterApply(command)
    }

    inner class ShowRadioFahrenheitCommand : ViewCommand<UserThresholdView>("showRadioFahrenheit", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showRadioFahrenheit()
        }
    }

    /* Show alert flag  */
    override fun showIsShowAlert(showAlert: Boolean) {
        // Only the last flag value is kept for replay.
        val command = ShowIsShowAlertCommand(showAlert)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showIsShowAlert(showAlert) }

        viewCommands.afterApply(command)
    }

    inner class ShowIsShowAlertCommand(
            val showAlert: Boolean
    ) : ViewCommand<UserThresholdView>("showIsShowAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showIsShowAlert(showAlert)
        }
    }

    /* Show progress bar  */
    override fun showThermometerProgress(isVisible: Boolean) {
        // The last visibility value is the one replayed, so a hide after a show leaves a newly
        // attached view with the progress hidden.
        val command = ShowThermometerProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showThermometerProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class ShowThermometerProgressCommand(
            val isVisible: Boolean
    ) : ViewCommand<UserThresholdView>("showThermometerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserThresholdView) {
            view.showThermometerProgress(isVisible)
        }
    }
}
