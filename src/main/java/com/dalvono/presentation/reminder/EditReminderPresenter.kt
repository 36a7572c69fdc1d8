/*
 * Drives the edit-reminder screen. It loads one reminder into a mutable working copy, sends its
 * fields to the view as formatted text, and updates that copy as the user edits the name, dosage,
 * start date and time, and recurring settings. loadReminder must finish before any edit handler
 * runs, because every handler reads the lateinit reminder. Saving validates all fields, stamps the
 * current user id, persists the reminder, stores the first returned id as the current reminder and
 * exits. Deleting removes the reminder on the IO dispatcher and then clears the stored id.
 */
package com.dalvono.presentation.reminder

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.interactor.DeleteReminderUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetReminderByIdUseCase
import com.dalvono.model.interactor.SaveCurrentReminderIdUseCase
import com.dalvono.model.interactor.SaveReminderUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import timber.log.Timber

class EditReminderPresenter @Inject constructor(
	private val getReminderByIdUseCase: GetReminderByIdUseCase,
	private val saveReminderUseCase: SaveReminderUseCase,
	private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
	private val deleteReminderUseCase: DeleteReminderUseCase,
	private val saveCurrentReminderIdUseCase: SaveCurrentReminderIdUseCase,
	private val router: FlowRouter,
	private val resourceManager: ResourceManager,
	private val dispatchersProvider: DispatchersProvider
) : BasePresenter<EditReminderView>(dispatchersProvider) {

	/**
	 * The shared working copy that every handler mutates. Touching it before loadReminder's
	 * coroutine assigns it throws UninitializedPropertyAccessException.
	 */
	private lateinit var reminder: ReminderDomain

	/**
	 * Failures inside any launch block are logged here and nothing else; the view gets no error
	 * state.
	 */
	override fun proceedCoroutineError(throwable: Throwable) {
		Timber.e(throwable)
	}

	fun loadReminder(reminderId: Long) {
		launch {
			reminder =
				withContext(dispatchersProvider.io()) {
					getReminderByIdUseCase.invoke(reminderId)
				} ?: ReminderDomain()
			viewState.showDateTime(dateTimeToString(reminder.startTime))
			val recurring = reminder.recurring
			viewState.showRecurring(recurring)
			val duration = reminder.duration
			val repeat = reminder.repeat
			// The panels open only when the reminder is recurring and both values are present. A
			// recurring reminder missing either value gets the recurring flag shown but its panels
			// hidden.
			if (recurring && duration != null && repeat != null) {
				viewState.showRepeatView()
				viewState.showDurationView()
				val startTime = reminder.startTime
				val repeatText: String
				// Duration counts days from the start. For example, a duration of 3 shows the date
				// three days after startTime in view_data_date_format, and a value of 1 picks the
				// singular string.
				val durationText = when (reminder.duration) {
					1 -> resourceManager.getString(
						R.string.one_duration_description,
						duration,
						startTime.plusDays(duration)
							.toString(resourceManager.getString(R.string.view_data_date_format))
					)
					else -> resourceManager.getString(
						R.string.many_duration_description,
						duration,
						startTime.plusDays(duration)
							.toString(resourceManager.getString(R.string.view_data_date_format))
					)
				}
				repeatText =
					if (repeat == 1) resourceManager.getString(R.string.one_repeat_description) else resourceManager.getString(
						R.string.many_repeat_description,
						repeat
					)
				viewState.showRepeat(repeatText)
				viewState.setRepeat(repeat)
				viewState.showDuration(durationText)
				viewState.setDuration(duration)

			} else {
				viewState.hideRepeatView()
				viewState.hideDurationView()
			}
			viewState.showMedication(reminder.medicationName, reminder.medicationDosage)
		}
	}

	fun onBackPressed() {
		router.exit()
	}

	fun onCloseAction() {
		router.backTo(Screens.Dashboard)
	}

	fun onChangeMedicationName(name: String) {
		// Trimming turns whitespace-only input into an empty string, which validName then rejects.
		reminder.medicationName = name.trim()
	}

	fun onChangeDosage(dosage: String) {
		reminder.medicationDosage = dosage.trim()
	}

	fun onStartTimeClick() {
		viewState.showDatePicker(reminder.startTime.toLocalDate())
	}

	fun onHandleDate(date: LocalDate) {
		// Only the date part changes and the time of day is kept. The time picker then opens, so
		// picking a date leads into picking a time.
		reminder.startTime = reminder.startTime.withDate(date.year, date.monthOfYear, date.dayOfMonth)
		viewState.showTimePicker(reminder.startTime.toLocalTime())
		viewState.showDateTime(dateTimeToString(reminder.startTime))
	}

	fun onHandleTime(time: LocalTime) {
		reminder.startTime = reminder.startTime
			.withTime(time.hourOfDay, time.minuteOfHour, time.secondOfMinute, time.millisOfSecond)
		viewState.showDateTime(dateTimeToString(reminder.startTime))
	}

	fun onRecurringView(checked: Boolean) {
		reminder.recurring = checked
		if (reminder.recurring) {
			viewState.showRepeatView()
			viewState.showDurationView()
			// The pickers are seeded with 1 only in the view. The reminder's repeat and duration
			// stay null until a picker reports a change, so saving before that fails validRepeat
			// and validDuration.
			viewState.setRepeat(reminder.repeat ?: 1)
			viewState.setDuration(reminder.duration ?: 1)
		} else {
			// Clearing the values means a non-recurring reminder is saved without leftover repeat
			// or duration.
			reminder.duration = null
			reminder.repeat = null
			viewState.hideRepeatView()
			viewState.hideDurationView()
		}
	}

	fun onDurationChangeValue(durationValue: Int) {
		reminder.duration = durationValue
		val startTime = reminder.startTime
		val text = when (durationValue) {
			1 -> resourceManager.getString(
				R.string.one_duration_description,
				durationValue,
				startTime.plusDays(durationValue)
					.toString(resourceManager.getString(R.string.view_data_date_format))
			)
			else -> resourceManager.getString(
				R.string.many_duration_description,
				durationValue,
				startTime.plusDays(durationValue)
					.toString(resourceManager.getString(R.string.view_data_date_format))
			)
		}
		// Clears the "required" error that validDuration may have set, now that a value exists.
		viewState.showDurationError("")
		viewState.showDuration(text)
	}

	fun onRepeatChangeValue(repeatValue: Int) {
		reminder.repeat = repeatValue
		val text =
			if (repeatValue == 1) resourceManager.getString(R.string.one_repeat_description) else resourceManager.getString(
				R.string.many_repeat_description,
				repeatValue
			)
		viewState.showRepeatError("")
		viewState.showRepeat(text)
	}

	fun onSaveReminder() {
		launch {
			// A failed check leaves the screen open with the per-field errors already pushed by
			// the validators.
			if (validData().not()) return@launch
			reminder.userId = getCurrentUserIdUseCase.invoke()
			val reminderIds = saveReminderUseCase.invoke(reminder)
			// An empty id list is treated as nothing saved, so no message appears and the screen
			// stays open.
			reminderIds.takeIf { it.isNotEmpty() }?.let {
				viewState.showMessage(resourceManager.getString(R.string.edited_medication_reminder))
				saveCurrentReminderIdUseCase(reminderIds.first())
				Timber.v("Inserted reminder IDs: $reminderIds")
				router.exit()

			}
		}
	}

	fun onRepeatPickerAction() {
		viewState.turnDurationView()
	}

	fun onDurationPickerAction() {
		viewState.turnRepeatView()
	}

	fun onDeleteReminder() {
		viewState.showReminderDeleteDialog()
	}

	fun onReminderDeleteAccept() {
		launch {
			withContext(dispatchersProvider.io()) {
				deleteReminderUseCase(reminder.id)
			}
			// Clears the stored current-reminder id, since it pointed at the reminder just
			// deleted.
			saveCurrentReminderIdUseCase(null)
			router.exit()
		}
	}

	// Non-short-circuit so every field shows its own error state
	private fun validData(): Boolean {
		return validName()
			.and(validDosage())
			.and(validRepeat())
			.and(validDuration())
	}

	private fun validDuration(): Boolean {
		var result = true
		// Duration is required only for recurring reminders; a non-recurring one always passes and
		// has any stale error cleared.
		if (reminder.recurring) {
			if(reminder.duration != null) {
				viewState.showDurationError("")
			} else {
				result = false
				viewState.showDurationError(resourceManager.getString(R.string.required_field))
			}
		} else {
			viewState.showDurationError("")
		}
		return result
	}

	private fun validRepeat(): Boolean {
		var result = true
		// Repeat follows the same rule as duration: it is required only when the reminder is
		// recurring.
		if (reminder.recurring) {
			if(reminder.repeat != null) {
				viewState.showRepeatError("")
			} else {
				result = false
				viewState.showRepeatError(resourceManager.getString(R.string.required_field))
			}
		} else {
			viewState.showRepeatError("")
		}
		return result
	}


	private fun validName(): Boolean {
		// The check runs on the trimmed value set by onChangeMedicationName, so only an empty
		// string fails.
		return when (reminder.medicationName.isEmpty()) {
			true -> {
				viewState.showMedicationNameError(
					resourceManager.getString(R.string.required_field)
				)
				false
			}
			else -> {
				viewState.showMedicationNameError("")
				true
			}
		}
	}

	private fun validDosage(): Boolean {
		return when (reminder.medicationDosage.isEmpty()) {
			true -> {
				viewState.showMedicationDosageError(
					resourceManager.getString(R.string.required_field)
				)
				false
			}
			else -> {
				viewState.showMedicationDosageError("")
				true
			}
		}
	}

	private fun dateTimeToString(startTime: LocalDateTime): String {
		// A start on today's date shows only the time inside the today template. Any other date,
		// past or future, uses the full date-time format.
		return if (startTime.toLocalDate().isEqual(DateTimeUtil.getLocalDate()))
			resourceManager.getString(
				R.string.add_event_today_time_format,
				startTime.toString(resourceManager.getString(R.string.view_data_time_format))
			) else startTime.toString(resourceManager.getString(R.string.add_event_date_time_format))
	}
}
