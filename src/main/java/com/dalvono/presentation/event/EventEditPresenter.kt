/*
 * Drives the event editing screen. It loads the event by its injected id and shows it, then reacts
 * to date, time, category, note, medication and reminder input by changing the shared event and
 * medication fields and pushing updates to the view state. Saving goes through onAddEventAction,
 * which either saves the event directly or first validates, looks up and stores a typed
 * medication; every save leaves the screen. A collection of the user's reminders, started by
 * loadReminder, keeps the reminder row, add-reminder button and medication chips in step with
 * stored data.
 */
package com.dalvono.presentation.event

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.di.EventId
import com.dalvono.di.PrimitiveWrapper
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventDomain.EventCategoryDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.interactor.DeleteReminderUseCase
import com.dalvono.model.interactor.GetAllMedicationsUseCase
import com.dalvono.model.interactor.GetCurrentReminderIdUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetEventByIdUseCase
import com.dalvono.model.interactor.GetMedicationsUseCase
import com.dalvono.model.interactor.ObserveRemindersByUserIdUseCase
import com.dalvono.model.interactor.SaveCurrentReminderIdUseCase
import com.dalvono.model.interactor.SaveEventUseCase
import com.dalvono.model.interactor.SaveMedicationUseCase
import com.dalvono.model.interactor.UpdateMedicationUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.reminders.ReminderItem
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.MAX_REMINDERS_COUNT
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import timber.log.Timber
import javax.inject.Inject

/**
 * Maximum note length; passed to the view with the event and used to count the characters left.
 */
private const val NOTE_MAX_LENGTH = 45

