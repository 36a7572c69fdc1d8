/*
 * Drives the add-event screen. It builds a new event for the current user at the current date and
 * minute, lets the user choose category, date, time and note, and for medication either an
 * existing or a newly typed medication; it then saves and leaves the screen. loadData creates the
 * event and keeps collecting the user's reminders, refreshing the medication chips and the
 * attached reminder on each emission. The mutable event and medication fields are shared by all
 * handlers: category and medication handlers change them, and onAddEventAction reads them to
 * decide what to save. Every handler that reads event needs loadData's coroutine to have assigned
 * it first.
 */
package com.dalvono.presentation.event

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.logging.LogEvent.AppEvent
import com.dalvono.logging.LogWriter
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventDomain.EventCategoryDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.interactor.DeleteReminderUseCase
import com.dalvono.model.interactor.GetAllMedicationsUseCase
import com.dalvono.model.interactor.GetCurrentReminderIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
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
import com.dalvono.util.DateTimeUtil.getLocalDate
import com.dalvono.util.DateTimeUtil.getLocalDateTime
import com.dalvono.util.DateTimeUtil.getLocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import timber.log.Timber

private const val NOTE_COUNT_MIN = 45

@InjectViewState
class AddEventPresenter @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val saveEventUseCase: SaveEventUseCase,
    private val saveMedicationUseCase: SaveMedicationUseCase,
    private val getMedicationsUseCase: GetMedicationsUseCase,
    private val getAllMedicationsUseCase: GetAllMedicationsUseCase,
    private val updateMedicationUseCase: UpdateMedicationUseCase,
    private val saveCurrentReminderIdUseCase: SaveCurrentReminderIdUseCase,
    private val observeRemindersByUserIdUseCase: ObserveRemindersByUserIdUseCase,
    private val getCurrentReminderIdUseCase: GetCurrentReminderIdUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val dispatchersProvider: DispatchersProvider,
    private val logWriter: LogWriter
) : BasePresenter<AddEventView>(dispatchersProvider) {

    /**
     * Tracks whether the medication chip group is expanded; onSeeMoreViewAction flips it.
     */
    private var seeMore: Boolean = false
    /**
     * Assigned only inside the coroutine started by loadData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var event: EventDomain
    /**
     * Null when the category is not medication. An id of 0L marks a typed, not yet saved
     * medication, while a nonzero id marks one chosen from the list.
     */
    var medication: MedicationDomain? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading runs on the first attach only, so recreating the view does not rebuild the
        // event.
        loadData()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        // Errors reaching this handler are only logged; nothing is shown to the user.
        Timber.e(throwable)
    }

    fun onCloseClick() {
        router.exit()
    }

    fun onReminderItemSwiped(reminderId: Long?) {
        viewState.showReminderDeleteDialog(reminderId)
    }

    //region 'Back button' processing
    fun onBackPressed() {
        router.exit()
    }
    //endregion

    fun onTimeClick() {
        viewState.showDatePicker(event.dateTime.toLocalDate())
    }

    fun onHandleDate(date: LocalDate) {
        // Only the date part is replaced and the previously chosen time is kept.
        event.dateTime = event.dateTime.withDate(date.year, date.monthOfYear, date.dayOfMonth)
        // The second argument is true only when the chosen date equals today's local date.
        viewState.showTimePicker(event.dateTime.toLocalTime(), date == getLocalDate())
        viewState.showDateTime(dateTimeToString(event.dateTime))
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

    fun onAddEventAction(description: String) {
        launch {
            val user = getCurrentUserUseCase()
            // The log text for medication is "name - dosage", and it becomes an empty string when
            // no medication is set.
            val eventMessage = when (event.category) {
                EventCategoryDomain.Medication -> medication?.let { "${it.name} - ${it.dosage}" }
                else -> description
            }

            logWriter.write(user, AppEvent(event.category.name, eventMessage ?: ""))

            // Saves straight away for any non-medication category, or for a medication with a
            // nonzero id, meaning one picked from the list. A null medication also passes, because
            // null differs from 0L.
            if (event.category != EventCategoryDomain.Medication || medication?.id != 0L) {
                event.description = description
                saveEvent()
            }

            // Handles a typed medication with id 0L. validData runs only for this case, so name
            // and dosage errors appear only here. This branch and the one above never both run,
            // because they test opposite id conditions.
            if (medication?.id == 0L && validData()) {
                val medications = getAllMedicationsUseCase()
                // Reuses a stored medication with the same name and dosage, so it takes that
                // medication's id instead of creating a duplicate.
                medications.find {
                    it.name == medication?.name && it.dosage == medication?.dosage
                }?.also {
                    medication = it
                }

                medication?.also { medication ->
                    val medicationIds = saveMedicationUseCase(medication)
                    // Uses the first id returned by the save, or 0L when nothing comes back.
                    event.medicationId = if (medicationIds.isNotEmpty()) medicationIds.first() else 0L

                    event.medicationId?.also { medicationId ->
                        updateMedicationUseCase(medicationId)
                    }

                    // Here the description is rebuilt as "name, dosage", and whatever note text
                    // was typed is replaced.
                    event.description =
                        ("${this@AddEventPresenter.medication?.name}, ${this@AddEventPresenter.medication?.dosage}")
                    saveEvent()
                }
            }
        }
    }

    fun onMedicationTypeAction() {
        launch {
            event.category = EventCategoryDomain.Medication
            viewState.showNoteTitle(resourceManager.getString(R.string.medication_note))
            viewState.showMedicationNoteContent()
            // Starts a blank typed medication. Its id is whatever MedicationDomain gives by
            // default, so the save path in onAddEventAction depends on that default.
            medication = MedicationDomain(name = "", dosage = "")

            getMedicationsUseCase().also { medications ->
                viewState.showMedications(medications, null)
                if (medications.isEmpty()) {
                    viewState.hideSeeViews()
                }
                Timber.v(medications.toString())
            }
        }
    }

    fun onFoodTypeAction() {
        event.category = EventCategoryDomain.Food
        viewState.showNoteTitle(resourceManager.getString(R.string.food_note))
        viewState.showOtherNoteContent()
        viewState.clearMedicationData()
        viewState.hideReminderView()
        // Leaving the medication category drops the medication and unlinks both the medication id
        // and the reminder from the event.
        removeMedicationWithReminder()
    }

    fun onShowerTypeAction() {
        event.category = EventCategoryDomain.Shower
        viewState.showNoteTitle(resourceManager.getString(R.string.shower_note))
        viewState.showOtherNoteContent()
        viewState.clearMedicationData()
        viewState.hideReminderView()
        removeMedicationWithReminder()
    }

    fun onOtherTypeAction() {
        event.category = EventCategoryDomain.Other
        viewState.showNoteTitle(resourceManager.getString(R.string.other_note))
        viewState.showOtherNoteContent()
        viewState.clearMedicationData()
        viewState.hideReminderView()
        removeMedicationWithReminder()
    }

    fun onChangedNote(noteCount: Int) {
        // For example, a note of 44 characters leaves 1 and uses the singular string. A note of 45
        // leaves 0 and uses the plural string.
        val charactersLeft = NOTE_MAX_LENGTH - noteCount
        viewState.showNoteCharactersLeft(
            if (charactersLeft == 1) {
                resourceManager.getString(R.string.left_characters_one, charactersLeft)
            } else {
                resourceManager.getString(R.string.left_characters_many, charactersLeft)
            }
        )
    }

    fun onChangeMedicationName(name: String) {
        // Editing the name or the dosage deselects any chosen medication. Its id returns to 0L, so
        // saving treats the edited text as a new or matching stored medication.
        removeSelectedMedication()
        medication?.name = name.trim()
    }

    fun onChangeDosage(dosage: String) {
        removeSelectedMedication()
        medication?.dosage = dosage.trim()
    }

    fun onSelectMedication(id: Int, nameDosage: String) {
        event.medicationId = id.toLong()
        // The chip text is split on the comma resource string, and only the first two parts are
        // used as name and dosage. With fewer than two parts, both stay empty while the id is
        // still kept.
        val nameDosageSplit = nameDosage.split(resourceManager.getString(R.string.comma))
        medication = MedicationDomain(id.toLong(), "", "")
        if (nameDosageSplit.isNotEmpty() && nameDosageSplit.size > 1) {
            medication?.name = nameDosageSplit[0].trim()
            medication?.dosage = nameDosageSplit[1].trim()
        }
        medication?.let { viewState.showMedication(it) }
    }

    fun removeSelectedMedication(reselectItem: Boolean = true) {
        // Asks the view to reselect the medication's chip before its id is cleared. Pass false to
        // skip this.
        if (reselectItem) medication?.let { viewState.reselectMedicationItem(it) }
        medication?.id = 0L
        event.medicationId = null
    }

    fun onAddReminderAction(name: String, dosage: String) {
        // An id of 0L is passed together with the typed name and dosage for a new reminder.
        router.navigateTo(Screens.AddReminder(0L, name, dosage))
    }

    private fun loadData() {
        launch {
            // Clears the stored current-reminder id, so a reminder appears on this screen only
            // after a current id is stored again while loadReminder is collecting.
            saveCurrentReminderIdUseCase(null)
            // Keeps only the hour and minute. For example, 14:37:52.310 becomes 14:37:00.000 on
            // today's date.
            val time = LocalTime(
                getLocalTime().hourOfDay,
                getLocalTime().minuteOfHour
            )
            val dateTime = LocalDateTime().withTime(
                time.hourOfDay,
                time.minuteOfHour,
                time.secondOfMinute,
                time.millisOfSecond
            )
            val user = getCurrentUserUseCase()
            event = EventDomain(
                description = "",
                category = EventCategoryDomain.Undefined,
                dateTime = dateTime,
                userId = user.id,
                medicationId = 0L
            )

            viewState.showDateTime(dateTimeToString(event.dateTime))
            viewState.setMaxLength(NOTE_MAX_LENGTH)
            // Must stay last: loadReminder keeps collecting a flow, so any code after it in this
            // coroutine would not run while the flow stays open.
            loadReminder()
        }
    }

    fun onShowMedications(showMore: Boolean) {
        // The view reports whether more medication chips exist than fit. The see-more control is
        // shown when they don't fit and is hidden otherwise.
        if (showMore) viewState.showSeeMoreView() else viewState.hideSeeViews()
    }

    fun onSeeMoreViewAction() {
        launch {
            seeMore = !seeMore
            if (seeMore) {
                // Passes null while expanded and MAX_CHIP_GROUP_ROWS while collapsed.
                viewState.setMaxChipGroupRows(null)
                viewState.showSeeLessView()
            } else {
                viewState.setMaxChipGroupRows(MAX_CHIP_GROUP_ROWS)
                viewState.showSeeMoreView()
            }
            val medications = getMedicationsUseCase().also {
                // Chips are redrawn with the currently selected medication id, so the selection
                // survives the toggle.
                viewState.showMedications(it, medication?.id)
            }
            if (medications.isEmpty()) {
                viewState.hideSeeViews()
            }
        }
    }

    fun onSetMoreTime() {
        viewState.showMoreTimeThanNowDialog()
    }

    //region 'ReminderDeleteDialog' processing

    fun onReminderDeleteAccept(reminderId: Long?) {
        launch {
            // A null id does nothing; deletion runs on the IO dispatcher.
            reminderId?.also {
                withContext(dispatchersProvider.io()) {
                    deleteReminderUseCase(it)
                }
            }
        }
    }

    //endregion

    private fun removeMedicationWithReminder() {
        medication = null
        event.medicationId = null
        event.reminderId = null
    }

    private fun validData(): Boolean {
        // Uses a non-short-circuit and, so both validators always run and both field errors are
        // updated in one pass.
        return validName() and validDosage()
    }

    private fun validName(): Boolean {
        val name = medication?.name?.trim()

        return if (name.isNullOrEmpty()) {
            viewState.showMedicationNameError(resourceManager.getString(R.string.required_field))
            false
        } else {
            // An empty string clears an error shown earlier.
            viewState.showMedicationNameError("")
            true
        }
    }

    private fun validDosage(): Boolean {
        val dosage = medication?.dosage?.trim()

        return if (dosage.isNullOrEmpty()) {
            viewState.showMedicationDosageError(resourceManager.getString(R.string.required_field))
            false
        } else {
            viewState.showMedicationDosageError("")
            true
        }
    }

    private suspend fun saveEvent() {
        // The screen is exited even when no ids come back; only the success message depends on the
        // insert.
        val ids = saveEventUseCase(event)
        if (ids.isNotEmpty()) {
            val message = when (event.category) {
                EventCategoryDomain.Food -> R.string.added_food_event
                EventCategoryDomain.Medication -> {
                    // A reminder id of null or 0L counts as having no reminder.
                    if (event.reminderId == null || event.reminderId == 0L) {
                        R.string.added_medication_event
                    } else {
                        R.string.added_medication_event_with_reminder
                    }
                }
                EventCategoryDomain.Shower -> R.string.added_shower_event
                else -> R.string.added_other_event
            }
            viewState.showMessage(resourceManager.getString(message))
            Timber.v("Inserted event IDs: $ids")
        }
        router.exit()
    }

    private suspend fun loadReminder() {
        val user = getCurrentUserUseCase()
        observeRemindersByUserIdUseCase(user.id).collect { reminders ->
            viewState.enableAddReminderButton(reminders.size < MAX_REMINDERS)
            // Medications are reloaded on every reminder emission, keeping the current selection.
            getMedicationsUseCase().also {
                viewState.showMedications(it, medication?.id)
                if (it.isEmpty()) {
                    viewState.hideSeeViews()
                }
            }

            // if current reminder exists, we just load it
            val currentReminderId = getCurrentReminderIdUseCase()
            currentReminderId?.also { id ->
                val reminder = reminders.find {
                    it.id == id
                }
                // When the stored id is no longer in the list, this sets reminderId back to null.
                event.reminderId = reminder?.id
                if (reminder != null) {
                    val reminderItem = reminder
                        .let { ReminderItem(it) }
                        .setOnClickListener { reminderItem ->
                            launch {
                                // Editing navigates using the event's id together with the
                                // reminder's id.
                                router.navigateTo(
                                    Screens.EditReminder(
                                        event.id,
                                        reminderItem.reminder.id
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
                } else if (event.category == EventCategoryDomain.Medication) {
                    viewState.hideReminderView()
                    viewState.showAddReminderView()
                }
            } ?: run {
                // otherwise, for medication, offer adding a reminder
                if (event.category == EventCategoryDomain.Medication) {
                    viewState.hideReminderView()
                    viewState.showAddReminderView()
                }
            }
        }
    }

    private fun getNextReminder(
        repeatValue: Int,
        durationValue: Int,
        dateTimeStart: LocalDateTime
    ): LocalDateTime {
        var nextReminder = dateTimeStart
        while (
            nextReminder.isBefore(dateTimeStart.plusDays(durationValue))
            && nextReminder.isBefore(getLocalDateTime())
        ) {
            nextReminder = nextReminder.plusHours(repeatValue)
        }
        return nextReminder
    }

    /**
     * Dates on today show the time-only format inside the "today" template; any other day uses the
     * full date-time format.
     */
    private fun dateTimeToString(dateTime: LocalDateTime): String {
        return if (dateTime.toLocalDate().isEqual(getLocalDate())) {
            dateTime.toString(resourceManager.getString(R.string.view_data_time_format)).let {
                resourceManager.getString(R.string.add_event_today_time_format, it)
            }
        } else {
            dateTime.toString(resourceManager.getString(R.string.add_event_date_time_format))
        }
    }

    private companion object {
        /**
         * This limit is used both as the note's maximum length and to compute the characters left.
         */
        const val NOTE_MAX_LENGTH = 45
        const val MAX_REMINDERS = 10
        /**
         * The number of chip rows shown while the medication list is collapsed.
         */
        const val MAX_CHIP_GROUP_ROWS = 2
    }
}
