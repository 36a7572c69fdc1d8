/*
 * Binds the reminder editing form to EditReminderPresenter. Each field, picker and button passes
 * its input to the presenter, and the presenter updates the screen through the EditReminderView
 * methods below. The reminder is loaded by id once, when the view is first created, and dates and
 * times come back from the pickers through onActivityResult. Text and checked setters called by
 * the presenter fire the same listeners as user input, so values the presenter pushes are sent
 * back to it. Deleting goes through a confirmation dialog before the presenter acts.
 */
package com.dalvono.ui.reminder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.databinding.FragmentEditReminderBinding
import com.dalvono.presentation.reminder.EditReminderPresenter
import com.dalvono.presentation.reminder.EditReminderView
import com.dalvono.ui.event.LongArgumentExtractor
import com.dalvono.ui.event.showDatePicker
import com.dalvono.ui.event.showTimePicker
import com.dalvono.ui.event.toLocalDate
import com.dalvono.ui.event.toLocalTime
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.views.setUp
import com.dalvono.util.ARG_REMINDER_ID
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.REQUEST_CODE_DATE
import com.dalvono.util.REQUEST_CODE_TIME
import com.dalvono.util.TextWatcherImpl
import com.dalvono.util.showSuccessToast
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Edits the reminder of the "reminderId" argument; delete asks first.
 */
class EditReminderFragment : BaseFragment(), EditReminderView {

    /**
     * The id is read from the fragment arguments under ARG_REMINDER_ID through the delegate, with
     * 0L passed to the extractor beside the key.
     */
    private val reminderId: Long by BundleExtractorDelegate(LongArgumentExtractor(ARG_REMINDER_ID, 0L))

    /**
     * moxyPresenter keeps the presenter across configuration changes, so the presenter's state
     * outlives this view.
     */
    val presenter by moxyPresenter { scope.getInstance(EditReminderPresenter::class.java) }

    lateinit var binding: FragmentEditReminderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditReminderBinding.inflate(inflater, container, false)
        with(binding) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
            toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
            // afterTextChanged also fires when showMedication calls setText, so loaded values
            // reach the presenter as if the user had typed them.
            etMedicationName.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeMedicationName(it.toString()) }))
            etDosage.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangeDosage(it.toString()) }))
            btnStartTime.setUp(getString(R.string.start_time)) { presenter.onStartTimeClick() }
            // The listener fires only when the checked state changes, and that includes changes
            // made by showRecurring.
            btnRecurring.setOnCheckedChangeListener { _, checked -> presenter.onRecurringView(checked) }
            // Both pickers are set up the same way: a label, a range constant, one presenter
            // callback for value changes and one for the picker action.
            repeatPickerView.setUp(getString(R.string.repeat_every), REPEAT_HOURS, presenter::onRepeatChangeValue, presenter::onRepeatPickerAction)
            durationPickerView.setUp(getString(R.string.duration_days), DURATION_DAYS, presenter::onDurationChangeValue, presenter::onDurationPickerAction)
            btnSave.setOnClickListener { presenter.onSaveReminder() }
            // The container, the card and the label of the delete area all start the same delete
            // request, so a tap anywhere on it counts.
            clDelete.setOnClickListener { presenter.onDeleteReminder() }
            cvDelete.setOnClickListener { presenter.onDeleteReminder() }
            tvDelete.setOnClickListener { presenter.onDeleteReminder() }
        }
        // Only the first creation loads the reminder. After recreation the retained presenter
        // restores the view, and reloading would overwrite edits in progress.
        if (savedInstanceState == null) presenter.loadReminder(reminderId)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without extras are dropped here, before the request code is checked.
        val extras = data?.extras ?: return
        // Only the date and time request codes are handled, and any other code is ignored.
        when (requestCode) {
            REQUEST_CODE_DATE -> presenter.onHandleDate(extras.toLocalDate())
            REQUEST_CODE_TIME -> presenter.onHandleTime(extras.toLocalTime())
        }
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showDateTime(dateTime: String) = binding.btnStartTime.setValue(dateTime)

    override fun showDatePicker(date: LocalDate) = showDatePicker(this, date, false)

    override fun showTimePicker(time: LocalTime) = showTimePicker(this, time, false)

    override fun showRecurring(recurring: Boolean) {
        binding.btnRecurring.isChecked = recurring
    }

    override fun showDurationView() = binding.durationPickerView.visible(true)

    override fun showRepeatView() = binding.repeatPickerView.visible(true)

    override fun hideRepeatView() = binding.repeatPickerView.visible(false)

    override fun hideDurationView() = binding.durationPickerView.visible(false)

    override fun showMedicationDosageError(error: String) {
        // An empty string becomes null, which clears the field's error: "Required" is shown and ""
        // hides it.
        binding.tilDosage.error = error.ifEmpty { null }
    }

    override fun showMedicationNameError(error: String) {
        binding.tilName.error = error.ifEmpty { null }
    }

    override fun showMessage(message: String) = requireContext().showSuccessToast(message)

    override fun showRepeat(repeat: String) = binding.repeatPickerView.setValue(repeat)

    override fun showDuration(duration: String) = binding.durationPickerView.setValue(duration)

    /**
     * The same empty-to-null rule as the text fields applies, so showRepeatError("") removes the
     * picker's error.
     */
    override fun showRepeatError(error: String) = binding.repeatPickerView.showError(error.ifEmpty { null })

    override fun showDurationError(error: String) = binding.durationPickerView.showError(error.ifEmpty { null })

    override fun turnDurationView() = binding.durationPickerView.turnView()

    override fun turnRepeatView() = binding.repeatPickerView.turnView()

    override fun showMedication(name: String, dosage: String) {
        binding.etMedicationName.setText(name)
        binding.etDosage.setText(dosage)
    }

    /**
     * Only the positive button deletes; cancel has no listener and just closes the dialog.
     */
    override fun showReminderDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_reminder_question)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onReminderDeleteAccept() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * setDuration and setRepeat set the picker's number, while showDuration and showRepeat set the
     * text it shows.
     */
    override fun setDuration(durationValue: Int) = binding.durationPickerView.setNumber(durationValue)

    override fun setRepeat(repeatValue: Int) = binding.repeatPickerView.setNumber(repeatValue)
}
