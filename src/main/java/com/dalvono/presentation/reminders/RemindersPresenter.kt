/*
 * Drives the reminders list screen. On first attach it reads the current user id and collects that
 * user's reminders flow, turning each reminder into a ReminderItem and pushing the list, the
 * add-button state and the edit-menu visibility to the view. The edit flag is toggled from the
 * menu and read while items are built, so loadData runs again after each toggle. Deletion first
 * shows a confirmation dialog, and only onReminderDeleteAccept calls the delete use case, on the
 * io dispatcher.
 */
package com.dalvono.presentation.reminders

import com.dalvono.Screens
import com.dalvono.model.interactor.DeleteReminderUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetEventIdByReminderIdUseCase
import com.dalvono.model.interactor.GetMedicationByIdUseCase
import com.dalvono.model.interactor.ObserveRemindersByUserIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.reminders.ReminderItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.dalvono.util.MAX_REMINDERS_COUNT

class RemindersPresenter @Inject constructor(
    private val router: FlowRouter,
    private val observeRemindersByUserIdUseCase: ObserveRemindersByUserIdUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val getMedicationByIdUseCase: GetMedicationByIdUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val getEventIdByReminderIdUseCase: GetEventIdByReminderIdUseCase,
    private val dispatchersProvider: DispatchersProvider,
) : BasePresenter<RemindersView>(dispatchersProvider) {


    /**
     * Edit mode flag handed to each ReminderItem through setEdited; it is read when items are
     * built, so a change only shows after the list is rebuilt.
     */
    var edit = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onEditReminders() {
        edit = !edit
        // Rebuilds the items so they pick up the new edit value before the menu is updated.
        loadData()
        viewState.showMenu(edit)
    }

    fun onAddReminderAction() {
        router.navigateTo(Screens.AddReminder(0))
    }

    fun onReminderItemSwiped(reminderId: Long?) {
        viewState.showReminderDeleteDialog(reminderId)
    }

    fun onReminderDeleteAccept(reminderId: Long?) {
        launch {
            // A null id makes this a no-op, and no view update is made here.
            reminderId?.let {
                withContext(dispatchersProvider.io()) {
                    deleteReminderUseCase(it)
                }
            }
        }
    }

    private fun loadData() {
        launch {
            val userId =
                getCurrentUserIdUseCase()

            observeRemindersByUserIdUseCase(
                userId = userId
            ).collect { reminders ->
                val list = reminders.map { reminder ->
                    ReminderItem(reminder)
                        .setOnClickListener { reminderItem ->
                            launch {
                                val reminderId = reminderItem.reminder.id
                                // A missing event id falls back to 0L, so the edit screen still
                                // opens: reminder 7 with no event navigates with eventId 0 and
                                // reminderId 7.
                                val eventId = withContext(dispatchersProvider.io()) {
                                    getEventIdByReminderIdUseCase(
                                        reminderId = reminderId
                                    ) ?: 0L
                                }

                                router.navigateTo(
                                    Screens.EditReminder(
                                        eventId = eventId,
                                        reminderId = reminderId,
                                    )
                                )
                            }
                        }
                        .setEdited(edit)
                        .setOnDeleteListener {
                            viewState.showReminderDeleteDialog(reminder.id)
                        }

                }.toMutableList()

                viewState.showReminders(list)
                // Adding stays enabled only below MAX_REMINDERS_COUNT; if the limit were 10, nine
                // items keep it enabled and ten disable it.
                viewState.enableAddReminderButton(list.size < MAX_REMINDERS_COUNT)
                // The edit menu is hidden only when there is nothing to edit.
                if (list.isEmpty()) {
                    viewState.showEditMenu(false)
                } else {
                    viewState.showEditMenu(true)
                }
            }
        }
    }

}
