/*
 * Loads the current user's readings for the last given number of hours and turns them into the
 * view-data screen. Readings are fetched on the IO dispatcher and mapped to presentation values
 * using the user's high and moderate thresholds and temperature unit. Consecutive readings are
 * then paired to total how long each condition lasted, and the part of the selected period they do
 * not cover becomes no-data time. These four totals feed both the chart and the text ranges. The
 * highest and lowest readings are coloured by condition, and a date label is built from the hour
 * count, while an empty result shows only the empty views.
 */
package com.dalvono.presentation.viewdata

import com.dalvono.R
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.ui.model.Temperature
import com.dalvono.ui.model.toPresentation
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.ONE_DAY
import com.dalvono.util.TemperatureType
import com.dalvono.util.millisToLongDHMS
import kotlinx.coroutines.withContext
import org.joda.time.Duration

internal suspend fun ViewDataPresenter.loadChartDataFor(hours: Int) {
    val currentUser = getCurrentUserUseCase().toPresentation(
        emptyUserName = resourceManager.getString(R.string.new_user),
        birthdayFormat = resourceManager.getString(R.string.birthday_format),
        emptyBirthday = resourceManager.getString(R.string.empty_birthday)
    )
    val currentUserId = getCurrentUserIdUseCase()
    val temperatureType = currentUser.temperatureType
    // Only the query and the mapping run on the IO dispatcher; withContext returns to the calling
    // context, so the view calls below run there.
    val temperatureList = withContext(dispatchersProvider.io()) {
        getTemperatureByDateTimeUseCase(
            userId = currentUserId,
            hourPeriod = hours
        ).map {
            it.toPresentation(
                high = currentUser.temperatureHigh,
                moderate = currentUser.temperatureModerate,
                temperatureType = temperatureType
            )
        }
    }
    if (temperatureList.isNotEmpty()) {
        // The list was just checked to be non-empty, so neither extreme is null, which the !! in
        // the showHighestTemperature and showLowestTemperature calls relies on.
        val highestTemperature = temperatureList.maxByOrNull { it.temperature }
        val lowestTemperature = temperatureList.minByOrNull { it.temperature }

        val temperatureText = resourceManager.getString(
            when (temperatureType) {
                TemperatureType.Fahrenheit -> R.string.fever_threshold_fahrenheit
                else -> R.string.fever_threshold_celsius
            }
        )

        var dangerDuration = Duration(0L, 0L)
        var sickDuration = Duration(0L, 0L)
        var normalDuration = Duration(0L, 0L)

        // Each reading in the reversed list is credited, under its own condition, with the time
        // until the following reading, and the last reading has no successor so adds nothing. For
        // example NORMAL at 10:00:00, SICK at 10:01:00 and NORMAL at 10:05:00 add 60 s to normal
        // and skip the 240 s gap.
        temperatureList.asReversed().forEachIndexed { index, temperature ->
            val nextIndex = index + 1
            if (nextIndex < temperatureList.size) {
                val nextElement: Temperature = temperatureList.asReversed()[nextIndex]
                val startDate = temperature.dateTime.toDateTime().withZone(DateTimeUtil.getCurrentZone())
                val endDate =
                    nextElement.dateTime.toDateTime().withZone(DateTimeUtil.getCurrentZone())
                // Joda's Duration between two instants is end minus start, so it is positive only
                // when the next element in the reversed list is the later reading.
                val duration = Duration(startDate, endDate)
                val millis = duration.millis
                // gaps of 70 seconds or more between readings are left to the no-data part
                when {
                    temperature.condition == UserTemperatureCondition.NORMAL && millis < 70000 -> {
                        normalDuration = normalDuration.plus(duration)
                    }
                    temperature.condition == UserTemperatureCondition.SICK && millis < 70000 -> {
                        sickDuration = sickDuration.plus(duration)
                    }
                    temperature.condition == UserTemperatureCondition.DANGER && millis < 70000 -> {
                        dangerDuration = dangerDuration.plus(duration)
                    }
                }
            }
        }

        // currentState: 0 is one week, 2 is one day, anything else is twelve hours
        val allPeriod = when (currentState) {
            0 -> Duration(7 * ONE_DAY)
            2 -> Duration(ONE_DAY)
            else -> Duration(43200 * 1000L)
        }

        // No-data time is whatever part of the period the summed condition times do not cover; a
        // twelve-hour period with 10 h of counted readings leaves 2 h. The period comes from
        // currentState, not from hours.
        val noDataDuration = allPeriod.minus(
            dangerDuration.plus(sickDuration).plus(normalDuration)
        )
        val noDataDurationInMills = noDataDuration.millis
        val dangerDurationInMills = dangerDuration.millis
        val sickDurationMills = sickDuration.millis
        val normalDurationMills = normalDuration.millis
        showChart(
            high = dangerDurationInMills,
            moderate = sickDurationMills,
            low = normalDurationMills,
            missed = noDataDurationInMills
        )
        viewState.showTemperatureType(temperatureText)

        // The extremes are coloured from their raw temperature against the user's thresholds via
        // getTemperatureCondition and getColor, not from the condition set during mapping.
        val highestTemperatureCondition = getTemperatureCondition(
            temperature = highestTemperature?.temperature,
            moderate = currentUser.temperatureModerate,
            high = currentUser.temperatureHigh
        )
        val highestTemperatureColor = getColor(temperatureCondition = highestTemperatureCondition)
        val lowestTemperatureCondition = getTemperatureCondition(
            temperature = lowestTemperature?.temperature,
            moderate = currentUser.temperatureModerate,
            high = currentUser.temperatureHigh
        )
        val lowestTemperatureColor = getColor(temperatureCondition = lowestTemperatureCondition)
        viewState.showHighestTemperature(
            highestTemperature!!,
            highestTemperatureColor
        )
        viewState.showLowestTemperature(
            lowestTemperature!!,
            lowestTemperatureColor
        )
        viewState.showTemperatureRange(
            high = resourceManager.millisToLongDHMS(dangerDurationInMills),
            moderate = resourceManager.millisToLongDHMS(sickDurationMills),
            normal = resourceManager.millisToLongDHMS(normalDurationMills),
            noData = resourceManager.millisToLongDHMS(noDataDuration.millis),
            total = resourceManager.millisToLongDHMS(allPeriod.millis) + resourceManager.getString(R.string.empty_minutes)
        )

        val timeFormat = resourceManager.getString(R.string.view_data_time_format)
        val dateFormat = resourceManager.getString(R.string.view_data_date_format)
        val period = " ${resourceManager.getString(R.string.dash)} "
        // Only 12, 24 and 168 hours produce a date label; any other value leaves the date and time
        // views as they were.
        when (hours) {
            12 -> {
                // A twelve-hour window can cross midnight, so the date label collapses to one date
                // when start and end fall on the same day, and a separate start to end clock range
                // is shown.
                val startTimeDate = DateTimeUtil.getLocalDateTime().minusHours(12).toLocalDate().toString(dateFormat)
                val endTimeDate = DateTimeUtil.getLocalDate().toString(dateFormat)
                val dates: String = DateTimeUtil.getLocalDateTime().minusHours(12).toString(timeFormat)
                val endDate: String = DateTimeUtil.getLocalDateTime().toString(timeFormat)
                val timeRange = "$dates$period$endDate"
                val timeString = "${startTimeDate}${period}${endTimeDate}"
                viewState.showDateTime(
                    dates = if(startTimeDate == endTimeDate) endTimeDate else timeString,
                    time = timeRange
                )
            }
            // Day and week windows show only a date range, and the time text is set to an empty
            // string.
            24 -> {
                val startDate = DateTimeUtil.getLocalDate().minusDays(1).toString(dateFormat)
                val endDate = DateTimeUtil.getLocalDate().toString(dateFormat)
                viewState.showDateTime(
                    dates = "$startDate$period$endDate",
                    time = ""
                )
            }
            168 -> {
                val startDate = DateTimeUtil.getLocalDate().minusDays(7).toString(dateFormat)
                val endDate = DateTimeUtil.getLocalDate().toString(dateFormat)
                viewState.showDateTime(
                    dates = "$startDate$period$endDate",
                    time = ""
                )
            }
        }
    } else {
        // With no readings nothing is computed, and the chart, extremes and range labels are not
        // updated.
        viewState.showEmptyViews()
    }
}
