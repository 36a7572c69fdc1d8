/*
 * Records each ThresholdEditView call as a command object and forwards it to all attached views,
 * so that a view attaching later can be brought up to date. Each method builds its command and
 * lets the queue apply the command's strategy in beforeApply. It then returns early when no view
 * is attached, calls every view, and finishes with afterApply. The inner command classes hold the
 * call arguments so the queue can replay them through apply.
 */
package com.dalvono.presentation.edituser.view

import com.dalvono.util.TemperatureType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Serves as the presenter's viewState. Presenters call these methods rather than the view, and the
 * queue in viewCommands is what carries state across view detachment.
 */
class `ThresholdEditView$$State` : MvpViewState<ThresholdEditView>(), ThresholdEditView {

    override fun showTipDialog() {
        val command = ShowTipDialogCommand()
        // Under OneExecution the command is queued here and removed in afterApply. If no view is
        // attached, it stays queued and runs once on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what leaves the command queued for a view that
        // attaches later.
        if (hasNotView()) return

        for (view in views) {
            view.showTipDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string identifies the command in the queue, and strategies match earlier commands by
     * this tag.
     */
    inner class ShowTipDialogCommand : ViewCommand<ThresholdEditView>("showTipDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showTipDialog()
        }
    }

    override fun initTemperatureView(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType) {
        val command = InitTemperatureViewCommand(max, min, high, moderate, type)
        // Under AddToEndSingle, beforeApply drops any earlier queued command with the same tag and
        // appends this one, so only the latest arguments are replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTemperatureView(max, min, high, moderate, type)
        }
        // For AddToEndSingle, afterApply leaves the command in the queue, so it is replayed to
        // views attached later.
        viewCommands.afterApply(command)
    }

    inner class InitTemperatureViewCommand(@JvmField val max: Float, @JvmField val min: Float, @JvmField val high: Float, @JvmField val moderate: Float, @JvmField val type: TemperatureType) : ViewCommand<ThresholdEditView>("initTemperatureView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.initTemperatureView(max, min, high, moderate, type)
        }
    }

    override fun updateTemperatureView(max: Float, min: Float, type: TemperatureType) {
        val command = UpdateTemperatureViewCommand(max, min, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateTemperatureView(max, min, type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command uses a different tag from initTemperatureView, so a queued init command is kept
     * alongside the latest update, and both replay in queue order.
     */
    inner class UpdateTemperatureViewCommand(@JvmField val max: Float, @JvmField val min: Float, @JvmField val type: TemperatureType) : ViewCommand<ThresholdEditView>("updateTemperatureView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.updateTemperatureView(max, min, type)
        }
    }

    override fun showMaxTemperature(temperatureMax: String) {
        val command = ShowMaxTemperatureCommand(temperatureMax)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMaxTemperature(temperatureMax)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Max and min use separate tags, so each keeps its own last value in the queue.
     */
    inner class ShowMaxTemperatureCommand(@JvmField val temperatureMax: String) : ViewCommand<ThresholdEditView>("showMaxTemperature", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showMaxTemperature(temperatureMax)
        }
    }

    override fun showMinTemperature(temperatureMin: String) {
        val command = ShowMinTemperatureCommand(temperatureMin)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMinTemperature(temperatureMin)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMinTemperatureCommand(@JvmField val temperatureMin: String) : ViewCommand<ThresholdEditView>("showMinTemperature", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showMinTemperature(temperatureMin)
        }
    }


    override fun showRadioCelsius() {
        val command = ShowRadioCelsiusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRadioCelsius()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Celsius and Fahrenheit have different tags, so both can sit in the queue. Calling Celsius,
     * then Fahrenheit, then Celsius leaves the order Fahrenheit, Celsius, and Celsius is the one
     * applied last on replay.
     */
    inner class ShowRadioCelsiusCommand : ViewCommand<ThresholdEditView>("showRadioCelsius", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showRadioCelsius()
        }
    }

    override fun showRadioFahrenheit() {
        val command = ShowRadioFahrenheitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRadioFahrenheit()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRadioFahrenheitCommand : ViewCommand<ThresholdEditView>("showRadioFahrenheit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showRadioFahrenheit()
        }
    }

    override fun showIsShowAlert(showAlert: Boolean) {
        val command = ShowIsShowAlertCommand(showAlert)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showIsShowAlert(showAlert)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last alert flag is kept for replay.
     */
    inner class ShowIsShowAlertCommand(@JvmField val showAlert: Boolean) : ViewCommand<ThresholdEditView>("showIsShowAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showIsShowAlert(showAlert)
        }
    }

    override fun showSuccessMessage(message: String) {
        val command = ShowSuccessMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other AddToEndSingle commands, the last success message stays queued and is
     * delivered again to a view that attaches later.
     */
    inner class ShowSuccessMessageCommand(@JvmField val message: String) : ViewCommand<ThresholdEditView>("showSuccessMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThresholdEditView) {
            view.showSuccessMessage(message)
        }
    }


}
