/*
 * Edits a stored event whose id comes from the fragment arguments and is bound into this
 * fragment's Toothpick scope, so objects built from that scope can be injected with it. The id
 * also goes with onAddReminderAction, which the add screen calls without one. The wiring otherwise
 * follows the add screen: clicks in onCreateView, the category and text listeners after state
 * restore, dialog results through onActivityResult, and the writingMedication guard around text
 * the screen writes. showEvent fills the form from the stored event, and its radio check is what,
 * through the category listener, reports the category to the presenter.
 */
package com.dalvono.ui.event

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.databinding.FragmentEditEventBinding
import com.dalvono.di.EventId
import com.dalvono.di.PrimitiveWrapper
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventDomain.EventCategoryDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.presentation.event.EventEditPresenter
import com.dalvono.presentation.event.EventEditView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.reminders.ReminderItem
import com.dalvono.util.ARG_EVENT_ID
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.REQUEST_CODE_DATE
import com.dalvono.util.REQUEST_CODE_TIME
import com.dalvono.util.TextWatcherImpl
import com.dalvono.util.showSuccessToast
import com.dalvono.util.visible
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import toothpick.Scope
import toothpick.config.Module

/**
 * Edits the event of the "eventId" argument; otherwise the same screen as AddEventFragment.
 */
class EventEditFragment : BaseFragment(), EventEditView {

    /**
     * Falls back to 0 when the argument is missing.
     */
    private val eventId: Long by BundleExtractorDelegate(LongArgumentExtractor(ARG_EVENT_ID, 0L))

    val presenter by moxyPresenter { scope.getInstance(EventEditPresenter::class.java) }

    lateinit var binding: FragmentEditEventBinding

    private val reminderAdapter = FastItemAdapter<ReminderItem>()

    /**
     * Set while the screen itself writes the medication fields, so their watchers stay quiet.
     */
    private var writingMedication = false

    /**
     * BaseFragment calls this only when it opens a new scope, before the presenter exists, so the
     * binding is in place when EventEditPresenter is resolved.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(object : Module() {
            init {
                // The Long is wrapped in PrimitiveWrapper and named with EventId, so it is looked
                // up by that qualifier rather than by its bare type.
                bind(PrimitiveWrapper::class.java).withName(EventId::class.java).toInstance(PrimitiveWrapper(eventId))
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditEventBinding.inflate(inflater, container, false)
        with(binding) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
            toolbar.setNavigationOnClickListener { presenter.onCloseClick() }
            cvTime.setOnClickListener { presenter.onTimeClick() }
            tvTime.setOnClickListener { presenter.onTimeClick() }
            chipGroup.isSingleSelection = true
            chipGroup.setShowGroupListener(presenter::onShowMedications)
            tvSeeMore.setOnClickListener { presenter.onSeeMoreViewAction() }
            val addReminder = View.OnClickListener {
                // Reads the fields at click time and sends the edited event's id along with them.
                presenter.onAddReminderAction(eventId, etMedicationName.text.toString(), etDosage.text.toString())
            }
            cvAddReminder.setOnClickListener(addReminder)
            clAddReminder.setOnClickListener(addReminder)
            rvReminders.layoutManager = LinearLayoutManager(requireContext())
            rvReminders.adapter = reminderAdapter
            // The swipe only reports the reminder id; the row comes back through the dismiss
            // listener of showReminderDeleteDialog.
            swipeToDelete(rvReminders, reminderAdapter) { presenter.onReminderItemSwiped(it) }
            btnAdd.setOnClickListener { presenter.onAddEventAction(etNote.text.toString()) }
            // Category sections and reminder views start hidden until the presenter's show calls,
            // which showEvent's radio check can trigger.
            medicationViews().forEach { it.visible(false) }
            noteViews().forEach { it.visible(false) }
            tvSeeMore.visible(false)
            hideAddReminderView()
            hideReminderView()
        }
        return binding.root
    }

    /**
     * The category and text listeners join after the views got their saved state back, so a
     * restored radio button or text does not reach the presenter as a new choice.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(binding) {
            rgTypes.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.btnMedicationType -> presenter.onMedicationTypeAction()
                    R.id.btnFoodType -> presenter.onFoodTypeAction()
                    R.id.btnShowerType -> presenter.onShowerTypeAction()
                    R.id.btnOtherType -> presenter.onOtherTypeAction()
                }
            }
            // Only the length is sent; a null Editable counts as 0.
            etNote.addTextChangedListener(TextWatcherImpl(afterTextChanged = { presenter.onChangedNote(it?.length ?: 0) }))
            // Watchers attached here also see text that showEvent and restore write later, except
            // name and dosage written inside writeMedication.
            etMedicationName.addTextChangedListener(TextWatcherImpl(afterTextChanged = {
                if (!writingMedication) presenter.onChangeMedicationName(it.toString())
            }))
            etDosage.addTextChangedListener(TextWatcherImpl(afterTextChanged = {
                if (!writingMedication) presenter.onChangeDosage(it.toString())
            }))
        }
    }

    private fun medicationViews() = with(binding) { listOf(clMedicationNote, tilName, tilDosage, chipGroup) }

    private fun noteViews() = with(binding) { listOf(clOtherNote, tilNote, tvMinCharacters) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without extras, for example when a dialog is cancelled, nothing is sent; resultCode is
        // not looked at.
        val extras = data?.extras ?: return
        when (requestCode) {
            REQUEST_CODE_DATE -> presenter.onHandleDate(extras.toLocalDate())
            REQUEST_CODE_TIME -> presenter.onHandleTime(extras.toLocalTime())
        }
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showDateTime(dateTime: String) {
        binding.tvTime.text = dateTime
    }

    override fun showDatePicker(date: LocalDate) = showDatePicker(this, date)

    /**
     * setMaxTime true limits the dialog and sends a choice past the limit to onSetMoreTime.
     */
    override fun showTimePicker(time: LocalTime, setMaxTime: Boolean) =
        showTimePicker(this, time, setMaxTime) { presenter.onSetMoreTime() }

