/*
 * Drives the view-data screen: a chart split into high, moderate, low and missing shares for a
 * chosen period, and a day-by-day timeline of hour items and events. attachView restores the tab
 * stored in currentState and starts both loads, while the tab actions change currentState and
 * reload only the chart. Timeline loading first stores the first and last measurement times and
 * the current user, then collects the user's event stream indefinitely through a
 * TimelineCollector. showTimeline() filters the cached items down to selectedDay, and the day-step
 * actions move selectedDay.
 */
package com.dalvono.presentation.viewdata

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.interactor.DeleteEventUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetEventsByDateTimeRange
import com.dalvono.model.interactor.GetFirstMeasurementDateTimeByUserId
import com.dalvono.model.interactor.GetLastMeasurementDateTimeByUserId
import com.dalvono.model.interactor.GetMedicationByIdUseCase
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetTemperatureByDateTimeUseCase
import com.dalvono.model.interactor.ObserveEventsByUserIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.model.toPresentation
import com.dalvono.ui.model.User
import com.dalvono.ui.viewdata.HourItem
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.round
import com.mikepenz.fastadapter.IItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import timber.log.Timber

private const val DAYS_IN_ONE_WEEK = 7
/**
 * 168 hours, the span passed to loadChartData for the one-week tab.
 */
private const val ONE_WEEK_HOURS = DAYS_IN_ONE_WEEK * 24
private const val TWELVE_HOURS = 12
private const val TWENTY_FOUR_HOURS = 24
/**
 * Floor share for small chart slices in showChart; with a total of 3000 the floor is 24.
 */
private const val SCALE_COEF_VALUE = 0.008
// States of view (1 week, 12 hours, 24 hours)
private const val STATE_ONE_WEEK = 0
private const val STATE_TWELVE_HOURS = 1
private const val STATE_TWENTY_FOUR_HOURS = 2
private const val DAYS_IN_TWENTY_FOUR_HOURS = 1
private const val NO_DATA_DELTA = 70000L
// Milliseconds in one hour
private const val MILLIS_IN_HOUR = 3600000L

