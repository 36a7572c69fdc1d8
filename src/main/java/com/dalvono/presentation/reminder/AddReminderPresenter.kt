/*
 * Drives the add-reminder screen. It holds one mutable ReminderDomain whose start is four hours
 * from now, updates it from user input, and shows the formatted start time and the repeat and
 * duration descriptions. Picking a date opens the time picker next, so date and time are chosen in
 * turn. Saving validates every field, fills in the current user id and stores the reminder. It
 * then remembers the first returned id and leaves the screen.
 */
package com.dalvono.presentation.reminder

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.SaveCurrentReminderIdUseCase
import com.dalvono.model.interactor.SaveReminderUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import timber.log.Timber

/**
 * Hours added to the current time for the default start, so a screen opened at 21:30 defaults to
 * 01:30 the next day.
 */
private const val DELTA_HOURS_FOR_REMINDER = 4

class AddReminderPresenter @Inject constructor(
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val saveCurrentReminderIdUseCase: SaveCurrentReminderIdUseCase,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<AddReminderView>(dispatchersProvider) {

    /**
     * The single reminder being edited; every handler below writes into it, and onSaveReminder
     * saves it as it stands.
     */
    private var reminder: ReminderDomain

    init {
        val startTime = DateTimeUtil.getLocalDateTime().plusHours(DELTA_HOURS_FOR_REMINDER)
        reminder = ReminderDomain(startTime = startTime)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The repeat and duration views follow the recurring flag, so the first screen matches the
        // default reminder.
        viewState.showDateTime(dateTimeToString(reminder.startTime))
        viewState.showRecurring(reminder.recurring)
        if (reminder.recurring) {
            viewState.showRepeatView()
            viewState.showDurationView()
        } else {
            viewState.hideRepeatView()
            viewState.hideDurationView()
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onCloseAction() {
        router.backTo(Screens.Dashboard)
    }

    fun onChangeMedicationName(name: String) {
        // The name is trimmed, so input made only of spaces becomes empty and fails validName.
        reminder.medicationName = name.trim()
    }

    fun onChangeDosage(dosage: String) {
        reminder.medicationDosage = dosage.trim()
    }

    fun onStartTimeClick() {
        val date = reminder.startTime.toLocalDate()
        viewState.showDatePicker(date)
    }

    fun onHandleDate(date: LocalDate) {
        // withDate keeps the existing time of day, so changing only the date leaves the hour and
        // minute as they were.
        val dateTime = reminder.startTime.withDate(date.year, date.monthOfYear, date.dayOfMonth)
        reminder.startTime = dateTime
        val time = reminder.startTime.toLocalTime()
        // The time picker opens right after a date is chosen, so the user sets both in turn.
        viewState.showTimePicker(time)
        viewState.showDateTime(dateTimeToString(reminder.startTime))
    }

    fun onHandleTime(time: LocalTime) {
        val dateTime = reminder.startTime.withTime(
            time.hourOfDay,
            time.minuteOfHour,
            time.secondOfMinute,
            time.millisOfSecond
        )
        reminder.startTime = dateTime
        viewState.showDateTime(dateTimeToString(reminder.startTime))
    }

    fun onRecurringView(checked: Boolean) {
        reminder.recurring = checked
        if (reminder.recurring) {
            viewState.showRepeatView()
            viewState.showDurationView()
        } else {
            // Clearing repeat and duration when recurring is switched off keeps old values out of
            // the saved reminder; switching it back on means entering them again.
            reminder.duration = null
            reminder.repeat = null
            viewState.hideRepeatView()
            viewState.hideDurationView()
        }
    }

    fun onDurationChangeValue(durationValue: Int) {
        reminder.duration = durationValue
        val startDateTime = reminder.startTime
        // A value of 1 picks the singular string and any other value the plural one. Both show the
        // end day as the start plus durationValue days, so 3 days from a start on the 10th shows
        // the 13th.
        val durationDescription = if (durationValue == 1) {
            resourceManager.getString(R.string.one_duration_description, durationValue,
                startDateTime.plusDays(durationValue).toString(
                    resourceManager.getString(R.string.view_data_date_format)
                ))
        } else {
            resourceManager.getString(R.string.many_duration_description, durationValue,
                startDateTime.plusDays(durationValue).toString(
                    resourceManager.getString(R.string.view_data_date_format)
                ))
        }
        // Any earlier required-field error is cleared once a value is picked.
        viewState.showDurationError("")
        viewState.showDuration(durationDescription)
    }

    fun onRepeatChangeValue(repeatValue: Int) {
        reminder.repeat = repeatValue
        val repeatDescription = if (repeatValue == 1) {
            resourceManager.getString(R.string.one_repeat_description)
        } else {
            resourceManager.getString(R.string.many_repeat_description, repeatValue)
        }
        viewState.showRepeatError("")
        viewState.showRepeat(repeatDescription)
    }

    fun onSaveReminder() {
        launch {
            // Validation runs inside the coroutine on the main dispatcher, so its error updates
            // reach the view; invalid data ends the launch with nothing saved.
            if (!validData()) return@launch
            reminder.userId = getCurrentUserIdUseCase.invoke()
            val result = saveReminderUseCase.invoke(reminder)
            // An empty result means nothing was inserted, so no message is shown and the screen
            // stays open.
            if (result.isNotEmpty()) {
                val message = resourceManager.getString(R.string.added_medication_reminder)
                viewState.showMessage(message)
                // Only the first returned id is stored as the current reminder.
                saveCurrentReminderIdUseCase.invoke(result.first())
                Timber.v("Inserted reminder IDs: $result")
                router.exit()
            }
        }
    }

    fun onRepeatPickerAction() {
        // Acting on the repeat picker hands over to the duration view, and onDurationPickerAction
        // does the reverse with turnRepeatView.
        viewState.turnDurationView()
    }

    fun onDurationPickerAction() {
        viewState.turnRepeatView()
    }

    // Every check runs so that all field errors are shown at once
    private fun validData(): Boolean {
        val validName = validName()
        val validDosage = validDosage()
        val validRepeat = validRepeat()
        val validDuration = validDuration()
        return validName && validDosage && validRepeat && validDuration
    }

    /**
     * Duration is required only for a recurring reminder; otherwise the check passes and its error
     * is cleared.
     */
    private fun validDuration(): Boolean {
        var result = false
        if (reminder.recurring) {
            if (reminder.duration != null) {
                result = true
                viewState.showDurationError("")
            } else {
                viewState.showDurationError(resourceManager.getString(R.string.required_field))
            }
        } else {
            result = true
            viewState.showDurationError("")
        }
        return result
    }

    private fun validRepeat(): Boolean {
        var result = false
        if (reminder.recurring) {
            if (reminder.repeat != null) {
                result = true
                viewState.showRepeatError("")
            } else {
                viewState.showRepeatError(resourceManager.getString(R.string.required_field))
            }
        } else {
            result = true
            viewState.showRepeatError("")
        }
        return result
    }

    private fun validName(): Boolean {
        var result = false
        // The name was trimmed in onChangeMedicationName, so whitespace-only input counts as
        // missing here.
        if (reminder.medicationName.isEmpty()) {
            viewState.showMedicationNameError(resourceManager.getString(R.string.required_field))
        } else {
            result = true
            viewState.showMedicationNameError("")
        }
        return result
    }

    private fun validDosage(): Boolean {
        var result = false
        if (reminder.medicationDosage.isEmpty()) {
            viewState.showMedicationDosageError(resourceManager.getString(R.string.required_field))
        } else {
            result = true
            viewState.showMedicationDosageError("")
        }
        return result
    }

    private fun dateTimeToString(startTime: LocalDateTime): String {
        // A start that falls today shows the today format wrapping only the time; any other day
        // uses the full date-time format.
        return if (startTime.toLocalDate().isEqual(DateTimeUtil.getLocalDate())) {
            resourceManager.getString(
                R.string.add_event_today_time_format,
                startTime.toString(
                    resourceManager.getString(
                        R.string.view_data_time_format
                    )
                )
            )
        } else {
            startTime.toString(
                resourceManager.getString(
                    R.string.add_event_date_time_format
                )
            )
        }
    }
}
