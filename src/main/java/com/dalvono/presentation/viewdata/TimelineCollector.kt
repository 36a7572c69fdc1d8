/*
 * Turns each emitted list of updates into an hour-by-hour timeline for the view. On each emission
 * it loads the user's temperature readings on the IO dispatcher and merges them with the updates
 * to find the oldest entry, from which a start hour is derived. It then walks backwards one hour
 * at a time from the next full hour, building an HourItem for each hour with that hour's
 * temperature range and events. The result is stored in the presenter's cache before the timeline
 * is shown, and the progress indicator is hidden after every emission either way.
 */
package com.dalvono.presentation.viewdata

import com.dalvono.Screens
import com.dalvono.model.data.entity.UpdateDomain
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.model.Temperature
import com.dalvono.ui.model.User
import com.dalvono.ui.model.toPresentation
import com.dalvono.ui.viewdata.HourItem
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.isRound
import com.dalvono.util.roundToDays
import com.dalvono.util.roundToHours
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import timber.log.Timber

/**
 * moderate and high are the thresholds used to classify each hour's lowest and highest
 * temperature; they are separate from the user's own thresholds applied when converting readings.
 */
class TimelineCollector(
    private val presenter: ViewDataPresenter,
    private val userId: String,
    private val user: User,
    private val moderate: Float,
    private val high: Float
) : FlowCollector<List<UpdateDomain>> {

    override suspend fun emit(value: List<UpdateDomain>) {
        val updates = value
        val temperatureData = withContext(presenter.dispatchersProvider.io()) {
            presenter.getTemperatureData(userId)
        }
        // Readings at or below zero are dropped, so they appear neither in the merged list nor in
        // any hour's range.
        val temperatures: List<Temperature> = temperatureData
            .map { temperatureUpdate ->
                temperatureUpdate.toPresentation(
                    user.temperatureHigh,
                    user.temperatureModerate,
                    user.temperatureType
                )
            }
            .filter { it.temperature > 0 }
        val timelineItems: MutableList<UpdateDomain> = mutableListOf()
        timelineItems.addAll(updates)
        timelineItems.addAll(temperatures)
        if (timelineItems.size > 1) {
            // Newest first, so last() below yields the oldest entry.
            timelineItems.sortWith(
                compareByDescending<UpdateDomain> { it.dateTime }
            )
        }
        Timber.v(timelineItems.toString())
        val timelineData: MutableList<HourItem> = mutableListOf()
        // With no updates and no readings, the current time is used as the oldest point.
        val lastTime: LocalDateTime? = if (timelineItems.isNotEmpty())
            timelineItems.last().dateTime else DateTimeUtil.getLocalDateTime()
        // A time that isRound rejects is just rounded; a round one is rounded and moved an hour
        // earlier, so an oldest entry at 09:00 that roundToHours keeps at 09:00 gives 08:00.
        val startHour: LocalDateTime? = lastTime
            ?.takeIf { !it.isRound() }
            ?.roundToHours()
            ?: lastTime
                ?.roundToHours()
                ?.minusHours(1)
        // This is null only when lastTime is null; the timeline is then hidden and nothing is
        // cached.
        if (startHour == null) {
            presenter.viewState.hideTimeline()
        } else {
            withContext(presenter.dispatchersProvider.io()) {
                // Walks back hour by hour from the next full hour until the day of the start hour
                var nextTime = DateTimeUtil.getLocalDateTime()
                    .roundToHours()
                    .plusHours(1)
                // nextDay tracks the calendar date being filled and only moves back through the
                // else branch below.
                var nextDay = nextTime.toLocalDate()
                var currentTime = nextTime
                // The walk stops once the rounded current time equals startHour's roundToDays
                // value, and that final point itself gets no HourItem.
                while (!currentTime.roundToHours()
                        .isEqual(startHour.roundToDays())
                ) {
                    // When currentTime has crossed into an earlier date, this pass only steps
                    // nextDay back a day and leaves currentTime as it is, so the next pass builds
                    // that hour and none is skipped.
                    if (currentTime.toLocalDate()
                            .isEqual(nextDay)
                    ) {
                        nextTime = currentTime.minusHours(1)
                        // Each hour covers the span after nextTime up to and including
                        // currentTime; for currentTime 15:00, a reading at 15:00 belongs here and
                        // one at 14:00 belongs to the next item.
                        val entries = temperatures.filter { entry ->
                            (entry.dateTime.isBefore(currentTime) ||
                                    entry.dateTime.isEqual(currentTime)) &&
                                    entry.dateTime.isAfter(nextTime)
                        }
                        val eventItems: MutableList<EventItem> = mutableListOf()
                        presenter.getEventsByDateTimeRange(userId, nextTime, currentTime)
                            .forEach { event ->
                                val hour = currentTime
                                eventItems.add(
                                    EventItem(
                                        event = event,
                                        medication = event.medicationId?.let { medicationId ->
                                            presenter.getMedicationById(medicationId)
                                        },
                                        onClickListener = { _ ->
                                            presenter.viewState.resetViews()
                                            presenter.router.navigateTo(
                                                Screens.DataDetails(hour)
                                            )
                                        },
                                        onLongClickListener = { item, view ->
                                            presenter.viewState.showContextMenu(item, view)
                                        }
                                    )
                                )
                            }
                        // Events within the hour are listed oldest first.
                        eventItems.sortWith(compareBy { it.event.dateTime })
                        // Both stay null for an hour with no readings, and null is passed on to
                        // getTemperatureCondition.
                        val temperatureMax = entries.maxByOrNull { it.temperature }?.temperature
                        val temperatureMin = entries.minByOrNull { it.temperature }?.temperature
                        timelineData.add(
                            HourItem(
                                time = currentTime,
                                highest = temperatureMax,
                                lowest = temperatureMin,
                                lowestTemperatureCondition = presenter.getTemperatureCondition(
                                    temperatureMin,
                                    moderate,
                                    high
                                ),
                                highestTemperatureCondition = presenter.getTemperatureCondition(
                                    temperatureMax,
                                    moderate,
                                    high
                                ),
                                eventItems = eventItems,
                                onClickListener = { hourItem ->
                                    presenter.viewState.resetViews()
                                    presenter.router.navigateTo(
                                        Screens.DataDetails(
                                            hourItem.time
                                        )
                                    )
                                }
                            )
                        )
                        currentTime = currentTime.minusHours(1)
                    } else {
                        nextDay = nextDay.minusDays(1)
                    }
                }
            }
            Timber.v(timelineData.toString())
            // The cache is filled before showTimeline is called, so it holds this emission's
            // hours.
            presenter.cachedTimelineItems = timelineData
            presenter.showTimeline()
        }
        // Runs after both branches, including when the timeline was hidden.
        presenter.viewState.hideProgress()
    }
}
