/*
 * Builds the reminder form and passes each edit to AddReminderPresenter, which answers through
 * AddReminderView with values, errors and which pickers to show. Name and dosage are filled from
 * the arguments only on first creation; after recreation the restored text stays. The start time
 * uses the shared date and time dialogs with no upper limits, and their results come back through
 * onActivityResult. The repeat and duration rows are set up through the PickerView setUp
 * extension, which adapts lambdas to the view's listener interfaces.
 */
package com.dalvono.ui.reminder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentAddReminderBinding
import com.dalvono.presentation.reminder.AddReminderPresenter
import com.dalvono.presentation.reminder.AddReminderView
import com.dalvono.ui.event.showDatePicker
import com.dalvono.ui.event.showTimePicker
import com.dalvono.ui.event.toLocalDate
import com.dalvono.ui.event.toLocalTime
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.views.setUp
import com.dalvono.ui.views.PickerView
import com.dalvono.util.ARG_MEDICATION_DOSAGE
import com.dalvono.util.ARG_MEDICATION_NAME
import com.dalvono.util.REQUEST_CODE_DATE
import com.dalvono.util.REQUEST_CODE_TIME
import com.dalvono.util.TextWatcherImpl
import com.dalvono.util.argument
import com.dalvono.util.showSuccessToast
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Picker values: repeat every 1..24 hours, for 1..30 days.
 */
internal val REPEAT_HOURS = (1..24).map { it.toString() }.toTypedArray()
internal val DURATION_DAYS = (1..30).map { it.toString() }.toTypedArray()

/**
 * Turns the two lambdas into PickerView's listener objects, so callers can pass presenter methods
 * directly.
 */
internal fun PickerView.setUp(title: String, values: Array<String>, onChange: (Int) -> Unit, onClick: () -> Unit) {
    setTitle(title)
    setPickerValues(values)
    setOnChangeValueListener(object : PickerView.ChangeValueListener {
        override fun onChangeValue(value: Int) = onChange(value)
    })
    setClickListener(object : PickerView.PickerClickListener {
        override fun onClick() = onClick()
    })
}

/**
 * New medication reminder, prefilled with the "medicationName" and "medicationDosage" arguments.
 */
class AddReminderFragment : BaseFragment(), AddReminderView {

    private val medicationName: String by argument(ARG_MEDICATION_NAME, "")
    private val medicationDosage: String by argument(ARG_MEDICATION_DOSAGE, "")

    val presenter by moxyPresenter { scope.getInstance(AddReminderPresenter::class.java) }

    lateinit var binding: FragmentAddReminderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddReminderBinding.inflate(inflater, container, false)
        with(binding) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
            toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
            // Unlike the event screens, the watchers are attached before the first setText, so
            // prefilled and later restored text also reach the presenter as edits.
            etMedicationName.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeMedicationName(it.toString()) }))
            etDosage.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeDosage(it.toString()) }))
            // savedInstanceState is null only on first creation, so recreation does not overwrite
            // what the user typed.
            if (savedInstanceState == null) {
                etMedicationName.setText(medicationName)
                etDosage.setText(medicationDosage)
            }
            // This call has two arguments, so it goes to the setUp imported from
            // com.dalvono.ui.views, not to the four-argument PickerView overload above.
            btnStartTime.setUp(getString(R.string.start_time)) { presenter.onStartTimeClick() }
            // Every change is reported, including one made by showRecurring setting isChecked.
            btnRecurring.setOnCheckedChangeListener { _, checked -> presenter.onRecurringView(checked) }
            repeatPickerView.setUp(getString(R.string.repeat_every), REPEAT_HOURS, presenter::onRepeatChangeValue, presenter::onRepeatPickerAction)
            durationPickerView.setUp(getString(R.string.duration_days), DURATION_DAYS, presenter::onDurationChangeValue, presenter::onDurationPickerAction)
            btnSave.setOnClickListener { presenter.onSaveReminder() }
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras ?: return
        when (requestCode) {
            REQUEST_CODE_DATE -> presenter.onHandleDate(extras.toLocalDate())
            REQUEST_CODE_TIME -> presenter.onHandleTime(extras.toLocalTime())
        }
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showDateTime(dateTime: String) = binding.btnStartTime.setValue(dateTime)

    /**
     * false leaves out the max date, so dates after today can be picked.
     */
    override fun showDatePicker(date: LocalDate) = showDatePicker(this, date, false)

    /**
     * false sets no limit and registers no over-limit listener.
     */
    override fun showTimePicker(time: LocalTime) = showTimePicker(this, time, false)

    override fun showRecurring(recurring: Boolean) {
        // If this changes the state, the listener set in onCreateView reports it back through
        // onRecurringView.
        binding.btnRecurring.isChecked = recurring
    }

    override fun showDurationView() = binding.durationPickerView.visible(true)

    override fun showRepeatView() = binding.repeatPickerView.visible(true)

    override fun hideRepeatView() = binding.repeatPickerView.visible(false)

    override fun hideDurationView() = binding.durationPickerView.visible(false)

    /**
     * An empty string becomes null, which removes the error instead of showing a blank one.
     */
    override fun showMedicationDosageError(error: String) {
        binding.tilDosage.error = error.ifEmpty { null }
    }

    override fun showMedicationNameError(error: String) {
        binding.tilName.error = error.ifEmpty { null }
    }

    override fun showMessage(message: String) = requireContext().showSuccessToast(message)

    override fun showRepeat(repeat: String) = binding.repeatPickerView.setValue(repeat)

    override fun showDuration(duration: String) = binding.durationPickerView.setValue(duration)

    /**
     * As with the text fields, an empty message is passed on as null.
     */
    override fun showRepeatError(error: String) = binding.repeatPickerView.showError(error.ifEmpty { null })

    override fun showDurationError(error: String) = binding.durationPickerView.showError(error.ifEmpty { null })

    override fun turnDurationView() = binding.durationPickerView.turnView()

    override fun turnRepeatView() = binding.repeatPickerView.turnView()
}
