/*
 * Shows the medication events whose ids were injected, grouped into one details row per minute,
 * with the temperature recorded for that minute and a date-time range as the title. Loading starts
 * once on first attach and keeps collecting, so every new emission for those ids rebuilds the
 * whole list and title. Deletion takes two steps: the view shows a dialog, and the confirmed id is
 * deleted in a coroutine. An empty emission closes the screen instead of rendering.
 */
package com.dalvono.presentation.events

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.di.EventIds
import com.dalvono.model.interactor.DeleteEventUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetEventTemperatureUseCase
import com.dalvono.model.interactor.ObserveEventMedicationByIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.model.toPresentation
import com.dalvono.ui.viewdata.DataDetailsItem
import com.dalvono.util.roundToMinutes
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class EventsPresenter @Inject constructor(
    private val getTemperatureUseCase: GetEventTemperatureUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val observeEventMedicationByIdUseCase: ObserveEventMedicationByIdUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    dispatchersProvider: DispatchersProvider,
    @EventIds private val eventIds: List<Long>
) : BasePresenter<EventsView>(dispatchersProvider) {

    /**
     * Coroutine failures handed here are only logged; the view gets no error state.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, so the injected id list is observed for the presenter's whole
        // life.
        loadData(eventIds)
    }

    fun onBackPressed() {
        // Back replaces the navigation stack with the dashboard flow rather than returning to the
        // previous screen.
        router.newRootFlow(Screens.DashboardFlow)
    }

    fun navigateToEdit(eventItem: EventItem) {
        router.navigateTo(Screens.EventEdit(eventItem.event.id))
    }

    fun onEventDeleteClicked(eventId: Long) {
        // Nothing is deleted here; only the dialog's confirmation reaches onEventDeleteConfirmed.
        viewState.showDeleteEventDialog(eventId)
    }

    fun onEventDeleteConfirmed(eventId: Long) {
        launch {
            // The view is not updated here; any change reaches the screen only through the
            // collection in loadData.
            deleteEventUseCase(eventId)
        }
    }

    private fun loadData(eventIds: List<Long>) {
        launch {
            // The spread turns the list into the use case's vararg, so an empty id list passes an
            // empty array.
            observeEventMedicationByIdUseCase(*eventIds.toLongArray()).collect { eventInfo ->
                if (eventInfo.isEmpty()) {
                    router.exit()
                    // Skips rendering for this emission only; collection of later emissions
                    // continues.
                    return@collect
                }
                val eventDetails = mutableListOf<DataDetailsItem>()

                val sortedEvents = eventInfo.sortedByDescending { it.event.dateTime }
                // The list is newest first, so the last entry is the earliest event and the first
                // entry is the latest.
                val dateTimeTop = sortedEvents.last().event.dateTime
                val dateTimeBottom = sortedEvents.first().event.dateTime
                // Within a single day the end of the range shows only the time
                val dateTimeTitle = when {
                    dateTimeTop.toLocalDate().isEqual(dateTimeBottom.toLocalDate()) ->
                        resourceManager.getString(
                            R.string.date_time_range,
                            dateTimeTop.toString(resourceManager.getString(R.string.add_event_date_time_format)),
                            dateTimeBottom.toString(resourceManager.getString(R.string.view_data_time_format))
                        )
                    else -> resourceManager.getString(
                        R.string.date_time_range,
                        dateTimeTop.toString(resourceManager.getString(R.string.add_event_date_time_format)),
                        dateTimeBottom.toString(resourceManager.getString(R.string.add_event_date_time_format))
                    )
                }

                // Fetched once per emission; its temperature thresholds and type are reused for
                // every group below.
                val user = getCurrentUserUseCase().toPresentation(
                    resourceManager.getString(R.string.new_user),
                    resourceManager.getString(R.string.birthday_format),
                    resourceManager.getString(R.string.empty_birthday),
                )

                // Events whose times round to the same minute share one row, so 10:05:20 and
                // 10:05:40 form a single group with one temperature lookup.
                eventInfo.groupBy { it.event.dateTime.roundToMinutes() }
                    .forEach { (eventDateTime, eventMedications) ->
                        val userId = getCurrentUserIdUseCase()
                        val tempData =
                            getTemperatureUseCase(userId = userId, dateTime = eventDateTime)
                                ?.toPresentation(
                                    user.temperatureHigh,
                                    user.temperatureModerate,
                                    user.temperatureType
                                )

                        eventDetails += DataDetailsItem(
                            time = eventDateTime.toLocalTime(),
                            temperature = tempData?.temperature,
                            temperatureCondition = tempData?.condition,
                            eventItems = eventMedications.map {
                                // Each item forwards taps to navigateToEdit and long actions to
                                // the view's context menu.
                                EventItem(
                                    it.event,
                                    it.medication,
                                    ::navigateToEdit,
                                    viewState::showContextMenu,
                                    false
                                )
                            },
                            onClickListener = null
                        )
                    }

                if (eventDetails.size > 1) {
                    // Sorts by time of day only, so rows from different days are ordered by clock
                    // time, not by date.
                    eventDetails.sortByDescending { it.time }
                }
                viewState.showEvents(eventDetails)
                viewState.showTitle(dateTimeTitle)
            }
        }
    }
}