class EventEditPresenter @Inject constructor(
    private val getEventByIdUseCase: GetEventByIdUseCase,
    private val saveEventUseCase: SaveEventUseCase,
    private val saveMedicationUseCase: SaveMedicationUseCase,
    private val getMedicationsUseCase: GetMedicationsUseCase,
    private val updateMedicationUseCase: UpdateMedicationUseCase,
    private val getAllMedicationsUseCase: GetAllMedicationsUseCase,
    private val saveCurrentReminderIdUseCase: SaveCurrentReminderIdUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val observeRemindersByUserIdUseCase: ObserveRemindersByUserIdUseCase,
    private val getCurrentReminderIdUseCase: GetCurrentReminderIdUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    @EventId private val eventId: PrimitiveWrapper<Long>,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<EventEditView>(dispatchersProvider) {
    /**
     * Whether the medication chips are expanded; flipped on each see-more action and starts
     * collapsed.
     */
    private var seeMore: Boolean = false
    /**
     * Assigned only in loadData; if the event lookup returns null it stays unassigned, and reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var event: EventDomain
    /**
     * Null outside the medication category; onAddEventAction treats an id of 0 as a new medication
     * to store and any other id as one already chosen.
     */
    var medication: MedicationDomain? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData(eventId.value)
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun loadData(eventId: Long) {
        launch {
            // Clears any stored current reminder id first, so the collection in loadReminder
            // starts from the event's own reminder id.
            saveCurrentReminderIdUseCase(null)
            // The lookup runs on the IO dispatcher; a null result ends the coroutine with nothing
            // shown.
            event = withContext(dispatchersProvider.io()) { getEventByIdUseCase(eventId) } ?: return@launch
            viewState.showEvent(event, NOTE_MAX_LENGTH)
            viewState.showDateTime(dateTimeToString(event.dateTime))
            if (event.category == EventCategoryDomain.Medication) {
                // Starts an empty draft medication so the typed name and dosage have a target.
                medication = MedicationDomain(name = "", dosage = "")
                val medications = getMedicationsUseCase()
                viewState.showMedications(medications, event.medicationId)
                if (medications.isEmpty())
                    viewState.hideSeeViews()
                viewState.showMedicationNoteContent()
                viewState.showNoteTitle(resourceManager.getString(R.string.medication_note))
            }
            loadReminder()
        }
    }

    fun onCloseClick() {
        router.exit()
    }

    fun onReminderItemSwiped(reminderId: Long?) = viewState.showReminderDeleteDialog(reminderId)

    fun onBackPressed() {
        router.exit()
    }

    fun onTimeClick() {
        val date = event.dateTime.toLocalDate()
        viewState.showDatePicker(date)
    }

    fun onHandleDate(date: LocalDate) {
        // Replaces only the date and keeps the time of day; the time picker opens next so both
        // parts are chosen in turn.
        event.dateTime = event.dateTime.withDate(date.year, date.monthOfYear, date.dayOfMonth)
        val time = event.dateTime.toLocalTime()
        // The second argument is true only when the picked date equals today's date.
        viewState.showTimePicker(time, date == DateTimeUtil.getLocalDate())
        viewState.showDateTime(dateTimeToString(event.dateTime))
    }

    fun onAddEventAction(description: String) {
        launch {
            // Saves straight away unless this is a medication event with a draft medication (id
            // 0). For example, a Food event, or a chip-selected medication with id 5, takes this
            // branch and keeps the typed description.
            if (event.category != EventCategoryDomain.Medication ||
                (medication == null || medication?.id != 0L)
            ) {
                event.description = description
                saveEvent()
            }
            // A draft medication is saved only when both name and dosage pass validation;
            // validData runs both checks before combining them, so both errors can show at once.
            if (medication?.id == 0L && validData()) {
                val allMedications = getAllMedicationsUseCase()
                // Reuses a stored medication with the same name and dosage, if there is one,
                // instead of the draft.
                medication = allMedications.firstOrNull {
                    it.name == medication?.name &&
                        it.dosage == medication?.dosage
                } ?: medication
                medication ?: return@launch
                val insertedIds = saveMedicationUseCase(medication!!)
                // A non-empty result gives the new id; an empty one falls back to the medication's
                // own id.
                event.medicationId = if (insertedIds.isNotEmpty()) insertedIds.first() else medication?.id
                event.medicationId?.let { updateMedicationUseCase(it) }
                // The description is rebuilt as name, comma, dosage, replacing the note text.
                event.description = "${medication?.name}, ${medication?.dosage}"
                saveEvent()
            }
        }
    }

    fun onHandleTime(time: LocalTime) {
        event.dateTime = event.dateTime.withTime(
            time.hourOfDay,
            time.minuteOfHour,
            time.secondOfMinute,
            time.millisOfSecond
        )
        viewState.showDateTime(dateTimeToString(event.dateTime))
    }

    fun onMedicationTypeAction() {
        launch {
            event.category = EventCategoryDomain.Medication
            viewState.showMedicationNoteContent()
            viewState.showNoteTitle(resourceManager.getString(R.string.medication_note))

            // Resets the draft medication each time this category is chosen, so earlier typed
            // values are dropped.
            medication = MedicationDomain(name = "", dosage = "")
            val medications = getMedicationsUseCase()
            viewState.showMedications(medications, event.medicationId)
            if (medications.isEmpty())
                viewState.hideSeeViews()
            // loadReminder launches its own collecting coroutine, so this returns without waiting
            // for reminders.
            loadReminder()
            Timber.v(medications.toString())
        }
    }

    fun onFoodTypeAction() {
        event.category = EventCategoryDomain.Food
        viewState.showOtherNoteContent()
        viewState.showNoteTitle(resourceManager.getString(R.string.food_note))
        viewState.clearMedicationData()
        viewState.hideReminderView()
        viewState.hideAddReminderView()
        // Drops the medication and the event's links to a medication and a reminder, so a later
        // save stores none of them.
        removeMedicationWithReminder()
    }

    fun onShowerTypeAction() {
        event.category = EventCategoryDomain.Shower
        viewState.showOtherNoteContent()
        viewState.showNoteTitle(resourceManager.getString(R.string.shower_note))
        viewState.clearMedicationData()
        viewState.hideReminderView()
        viewState.hideAddReminderView()
        removeMedicationWithReminder()
    }

    fun onOtherTypeAction() {
        event.category = EventCategoryDomain.Other
        viewState.hideReminderView()
        viewState.hideAddReminderView()
        viewState.clearMedicationData()
        viewState.showNoteTitle(resourceManager.getString(R.string.other_note))
        viewState.showOtherNoteContent()
        removeMedicationWithReminder()
    }

    fun onShowMedications(showMore: Boolean) {
        if (showMore) viewState.showSeeMoreView()
        else viewState.hideSeeViews()
    }

    fun onSeeMoreViewAction() {
        launch {
            // Toggles first; the expanded state passes null rows and shows see-less, the collapsed
            // state limits the chips to 2 rows and shows see-more.
            seeMore = !seeMore
            if (seeMore) {
                viewState.setMaxChipGroupRows(null)
                viewState.showSeeLessView()
            } else {
                viewState.setMaxChipGroupRows(2)
                viewState.showSeeMoreView()
            }
            val medications = getMedicationsUseCase()
            // Re-sends the chip list with the current medication id so the view can mark the
            // selected chip.
            viewState.showMedications(medications, medication?.id)
            if (medications.isEmpty())
                viewState.hideSeeViews()
        }
    }

    fun onChangedNote(noteCount: Int) {
        // For example, a note of 44 characters leaves 1 and picks the singular string.
        val left = NOTE_MAX_LENGTH - noteCount
        // A count above the limit gives a negative number, e.g. 47 characters leaves -2, which
        // takes the plural string.
        val message = if (left == 1) {
            resourceManager.getString(R.string.left_characters_one, left)
        } else {
            resourceManager.getString(R.string.left_characters_many, left)
        }
        viewState.showNoteCharactersLeft(message)
    }

    fun onChangeMedicationName(name: String) {
        // Typing detaches the medication from its chip: the id becomes 0 and the event's
        // medication id becomes null, so the save path treats it as new.
        removeSelectedMedication()
        medication?.name = name
    }

    fun onChangeDosage(dosage: String) {
        removeSelectedMedication()
        medication?.dosage = dosage
    }

    fun onSelectMedication(id: Int, nameDosage: String) {
        event.medicationId = id.toLong()
        // Splits the chip label on the comma string resource. With at least two parts, the first
        // becomes the name and the second the dosage, both trimmed, and any further parts are
        // ignored; otherwise both stay empty.
        val additional = nameDosage.split(resourceManager.getString(R.string.comma))
        medication = MedicationDomain(id.toLong(), "", "")
        if (additional.isNotEmpty() && additional.size > 1) {
            medication?.name = additional[0].trim()
            medication?.dosage = additional[1].trim()
        }
        medication?.let { viewState.showMedication(it) }
    }

    // need for the notify medication item chip, when change medication
    fun removeSelectedMedication(reselectItem: Boolean = true) {
        // Reselection is sent before the id is reset, so the view still gets the medication with
        // its chip id.
        if (reselectItem) medication?.let { viewState.reselectMedicationItem(it) }
        medication?.id = 0L
        event.medicationId = null
    }

    fun onAddReminderAction(eventId: Long, name: String, dosage: String) {
        router.navigateTo(Screens.AddReminder(eventId, name, dosage))
    }

    fun onSetMoreTime() {
        viewState.showMoreTimeThanNowDialog()
    }

    fun onReminderDeleteAccept(reminderId: Long?) {
        launch {
            if (reminderId != null) {
                // If the deleted reminder is this event's own, both the stored current id and the
                // event's link are cleared before the IO deletion; a null id does nothing.
                if (event.reminderId == reminderId) {
                    saveCurrentReminderIdUseCase(null)
                    event.reminderId = null
                }
                withContext(dispatchersProvider.io()) {
                    deleteReminderUseCase(reminderId)
                }
            }
        }
    }

    private fun removeMedicationWithReminder() {
        medication = null
        event.medicationId = null
        event.reminderId = null
    }

    private fun validData(): Boolean {
        val validName = validName()
        val validDosage = validDosage()
        return validName && validDosage
    }

    private fun validName(): Boolean {
        val name = medication?.name?.trim()
        if (name.isNullOrEmpty()) {
            viewState.showMedicationNameError(
                resourceManager.getString(R.string.required_field)
            )
            return false
        }
        // Passing null clears a previously shown error.
        viewState.showMedicationNameError(null)
        return true
    }

    private fun validDosage(): Boolean {
        val dosage = medication?.dosage?.trim()
        if (dosage.isNullOrEmpty()) {
            viewState.showMedicationDosageError(
                resourceManager.getString(R.string.required_field)
            )
            return false
        }
        viewState.showMedicationDosageError(null)
        return true
    }

    private suspend fun saveEvent() {
        val savedIds = saveEventUseCase(event)
        if (savedIds.isNotEmpty()) {
            // Picks the message by category; a medication event counts as having a reminder only
            // with a non-null, non-zero reminder id.
            val savedMessage = when (event.category) {
                EventCategoryDomain.Food -> R.string.added_food_event
                EventCategoryDomain.Medication -> {
                    if (event.reminderId != null && event.reminderId != 0L) {
                        R.string.saved_medication_event_with_reminder
                    } else {
                        R.string.saved_medication_event
                    }
                }
                EventCategoryDomain.Shower -> R.string.added_shower_event
                else -> R.string.added_other_event
            }
            viewState.showMessage(resourceManager.getString(savedMessage))
            Timber.v("Inserted event IDs: $savedIds")
        }
        // Leaves the screen even when the save returned no ids.
        router.exit()
    }

    private suspend fun loadReminder() {
        // Launches a separate coroutine, so this suspend function returns at once while the
        // collection goes on.
        launch {
            getCurrentUserIdUseCase().let { userId ->
                observeRemindersByUserIdUseCase(userId).collect { reminders ->
                    viewState.enableAddReminderButton(reminders.size < MAX_REMINDERS_COUNT)
                    // Each emission reloads the chip list and passes the current medication id.
                    val medications = getMedicationsUseCase()
                    viewState.showMedications(medications, medication?.id)
                    if (medications.isEmpty())
                        viewState.hideSeeViews()
                    // A stored current reminder id overrides the event's; with none stored the
                    // event keeps its own.
                    event.reminderId = getCurrentReminderIdUseCase() ?: event.reminderId
                    event.reminderId?.let {
                        // Only a reminder in this user's list with the same id is shown;
                        // otherwise, for medication events, the add-reminder view is shown
                        // instead.
                        reminders.firstOrNull { reminder -> reminder.id == it }?.let { reminder ->
                            val reminderItem = ReminderItem(reminder)
                                .setOnClickListener {
                                    // Navigation runs in a new coroutine started from the click
                                    // listener and opens the reminder editor with the event and
                                    // reminder ids.
                                    launch {
                                        router.navigateTo(
                                            Screens.EditReminder(
                                                event.id,
                                                it.reminder.id
                                            )
                                        )
                                    }
                                }
                                .setOnDeleteListener {
                                    viewState.showReminderDeleteDialog(reminder.id)
                                }
                            viewState.showReminder(reminderItem)
                            viewState.hideAddReminderView()
                            Timber.v("Event's reminder: $reminder")
                        } ?: run {
                            // A linked id with no matching reminder is handled the same as having
                            // no reminder id.
                            if (event.category == EventCategoryDomain.Medication) {
                                viewState.showAddReminderView()
                                viewState.hideReminderView()
                            }
                        }
                    } ?: run {
                        if (event.category == EventCategoryDomain.Medication) {
                            viewState.showAddReminderView()
                            viewState.hideReminderView()
                        }
                    }
                }
            }
        }
    }

    private fun dateTimeToString(startTime: LocalDateTime): String {
        // Dates equal to today use the today format with only the time; other dates use the full
        // date-time format.
        return if (startTime.toLocalDate().isEqual(DateTimeUtil.getLocalDate())) {
            resourceManager.getString(
                R.string.add_event_today_time_format,
                startTime.toString(resourceManager.getString(R.string.view_data_time_format))
            )
        } else {
            startTime.toString(resourceManager.getString(R.string.add_event_date_time_format))
        }
    }
}
