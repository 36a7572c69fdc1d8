/*
 * Declares the screen operations that the presenter drives through ViewDataView$$State. Each
 * method's annotation chooses how a call is kept for views that attach later. Most calls are
 * delivered once, while the empty-timeline state and the two icon flags keep their latest value
 * for replay.
 */
package com.dalvono.presentation.viewdata

import android.view.View
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.model.Temperature
import com.mikepenz.fastadapter.IItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ViewDataView : MvpView {

    /**
     * A OneExecution call is queued only until a view applies it, so it is not repeated when the
     * view is recreated.
     */
    @OneExecution
    fun showDateTime(dates: String, time: String)

    @OneExecution
    fun showTemperatureType(temperatureType: String)

    @OneExecution
    fun showHighestTemperature(highestTemperature: Temperature, highestColor: Int)

    @OneExecution
    fun showLowestTemperature(lowestTemperature: Temperature, lowestColor: Int)

    @OneExecution
    fun showTemperatureRange(
            high: String,
            moderate: String,
            normal: String,
            noData: String,
            total: String
    )

    @OneExecution
    fun showTimelineItems(timeline: List<@JvmSuppressWildcards IItem<*>>, day: String)

    /**
     * AddToEndSingle keeps only the latest call and replays it on every attach, so the
     * empty-timeline state returns after the view is recreated.
     */
    @AddToEndSingle
    fun showTimelineEmpty(day: String?)

    @OneExecution
    fun showChart(highTemperature: Long, moderateTemperature: Long, lowTemperature: Long, noData: Long)

    @OneExecution
    fun selectHighTemperature()

    @OneExecution
    fun selectModerateTemperature()

    @OneExecution
    fun selectLowTemperature()

    @OneExecution
    fun selectNoDataTemperature()

    @OneExecution
    fun resetViews()

    @OneExecution
    fun showEmptyViews()

    @OneExecution
    fun showProgress()

    @OneExecution
    fun hideProgress()

    @OneExecution
    fun hideTimeline()

    @OneExecution
    fun selectSevenDaysTab()

    @OneExecution
    fun selectTwentyFourTab()

    @OneExecution
    fun selectTwelveTab()

    /**
     * Kept like showTimelineEmpty: the last value of each flag is applied again on every reattach.
     */
    @AddToEndSingle
    fun setForwardIcon(disabled: Boolean)

    @AddToEndSingle
    fun setBackIcon(disabled: Boolean)

    /**
     * Delivered once and not replayed on reattach, so the passed View is not held after the
     * command has run.
     */
    @OneExecution
    fun showContextMenu(eventItem: EventItem, view: View)

    @OneExecution
    fun showDeleteEventDialog(eventId: Long)
}
