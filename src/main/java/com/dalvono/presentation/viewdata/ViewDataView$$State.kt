/*
 * Turns each ViewDataView call into a Moxy command, so the presenter can call the view whether or
 * not a screen is attached. Each override builds its command and passes it to
 * viewCommands.beforeApply, which applies the command's strategy to the stored queue. It then
 * forwards the call to every attached view and finally calls afterApply. When no view is attached,
 * the method returns right after beforeApply, and the command stays queued for MvpViewState to
 * replay on the next attach. The strategy class given to each ViewCommand constructor matches the
 * annotation on the same method in ViewDataView.
 */
package com.dalvono.presentation.viewdata

import android.view.View
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.model.Temperature
import com.mikepenz.fastadapter.IItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view the presenter holds. The inherited views set holds the screens attached at the
 * moment, and viewCommands holds the commands kept for replay.
 */
class `ViewDataView$$State` constructor() : MvpViewState<ViewDataView>(), ViewDataView {


    /**
     * Stores only the event id. Under OneExecutionStateStrategy the command stays queued until a
     * view applies it and is then removed, so the dialog request is not replayed on a later
     * attach.
     */
    inner class ShowDeleteEventDialogCommand(val eventId: Long) : ViewCommand<ViewDataView>("showDeleteEventDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showDeleteEventDialog(eventId)
        }
    }

    /**
     * The command keeps a reference to an Android View; it runs once and leaves the queue, so that
     * View is not kept alive with it.
     */
    inner class ShowContextMenuCommand(val eventItem: EventItem, val view: View) : ViewCommand<ViewDataView>("showContextMenu", OneExecutionStateStrategy::class.java) {
        /**
         * Here this.view is the Android View property, while the bare name view is the
         * ViewDataView parameter that shadows it. Dropping this. would pass the wrong object and
         * fail to compile.
         */
        override fun apply(view: ViewDataView) {
            view.showContextMenu(eventItem, this.view)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier queued command of this kind before adding this one,
     * and afterApply leaves it queued. Only the latest flag survives and is replayed to each newly
     * attached view: for example, setBackIcon(true) then setBackIcon(false) leaves one command
     * holding false.
     */
    inner class SetBackIconCommand(val disabled: Boolean) : ViewCommand<ViewDataView>("setBackIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.setBackIcon(disabled)
        }
    }

    /**
     * Kept the same way as SetBackIconCommand but as its own kind, so a forward flag never
     * replaces a back flag or the other way round.
     */
    inner class SetForwardIconCommand(val disabled: Boolean) : ViewCommand<ViewDataView>("setForwardIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.setForwardIcon(disabled)
        }
    }

    /**
     * The day may be null and is passed to the view unchanged. Because the strategy keeps just the
     * latest such command and never removes it, the last empty-timeline call is replayed on every
     * attach.
     */
    inner class ShowTimelineEmptyCommand(val day: String?) : ViewCommand<ViewDataView>("showTimelineEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showTimelineEmpty(day)
        }
    }

    /**
     * Carries no data. Two calls made while detached leave two commands, both applied in call
     * order on the next attach and then removed.
     */
    inner class SelectTwelveTabCommand : ViewCommand<ViewDataView>("selectTwelveTab", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectTwelveTab()
        }
    }

    inner class SelectTwentyFourTabCommand : ViewCommand<ViewDataView>("selectTwentyFourTab", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectTwentyFourTab()
        }
    }

    inner class SelectSevenDaysTabCommand : ViewCommand<ViewDataView>("selectSevenDaysTab", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectSevenDaysTab()
        }
    }

    inner class HideTimelineCommand : ViewCommand<ViewDataView>("hideTimeline", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.hideTimeline()
        }
    }

    inner class HideProgressCommand : ViewCommand<ViewDataView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ViewDataView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showProgress()
        }
    }

    inner class ShowTimelineItemsCommand(val timeline: List<@JvmSuppressWildcards IItem<*>>, val day: String) : ViewCommand<ViewDataView>("showTimelineItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showTimelineItems(timeline, day)
        }
    }

    /**
     * Both strings are stored as given and replayed once, in the order they were passed.
     */
    inner class ShowDateTimeCommand(val dates: String, val time: String) : ViewCommand<ViewDataView>("showDateTime", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showDateTime(dates, time)
        }
    }

    /**
     * The five strings are stored and forwarded in the interface's parameter order. Reordering
     * them here or in apply would hand the view the wrong label for each range.
     */
    inner class ShowTemperatureRangeCommand(val high: String, val moderate: String, val normal: String, val noData: String, val total: String) : ViewCommand<ViewDataView>("showTemperatureRange", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showTemperatureRange(high, moderate, normal, noData, total)
        }
    }

    /**
     * Queued in call order with the other one-time commands. A reset called after showChart while
     * detached is therefore replayed after the chart, not before it.
     */
    inner class ResetViewsCommand : ViewCommand<ViewDataView>("resetViews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.resetViews()
        }
    }

    inner class SelectNoDataTemperatureCommand : ViewCommand<ViewDataView>("selectNoDataTemperature", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectNoDataTemperature()
        }
    }

    inner class SelectLowTemperatureCommand : ViewCommand<ViewDataView>("selectLowTemperature", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectLowTemperature()
        }
    }

    inner class SelectModerateTemperatureCommand : ViewCommand<ViewDataView>("selectModerateTemperature", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectModerateTemperature()
        }
    }

    inner class SelectHighTemperatureCommand : ViewCommand<ViewDataView>("selectHighTemperature", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.selectHighTemperature()
        }
    }

    /**
     * The four counts are stored and forwarded unchanged. Nothing here sums or checks them, so
     * zero or negative values reach the view as given.
     */
    inner class ShowChartCommand(val highTemperature: Long, val moderateTemperature: Long, val lowTemperature: Long, val noData: Long) : ViewCommand<ViewDataView>("showChart", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showChart(highTemperature, moderateTemperature, lowTemperature, noData)
        }
    }

    inner class ShowEmptyViewsCommand : ViewCommand<ViewDataView>("showEmptyViews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showEmptyViews()
        }
    }

    /**
     * Holds the type string until a view applies it once.
     */
    inner class ShowTemperatureTypeCommand(val temperatureType: String) : ViewCommand<ViewDataView>("showTemperatureType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showTemperatureType(temperatureType)
        }
    }

    /**
     * Stores the Temperature reference together with its color int, and passes both to the view in
     * the same pairing.
     */
    inner class ShowLowestTemperatureCommand(val lowestTemperature: Temperature, val lowestColor: Int) : ViewCommand<ViewDataView>("showLowestTemperature", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showLowestTemperature(lowestTemperature, lowestColor)
        }
    }

    inner class ShowHighestTemperatureCommand(val highestTemperature: Temperature, val highestColor: Int) : ViewCommand<ViewDataView>("showHighestTemperature", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewDataView) {
            view.showHighestTemperature(highestTemperature, highestColor)
        }
    }

    /**
     * beforeApply runs before the view check, so the command is queued even with no view attached.
     * The early return then skips afterApply, which keeps this one-time command waiting for the
     * next attach instead of dropping it.
     */
    override fun showTemperatureType(temperatureType: String) {
        val showTemperatureTypeCommand = ShowTemperatureTypeCommand(temperatureType)
        viewCommands.beforeApply(showTemperatureTypeCommand)

        if (hasNotView()) {
            return
        }

        // Attached views receive the call directly rather than through the command's apply. With
        // no view attached, this loop is never reached.
        for (view in views) {
            view.showTemperatureType(temperatureType)
        }

        // afterApply removes this one-time command from the queue now that the views have it, so a
        // later attach does not show it twice.
        viewCommands.afterApply(showTemperatureTypeCommand)
    }

    override fun showEmptyViews() {
        val showEmptyViewsCommand = ShowEmptyViewsCommand()
        viewCommands.beforeApply(showEmptyViewsCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyViews()
        }

        viewCommands.afterApply(showEmptyViewsCommand)
    }

    /**
     * All four counts go into a single command, so a replay redraws the chart from the values of
     * this one call.
     */
    override fun showChart(highTemperature: Long, moderateTemperature: Long, lowTemperature: Long, noData: Long) {
        val showChartCommand = ShowChartCommand(highTemperature, moderateTemperature, lowTemperature, noData)
        viewCommands.beforeApply(showChartCommand)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChart(highTemperature, moderateTemperature, lowTemperature, noData)
        }

        viewCommands.afterApply(showChartCommand)
    }

    /**
     * The four select*Temperature methods are separate commands with the same strategy. Calling
     * selectHighTemperature and then selectLowTemperature while detached replays both, in that
     * order.
     */
    override fun selectHighTemperature() {
        val selectHighTemperatureCommand = SelectHighTemperatureCommand()
        viewCommands.beforeApply(selectHighTemperatureCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectHighTemperature()
        }
        viewCommands.afterApply(selectHighTemperatureCommand)
    }

    override fun selectModerateTemperature() {
        val selectModerateTemperatureCommand = SelectModerateTemperatureCommand()
        viewCommands.beforeApply(selectModerateTemperatureCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectModerateTemperature()
        }
        viewCommands.afterApply(selectModerateTemperatureCommand)
    }

    override fun selectLowTemperature() {
        val selectLowTemperatureCommand = SelectLowTemperatureCommand()
        viewCommands.beforeApply(selectLowTemperatureCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectLowTemperature()
        }
        viewCommands.afterApply(selectLowTemperatureCommand)
    }

    override fun selectNoDataTemperature() {
        val selectNoDataTemperatureCommand = SelectNoDataTemperatureCommand()
        viewCommands.beforeApply(selectNoDataTemperatureCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectNoDataTemperature()
        }
        viewCommands.afterApply(selectNoDataTemperatureCommand)
    }

    /**
     * Like the other one-time methods, this returns before afterApply when no view is attached, so
     * the reset is applied on the next attach.
     */
    override fun resetViews() {
        val resetViewsCommand = ResetViewsCommand()
        viewCommands.beforeApply(resetViewsCommand)
        if (hasNotView()) return
        for (view in views) {
            view.resetViews()
        }
        viewCommands.afterApply(resetViewsCommand)
    }

    override fun showTemperatureRange(high: String, moderate: String, normal: String, noData: String, total: String) {
        val showTemperatureRangeCommand = ShowTemperatureRangeCommand(high, moderate, normal, noData, total)
        viewCommands.beforeApply(showTemperatureRangeCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showTemperatureRange(high, moderate, normal, noData, total)
        }
        viewCommands.afterApply(showTemperatureRangeCommand)
    }

    override fun showDateTime(dates: String, time: String) {
        val showDateTimeCommand = ShowDateTimeCommand(dates, time)
        viewCommands.beforeApply(showDateTimeCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showDateTime(dates, time)
        }
        viewCommands.afterApply(showDateTimeCommand)
    }

    override fun showHighestTemperature(highestTemperature: Temperature, highestColor: Int) {
        val showHighestTemperatureCommand = ShowHighestTemperatureCommand(highestTemperature, highestColor)
        viewCommands.beforeApply(showHighestTemperatureCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showHighestTemperature(highestTemperature, highestColor)
        }
        viewCommands.afterApply(showHighestTemperatureCommand)
    }

    override fun showLowestTemperature(lowestTemperature: Temperature, lowestColor: Int) {
        val showLowestTemperatureCommand = ShowLowestTemperatureCommand(lowestTemperature, lowestColor)
        viewCommands.beforeApply(showLowestTemperatureCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showLowestTemperature(lowestTemperature, lowestColor)
        }
        viewCommands.afterApply(showLowestTemperatureCommand)
    }

    /**
     * The list is passed on as the same reference that the command stores.
     */
    override fun showTimelineItems(timeline: List<@JvmSuppressWildcards IItem<*>>, day: String) {
        val showTimelineItemsCommand = ShowTimelineItemsCommand(timeline, day)
        viewCommands.beforeApply(showTimelineItemsCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showTimelineItems(timeline, day)
        }
        viewCommands.afterApply(showTimelineItemsCommand)
    }

    /**
     * showProgress and hideProgress are independent one-time commands. Calling both while detached
     * replays showProgress and then hideProgress on the next attach.
     */
    override fun showProgress() {
        val showProgressCommand = ShowProgressCommand()
        viewCommands.beforeApply(showProgressCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(showProgressCommand)
    }

    override fun hideProgress() {
        val hideProgressCommand = HideProgressCommand()
        viewCommands.beforeApply(hideProgressCommand)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(hideProgressCommand)
    }

    /**
     * Queued and removed the same way as the other one-time commands.
     */
    override fun hideTimeline() {
        val hideTimelineCommand = HideTimelineCommand()
        viewCommands.beforeApply(hideTimelineCommand)
        if (hasNotView()) return
        for (view in views) {
            view.hideTimeline()
        }
        viewCommands.afterApply(hideTimelineCommand)
    }

    override fun selectSevenDaysTab() {
        val selectSevenDaysTabCommand = SelectSevenDaysTabCommand()
        viewCommands.beforeApply(selectSevenDaysTabCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectSevenDaysTab()
        }
        viewCommands.afterApply(selectSevenDaysTabCommand)
    }

    override fun selectTwentyFourTab() {
        val selectTwentyFourTabCommand = SelectTwentyFourTabCommand()
        viewCommands.beforeApply(selectTwentyFourTabCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectTwentyFourTab()
        }
        viewCommands.afterApply(selectTwentyFourTabCommand)
    }

    override fun selectTwelveTab() {
        val selectTwelveTabCommand = SelectTwelveTabCommand()
        viewCommands.beforeApply(selectTwelveTabCommand)
        if (hasNotView()) return
        for (view in views) {
            view.selectTwelveTab()
        }
        viewCommands.afterApply(selectTwelveTabCommand)
    }

    /**
     * With AddToEndSingleStrategy, afterApply does not remove the command. Unlike the one-time
     * methods, it is applied again on every later attach.
     */
    override fun showTimelineEmpty(day: String?) {
        val showTimelineEmptyCommand = ShowTimelineEmptyCommand(day)
        viewCommands.beforeApply(showTimelineEmptyCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showTimelineEmpty(day)
        }
        viewCommands.afterApply(showTimelineEmptyCommand)
    }

    /**
     * Replaces any queued forward-icon command before forwarding, so a detached presenter toggling
     * the flag several times leaves one command.
     */
    override fun setForwardIcon(disabled: Boolean) {
        val setForwardIconCommand = SetForwardIconCommand(disabled)
        viewCommands.beforeApply(setForwardIconCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setForwardIcon(disabled)
        }
        viewCommands.afterApply(setForwardIconCommand)
    }

    override fun setBackIcon(disabled: Boolean) {
        val setBackIconCommand = SetBackIconCommand(disabled)
        viewCommands.beforeApply(setBackIconCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setBackIcon(disabled)
        }
        viewCommands.afterApply(setBackIconCommand)
    }

    /**
     * The loop variable is named mvpView so it does not shadow the Android View parameter that is
     * passed on to each view.
     */
    override fun showContextMenu(eventItem: EventItem, view: View) {
        val showContextMenuCommand = ShowContextMenuCommand(eventItem, view)
        // With no view attached, the command and the View it holds stay queued until the next
        // attach applies it and removes it.
        viewCommands.beforeApply(showContextMenuCommand)
        if (hasNotView()) return
        for (mvpView in views) {
            mvpView.showContextMenu(eventItem, view)
        }
        viewCommands.afterApply(showContextMenuCommand)
    }

    /**
     * Queued once per call, so two calls made while detached replay two dialog requests.
     */
    override fun showDeleteEventDialog(eventId: Long) {
        val showDeleteEventDialogCommand = ShowDeleteEventDialogCommand(eventId)
        viewCommands.beforeApply(showDeleteEventDialogCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showDeleteEventDialog(eventId)
        }
        viewCommands.afterApply(showDeleteEventDialogCommand)
    }
}