    override fun showMessage(message: String) = requireContext().showSuccessToast(message)

    override fun showNoteTitle(title: String) {
        binding.tvNoteTitle.text = title
    }

    override fun showNoteCharactersLeft(description: String) {
        binding.tvMinCharacters.text = description
    }

    override fun showMedicationNoteContent() {
        medicationViews().forEach { it.visible(true) }
        noteViews().forEach { it.visible(false) }
    }

    override fun showOtherNoteContent() {
        medicationViews().forEach { it.visible(false) }
        noteViews().forEach { it.visible(true) }
    }

    override fun showMedications(medicationItems: List<MedicationDomain>, medicationId: Long?) =
        showMedicationChips(binding.chipGroup, medicationItems, medicationId) { id, text ->
            presenter.onSelectMedication(id, text)
        }

    override fun reselectMedicationItem(medication: MedicationDomain) {
        // Chips use the medication id cut to Int, as showMedicationChips sets it; a missing chip
        // is a no-op.
        binding.chipGroup.findViewById<Chip>(medication.id.toInt())?.isChecked = false
    }

    /**
     * Takes the message as it is; null removes the error.
     */
    override fun showMedicationDosageError(error: String?) {
        binding.tilDosage.error = error
    }

    override fun showMedicationNameError(error: String?) {
        binding.tilName.error = error
    }

    override fun showAddReminderView() {
        binding.cvAddReminder.visible(true)
        binding.clAddReminder.visible(true)
    }

    override fun hideAddReminderView() {
        binding.cvAddReminder.visible(false)
        binding.clAddReminder.visible(false)
    }

    override fun hideReminderView() {
        binding.tvReminderTitle.visible(false)
        binding.rvReminders.visible(false)
    }

    override fun showMedication(medication: MedicationDomain) = writeMedication(medication.name, medication.dosage)

    override fun clearMedicationData() {
        // Clearing the chips reports nothing, because chip listeners react only to checked ==
        // true.
        writeMedication("", "")
        binding.chipGroup.clearCheck()
    }

    /**
     * setText fires the watchers at once, so the flag must stay true across both writes and be
     * false again afterwards.
     */
    private fun writeMedication(name: String, dosage: String) {
        writingMedication = true
        binding.etMedicationName.setText(name)
        binding.etDosage.setText(dosage)
        writingMedication = false
    }

    override fun showSeeMoreView() {
        binding.tvSeeMore.setText(R.string.see_more)
        binding.tvSeeMore.visible(true)
    }

    override fun setMaxChipGroupRows(maxRows: Int?) {
        // requestLayout makes the group measure again with the new row limit.
        binding.chipGroup.setMaxRow(maxRows)
        binding.chipGroup.requestLayout()
    }

    override fun showSeeLessView() {
        binding.tvSeeMore.setText(R.string.see_less)
        binding.tvSeeMore.visible(true)
    }

    override fun hideSeeViews() {
        binding.tvSeeMore.visible(false)
    }

    override fun showMoreTimeThanNowDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.more_time_than_now)
            .setPositiveButton(R.string.ok, EventEditMoreTimeThanNowDialogListener)
            .show()
    }

    override fun enableAddReminderButton(isEnabled: Boolean) {
        binding.cvAddReminder.isEnabled = isEnabled
        binding.clAddReminder.isEnabled = isEnabled
    }

    /**
     * Whichever way the dialog closes, the dismiss listener redraws all rows, so a swiped reminder
     * that was kept shows up again.
     */
    override fun showReminderDeleteDialog(reminderId: Long?) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_reminder_question)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.onReminderDeleteAccept(reminderId) }
            .setNegativeButton(R.string.cancel, EventEditReminderDeleteDialogListener)
            .setOnDismissListener { reminderAdapter.notifyAdapterDataSetChanged() }
            .show()
    }

    override fun showEvent(event: EventDomain, noteCount: Int) {
        // The length cap is set before setText, and TextView applies its filters to setText too,
        // so a stored description of 150 characters with noteCount 100 shows as its first 100.
        binding.etNote.filters = arrayOf(InputFilter.LengthFilter(noteCount))
        // Medication events leave the note field as it is; their name and dosage are written
        // through showMedication.
        if (event.category != EventCategoryDomain.Medication) binding.etNote.setText(event.description)
        // Maps the category to its radio button, for example Food to btnFoodType; any other
        // category gives null and no button is checked. If the category listener is attached, the
        // check reports the matching presenter action.
        when (event.category) {
            EventCategoryDomain.Medication -> R.id.btnMedicationType
            EventCategoryDomain.Food -> R.id.btnFoodType
            EventCategoryDomain.Shower -> R.id.btnShowerType
            EventCategoryDomain.Other -> R.id.btnOtherType
            else -> null
        }?.let { binding.rgTypes.check(it) }
    }

    override fun showReminder(reminder: ReminderItem?) {
        // A null reminder leaves the list empty, but the title and list are made visible either
        // way.
        reminderAdapter.set(listOfNotNull(reminder))
        binding.tvReminderTitle.visible(true)
        binding.rvReminders.visible(true)
    }
}
