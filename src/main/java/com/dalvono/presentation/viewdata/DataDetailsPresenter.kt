/*
 * Builds a minute-by-minute timeline of events and temperature readings for the hour ending at a
 * chosen time, and handles back navigation, editing and deleting events on the details screen.
 * loadData watches the current user's events and rebuilds the timeline on every emission. Each
 * rebuild switches to the IO dispatcher to read the user's temperature settings, then walks
 * backwards one minute at a time, querying events, their medications and temperatures for each
 * one-minute window. The finished title and items are sent to the view between showProgress and
 * hideProgress. Deleting takes two steps: a click asks the view for a dialog, and confirming it
 * runs the use case in a coroutine.
 */
package com.dalvono.presentation.viewdata

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.interactor.DeleteEventUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetEventsByDateTimeRange
import com.dalvono.model.interactor.GetMedicationByIdUseCase
import com.dalvono.model.interactor.GetTemperatureByDateTimeRangeUseCase
import com.dalvono.model.interactor.ObserveEventsByUserIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.model.toPresentation
import com.dalvono.ui.viewdata.DataDetailsItem
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.roundToHours
import com.dalvono.util.roundToMinutes
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import timber.log.Timber

class DataDetailsPresenter @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val getEventsByDateTimeRange: GetEventsByDateTimeRange,
    private val observeEventsByUserIdUseCase: ObserveEventsByUserIdUseCase,
    private val getTemperatureByDateTimeRangeUseCase: GetTemperatureByDateTimeRangeUseCase,
    private val getMedicationById: GetMedicationByIdUseCase,
    private val dispatchersProvider: DispatchersProvider,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter
) : BasePresenter<DataDetailsView>(dispatchersProvider) {

    /**
     * Failures passed to this hook are only logged, and nothing is shown on the view.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun navigateToEdit(eventItem: EventItem) {
        router.navigateTo(Screens.EventEdit(eventItem.event.id))
    }

    fun onEventDeleteClicked(eventId: Long) {
        // Deletes nothing here; it only asks the view for a confirmation dialog that carries the
        // id.
        viewState.showDeleteEventDialog(eventId)
    }

    fun onEventDeleteConfirmed(eventId: Long) {
        // Runs the deletion in the presenter's coroutine scope; nothing in this method reloads the
        // timeline.
        launch { deleteEventUseCase(eventId) }
    }

    fun loadData(localDateTime: LocalDateTime) {
        launch {
            val userId = getCurrentUserIdUseCase()
            // The emitted value is not read; each emission only triggers a full rebuild of the
            // timeline.
            observeEventsByUserIdUseCase(userId).collect {
                viewState.showProgress()
                // lateinit is needed because title is set inside the withContext lambda, and both
                // branches of the if below set it before it is read.
                lateinit var title: String
                val detailsItems = mutableListOf<DataDetailsItem>()
                // Queries run on the IO dispatcher, while the view calls below run back on the
                // launching context.
                withContext(dispatchersProvider.io()) {
                    // The user is read on each rebuild only for the thresholds and temperature
                    // type that classify each reading.
                    val user = getCurrentUserUseCase().toPresentation(
                        resourceManager.getString(R.string.new_user),
                        resourceManager.getString(R.string.birthday_format),
                        resourceManager.getString(R.string.empty_birthday)
                    )
                    val userId = getCurrentUserIdUseCase()
                    // startHour is where the loop stops: one hour before the hour of
                    // localDateTime, and it is never included.
                    val startHour = localDateTime.minusHours(1).roundToHours()
                    var currentHour = localDateTime.roundToHours()

                    // If the requested hour is later than now, the walk starts from the current
                    // minute so no future minutes are listed, and the title shows that time;
                    // otherwise the title shows localDateTime as given.
                    title = if (currentHour.isAfter(DateTimeUtil.getLocalDateTime())) {
                        currentHour = DateTimeUtil.getLocalDateTime().roundToMinutes()
                        currentHour.toString(resourceManager.getString(R.string.add_event_date_time_format))

                    } else {
                        localDateTime.toString(
                            resourceManager.getString(R.string.add_event_date_time_format)
                        )
                    }
                    // Example: with currentHour 14:00 and startHour 13:00 there are 60 passes,
                    // with windows from 13:59–14:00 down to 13:00–13:01.
                    while (!currentHour.isEqual(startHour)) {
                        val from: LocalDateTime = currentHour
                        // from is the later bound and to the earlier one, so to starts the range.
                        val to: LocalDateTime = currentHour.minusMinutes(1)
                        val events = getEventsByDateTimeRange(userId, to, from)
                        val eventItems = arrayListOf<EventItem>()
                        events.forEach { event ->
                            val medication = event.medicationId?.let { getMedicationById(it) }
                            eventItems += EventItem(
                                event = event,
                                medication = medication,
                                onClickListener = { },
                                onLongClickListener = { eventItem, view ->
                                    viewState.showContextMenu(eventItem, view)
                                },
                                false
                            )
                        }
                        // Readings of zero or less are dropped after conversion, so a minute with
                        // only such readings gets a null temperature and condition.
                        val temperatureMeasures = getTemperatureByDateTimeRangeUseCase(
                            userId,
                            to,
                            from
                        ).map {
                            it.toPresentation(
                                high = user.temperatureHigh,
                                moderate = user.temperatureModerate,
                                temperatureType = user.temperatureType
                            )
                        }.filter { it.temperature > 0f }

                        detailsItems.add(
                            DataDetailsItem(
                                time = currentHour.toLocalTime().minusMinutes(1),
                                temperature = temperatureMeasures.lastOrNull()?.temperature,
                                temperatureCondition = temperatureMeasures.lastOrNull()?.condition,
                                eventItems = eventItems,
                                onClickListener = null
                            )
                        )
                        // Moving back one minute per pass puts the newest minute first in the
                        // list.
                        currentHour = currentHour.minusMinutes(1)
                    }
                }
                // Title and items are sent together after all IO work ends, so the view never gets
                // a half-built timeline.
                viewState.showTitle(title)
                viewState.showTimeline(detailsItems)
                viewState.hideProgress()
            }
        }
    }
}