class ViewDataPresenter @Inject constructor(
    internal val getTemperatureByDateTimeUseCase: GetTemperatureByDateTimeUseCase,
    internal val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    internal val getEventsByDateTimeRange: GetEventsByDateTimeRange,
    internal val getMedicationById: GetMedicationByIdUseCase,
    private val observeEventsByUserIdUseCase: ObserveEventsByUserIdUseCase,
    internal val dispatchersProvider: DispatchersProvider,
    private val deleteEventUseCase: DeleteEventUseCase,
    internal val resourceManager: ResourceManager,
    internal val getTemperatureBetweenTimestampsUseCase: GetTemperatureBetweenTimestampsUseCase,
    private val getFirstMeasurementDateTimeByUserId: GetFirstMeasurementDateTimeByUserId,
    private val getLastMeasurementDateTimeByUserId: GetLastMeasurementDateTimeByUserId,
    internal val router: FlowRouter
) : BasePresenter<ViewDataView>(dispatchersProvider) {

    private var firstMeasurementTimestamp: LocalDateTime? = null
    private var lastMeasurementTimestamp: LocalDateTime? = null

    internal lateinit var user: User
    internal lateinit var userId: String
    /**
     * Timeline items for all days; it starts empty, and showTimeline() only reads it, filtering by
     * selectedDay.
     */
    internal var cachedTimelineItems: List<IItem<*>> = mutableListOf()
    /**
     * Kept in the presenter so that a reattached view gets the same tab back; it starts on twelve
     * hours.
     */
    internal var currentState = STATE_TWELVE_HOURS
    /**
     * Day the timeline shows; it starts at the date when the presenter is built and moves one day
     * per step action.
     */
    private var selectedDay: LocalDate = DateTimeUtil.getLocalDate()

    override fun attachView(view: ViewDataView?) {
        super.attachView(view)
        var timePeriod = TWELVE_HOURS
        // The else branch covers STATE_ONE_WEEK and any unexpected value, so both fall back to the
        // week view.
        when (currentState) {
            STATE_TWELVE_HOURS -> {
                viewState.selectTwelveTab()
                timePeriod = TWELVE_HOURS
            }
            STATE_TWENTY_FOUR_HOURS -> {
                viewState.selectTwentyFourTab()
                timePeriod = TWENTY_FOUR_HOURS
            }
            else -> {
                viewState.selectSevenDaysTab()
                timePeriod = ONE_WEEK_HOURS
            }
        }
        // Both loads restart on every attach, so each reattached view gets fresh chart and
        // timeline data.
        loadChartData(timePeriod)
        loadTimelineData()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.newRootFlow(Screens.DashboardFlow)
    }

    fun navigateToEdit(eventItem: EventItem) {
        router.navigateTo(Screens.EventEdit(eventItem.event.id))
    }

    fun onEventDeleteClicked(eventId: Long) {
        viewState.showDeleteEventDialog(eventId)
    }

    fun onEventDeleteConfirmed(eventId: Long) {
        // Runs in the presenter's coroutine scope; nothing here redraws the timeline itself.
        launch { deleteEventUseCase(eventId) }
    }

    fun onViewForOneWeekDataAction() {
        // The state is stored before loading so that attachView can restore this tab later.
        currentState = STATE_ONE_WEEK
        loadChartData(ONE_WEEK_HOURS)
    }

    fun onViewDataForTwentyFourHoursAction() {
        currentState = STATE_TWENTY_FOUR_HOURS
        loadChartData(TWENTY_FOUR_HOURS)
    }

    fun onViewDataForTwelveHoursAction() {
        currentState = STATE_TWELVE_HOURS
        loadChartData(TWELVE_HOURS)
    }

    fun onHighTemperatureClick() {
        viewState.selectHighTemperature()
    }

    fun onModerateTemperatureClick() {
        viewState.selectModerateTemperature()
    }

    fun onLowTemperatureClick() {
        viewState.selectLowTemperature()
    }

    fun onNoDataClick() {
        viewState.selectNoDataTemperature()
    }

    fun onNothingSelected() {
        viewState.resetViews()
    }

    fun onForwardDayOfTimeline() {
        // selectedDay is updated before launching, so loadTimelineFor sees the new day.
        selectedDay = selectedDay.plusDays(1)
        launch { loadTimelineFor() }
    }

    fun onBackDayOfTimeline() {
        selectedDay = selectedDay.minusDays(1)
        launch { loadTimelineFor() }
    }

    fun onCreateAndShareReport() {
        router.navigateTo(Screens.CreateAndShareReport)
    }

    private fun loadTimelineData() {
        launch {
            val currentUser = getCurrentUserUseCase().toPresentation(
                resourceManager.getString(R.string.new_user),
                resourceManager.getString(R.string.birthday_format),
                resourceManager.getString(R.string.empty_birthday)
            )
            val currentUserId = getCurrentUserIdUseCase()
            val currentFirstTimestamp = getFirstMeasurementDateTimeByUserId(currentUserId)
            val currentLastTimestamp = getLastMeasurementDateTimeByUserId(currentUserId)
            // Stored before the null check, so getTemperatureData and the back icon can use them
            // even when no user is found.
            firstMeasurementTimestamp = currentFirstTimestamp
            lastMeasurementTimestamp = currentLastTimestamp
            // With no current user, user and userId stay uninitialized and no timeline is
            // collected.
            currentUser?.let {
                userId = currentUserId
                user = it
                // This call suspends for as long as the event stream runs, so this coroutine does
                // not finish on its own.
                showTimeline(it.temperatureHigh, it.temperatureModerate, currentUserId, it)
            }
        }
    }

    private fun loadChartData(time: Int) {
        launch {
            // Progress brackets the load; hideProgress runs only after loadChartDataFor returns
            // normally.
            viewState.showProgress()
            loadChartDataFor(time)
            viewState.hideProgress()
        }
    }

    internal fun showChart(
        high: Long,
        moderate: Long,
        low: Long,
        missed: Long
    ) {
        var highTemperature = high
        var moderateTemperature = moderate
        var lowTemperature = low
        val sum = highTemperature + moderateTemperature + lowTemperature
        // When missing data dominates, enlarge tiny non-zero slices to 0.8% of the total so they stay visible
        if (sum != 0L && missed / sum > 0) {
            // Integer division makes missed / sum positive only when missed >= sum, and the sum
            // check avoids dividing by zero. Example: high 0, moderate 10, low 990 and missed 2000
            // give totalTime 3000 and a floor of 24, so moderate becomes 24, low (33%) is
            // unchanged and high stays 0, because zero slices are never raised.
            val totalTime = sum + missed

            if (lowTemperature / totalTime.toDouble() < SCALE_COEF_VALUE && lowTemperature != 0L) {
                lowTemperature = (totalTime * SCALE_COEF_VALUE).toLong()
            }
            if (moderateTemperature / totalTime.toDouble() < SCALE_COEF_VALUE && moderateTemperature != 0L) {
                moderateTemperature = (totalTime * SCALE_COEF_VALUE).toLong()
            }
            if (highTemperature / totalTime.toDouble() < SCALE_COEF_VALUE && highTemperature != 0L) {
                highTemperature = (totalTime * SCALE_COEF_VALUE).toLong()
            }
        }
        viewState.showChart(highTemperature, moderateTemperature, lowTemperature, missed)
    }

    internal suspend fun showTimeline(
        high: Float,
        moderate: Float,
        userId: String,
        user: User
    ) {
        viewState.showProgress()
        // Collects indefinitely, so every later event change rebuilds and redraws the cached
        // items.
        val timelineCollector = TimelineCollector(this, userId, user, moderate, high)
        observeEventsByUserIdUseCase(userId).collect { timelineCollector.emit(it) }
    }

    /**
     * The user's readings from the first to the last stored measurement; none before either is
     * known.
     */
    internal suspend fun getTemperatureData(userId: String): List<TemperatureData> {
        val first = firstMeasurementTimestamp ?: return emptyList()
        val last = lastMeasurementTimestamp ?: return emptyList()
        return getTemperatureBetweenTimestampsUseCase(first, last, userId)
    }

    internal fun getTemperatureCondition(
        temperature: Float?,
        moderate: Float,
        high: Float
    ): UserTemperatureCondition {
        // Comparisons use the rounded values: a reading equal to the rounded moderate limit counts
        // as SICK, one equal to the rounded high limit counts as DANGER, and a null reading is
        // NORMAL.
        val preciseTemperature = temperature?.round()
        val temperatureModerate = moderate.round()
        val temperatureHigh = high.round()
        return preciseTemperature?.let { preciseTemp ->
            when {
                preciseTemp < temperatureModerate -> UserTemperatureCondition.NORMAL
                preciseTemp < temperatureHigh -> UserTemperatureCondition.SICK
                else -> UserTemperatureCondition.DANGER
            }
        } ?: UserTemperatureCondition.NORMAL
    }

    internal fun getColor(temperatureCondition: UserTemperatureCondition?): Int {
        // The normal/normalized, sick/long-sick and danger/long-danger pairs each share a color;
        // null and any other value fall to white.
        return when (temperatureCondition) {
            UserTemperatureCondition.NORMAL -> {
                R.color.temperatureLow
            }
            UserTemperatureCondition.NORMALIZED -> {
                R.color.temperatureLow
            }
            UserTemperatureCondition.SICK -> {
                R.color.temperatureMiddle
            }
            UserTemperatureCondition.LONG_SICK -> {
                R.color.temperatureMiddle
            }
            UserTemperatureCondition.DANGER -> {
                R.color.temperatureHigh
            }
            UserTemperatureCondition.LONG_DANGER -> {
                R.color.temperatureHigh
            }
            else -> {
                R.color.white
            }
        }
    }

    internal fun showTimeline() {
        // Today is labelled with a word, other days with the date format from resources.
        val date = if (selectedDay == DateTimeUtil.getLocalDate())
            resourceManager.getString(R.string.today)
        else
            selectedDay.toString(resourceManager.getString(R.string.view_data_date_format))
        // Hour items are stamped with the end of their hour, so shift back one hour to get the day they belong to
        val items = cachedTimelineItems.filter {
            (it as? HourItem)?.time?.minusHours(1)?.toLocalDate()?.isEqual(selectedDay)
                ?: false
        }.toMutableList()
        // The filter above keeps an item stamped 00:00 on the 6th when the 5th is selected and
        // drops non-HourItem items; the day counts as filled when at least one hour has both
        // highest and lowest or has events.
        if (items.any {
                (it as? HourItem)?.highest != null && (it as? HourItem)?.lowest != null
                        || (it as? HourItem)?.eventItems?.isNotEmpty()!!
            }) {
            viewState.showTimelineItems(items, date)
        } else {
            viewState.showTimelineEmpty(date)
        }
        // Passes true when the selected day is today.
        viewState.setForwardIcon(selectedDay.isEqual(DateTimeUtil.getLocalDate()))
        val firstDate = firstMeasurementTimestamp?.toLocalDate() ?: selectedDay
        // Passes true when selectedDay is on or before the first measurement's date, and always
        // true when that date is unknown, because of the selectedDay fallback.
        viewState.setBackIcon(selectedDay <= firstDate)
    }

}
